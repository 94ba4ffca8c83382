// Stand-in for the Alipay and WeChat Pay SDKs, which are not rebuilt here (billing is never rebuilt).
// Every payment answers "not paid"; nothing here turns that to "paid".
package com.galmelix.android.pay;

import android.app.Activity;

public class PayAgent {

    /** Payment channels PayActivity offers. */
    public static final int CHANNEL_ALIPAY = 1;
    public static final int CHANNEL_WECHAT = 2;

    private static volatile boolean paid = false;

    /**
     * Hands one order to the payment channel; the result comes back on the callback at once.
     */
    public static void pay(Activity activity, int channel, String orderNo, String price, String subject,
                           String notifyUrl, PayCallback callback) {
        callback.onPayResult(channel, orderNo, paid);
    }

    public interface PayCallback {
        void onPayResult(int channel, String orderNo, boolean paid);
    }
}
