/*
 * Checks that each callback activity hands WeChat's answer to its own waiting handler, and to no
 * other, and then finishes. Each test builds the activity from a WeChat intent and reads the
 * handler afterwards; a third test strips the token extra and expects nothing handed on.
 */
package com.belbetec.child.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {
	/** A login or payment that waits for WeChat's answer, keeping what it is handed. */
	static final class Waiting implements IWXAPIEventHandler {
		/**
		 * Stays null until onResp runs, so null means no answer arrived.
		 */
		BaseResp resp;

		@Override
		public void onReq(BaseReq req) {
		}

		@Override
		public void onResp(BaseResp resp) {
			this.resp = resp;
		}
	}

	private final Waiting login = new Waiting();
	private final Waiting payment = new Waiting();

	/**
	 * Runs before each test, putting this instance's fresh handlers in the static fields so no
	 * answer from an earlier test is seen.
	 */
	@Before
	public void register() {
		AbsWXCallbackActivity.handler = login;
		AbsWXPayCallbackActivity.handler = payment;
	}

	@Test
	public void loginAnswerIsHandedOnToTheLogin() {
		Activity activity = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("code-1", "state-1")).setup().get();
		SendAuth.Resp resp = (SendAuth.Resp) login.resp;
		assertEquals("code-1", resp.code);
		assertEquals("state-1", resp.state);
		// The login answer must not reach the payment's handler.
		assertNull(payment.resp);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paymentAnswerIsHandedOnToThePayment() {
		Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.pay("prepay-1")).setup().get();
		PayResp resp = (PayResp) payment.resp;
		// WeChat.pay always answers with ERR_USER_CANCEL.
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, resp.errCode);
		assertEquals("prepay-1", resp.prepayId);
		assertNull(login.resp);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void intentThatIsNotWeChatsAnswerHandsNothingOn() {
		Intent intent = WeChat.login("code-1", "state-1");
		// Without the token extra the answer is expected not to be handed on, though the activity
		// still finishes.
		intent.removeExtra(ConstantsAPI.Token.WX_TOKEN_KEY);
		Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		assertNull(login.resp);
		assertTrue(activity.isFinishing());
	}
}
