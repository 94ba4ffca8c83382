/*
 * Request with one String order_no, which is named differently from the id field that
 * ReqCancelOrder uses.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 订单详情，order_no为订单号
 */
public class ReqGetOrderDetail extends BaseRequest {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
