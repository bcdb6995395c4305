/*
 * Drives both WeChat callback activities under Robolectric with answers built by WeChat, then
 * prints what the static handlers received and whether each activity is finishing. Login runs
 * first, then payment; the two Waiting handlers are separate, so each answer lands in its own.
 */
package com.belbetec.child.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the two activities in their host as Android does when WeChat hands back an answer, and
 * prints what each handed on: mvn -q test -Dtest=Start -Dcode=CODE -DprepayId=PREPAY_ID
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		WeChatAnswerTest.Waiting login = new WeChatAnswerTest.Waiting();
		WeChatAnswerTest.Waiting payment = new WeChatAnswerTest.Waiting();
		// Handlers go in before building, because setup() creates the activity and the answer is
		// handed on during creation.
		AbsWXCallbackActivity.handler = login;
		AbsWXPayCallbackActivity.handler = payment;

		Activity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login(System.getProperty("code"), "login")).setup().get();
		// If nothing reached the login, auth is null and the printf throws NullPointerException.
		SendAuth.Resp auth = (SendAuth.Resp) login.resp;
		System.out.printf("%s handed on to the login: errCode=%d code=%s state=%s; finishing=%b%n",
				entry.getComponentName().flattenToShortString(), auth.errCode, auth.code, auth.state, entry.isFinishing());

		Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.pay(System.getProperty("prepayId"))).setup().get();
		PayResp paid = (PayResp) payment.resp;
		System.out.printf("%s handed on to the payment: errCode=%d prepayId=%s extData=%s; finishing=%b%n",
				pay.getComponentName().flattenToShortString(), paid.errCode, paid.prepayId, paid.extData, pay.isFinishing());
	}
}
