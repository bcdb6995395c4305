/*
 * Stand-in for the WeChat app, whose login and WeChat Pay are sign-in and billing services that are
 * not rebuilt. It hands back answers as WeChat does, with WeChat's own SDK: MMessageActV2 builds the
 * intent that opens the app's activity. A payment it answers is never paid.
 */
package com.belbetec.child.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

final class WeChat {
	private WeChat() {
	}

	/** The answer to a login: the user agreed, and WeChat gives the code to trade for a token. */
	static Intent login(String code, String state) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = code;
		resp.state = state;
		return answer(resp, WXEntryActivity.class);
	}

	/** The answer to a payment, which this stand-in never makes. */
	static Intent pay(String prepayId) {
		PayResp resp = new PayResp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.prepayId = prepayId;
		return answer(resp, WXPayEntryActivity.class);
	}

	private static Intent answer(BaseResp resp, Class<?> activity) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = activity.getName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		MMessageActV2.send(app, args);
		Intent intent = shadowOf(app).getNextStartedActivity();
		intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		return intent;
	}
}
