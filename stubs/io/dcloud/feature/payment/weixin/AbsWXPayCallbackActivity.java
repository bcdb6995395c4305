/*
 * Stand-in for the app framework SDK's base class (io.dcloud), which no registry serves. It reads
 * WeChat's answer to a payment as the login's base class does, and hands it on to the payment that
 * waits for it. The framework's payment feature that waits is not rebuilt: it registers as handler.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
	/** The payment that waits for WeChat's answer. */
	public static IWXAPIEventHandler handler;

	@Override
	protected IWXAPIEventHandler waiting() {
		return handler;
	}
}
