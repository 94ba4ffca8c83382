/*
 * Request with one String id that stays null until setId is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 取消订单，id为订单号
 */
public class ReqCancelOrder extends BaseRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
