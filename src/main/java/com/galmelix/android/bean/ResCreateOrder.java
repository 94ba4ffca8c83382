/*
 * Holds three strings: an order_no plus the callback_alipay_url and callback_wxpay_url values.
 * Each has a plain getter and setter, with no checks or derived values.
 */
package com.galmelix.android.bean;

public class ResCreateOrder {

    private String callback_alipay_url;
    private String callback_wxpay_url;
    private String order_no;

    public String getCallback_alipay_url() {
        return callback_alipay_url;
    }

    public void setCallback_alipay_url(String callback_alipay_url) {
        this.callback_alipay_url = callback_alipay_url;
    }

    public String getCallback_wxpay_url() {
        return callback_wxpay_url;
    }

    public void setCallback_wxpay_url(String callback_wxpay_url) {
        this.callback_wxpay_url = callback_wxpay_url;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
