/*
 * Stand-in for the app framework SDK's base class (io.dcloud), which no registry serves. It reads
 * WeChat's answer with WeChat's own SDK, hands it on to the login (or share) that waits for it, and
 * closes. The framework's login feature that waits is not rebuilt: it registers as handler.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
	/** The login (or share) that waits for WeChat's answer. */
	public static IWXAPIEventHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		IWXAPIEventHandler waiting = waiting();
		if (waiting != null) {
			waiting.onResp(resp);
		}
	}

	/** Who waits for this activity's answer. */
	protected IWXAPIEventHandler waiting() {
		return handler;
	}
}
