/*
 * Request with the same three String fields, id, attrs and num, as ReqGoodsAmount.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 确认订单
 */
public class ReqCreatOrderPre extends BaseRequest {

    private String id;
    private String attrs;
    /**
     * num is kept as a String, so this class does no numeric parsing or range check on it.
     */
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
