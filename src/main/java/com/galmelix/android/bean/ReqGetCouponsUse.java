/*
 * Request with one String total; the amount is held as text and not parsed here.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 可用优惠券
 */
public class ReqGetCouponsUse extends BaseRequest {

    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
