/*
 * Request with one int type that reads 0 until setType is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 订单列表，type为订单类型
 */
public class ReqGetOrder extends BaseRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
