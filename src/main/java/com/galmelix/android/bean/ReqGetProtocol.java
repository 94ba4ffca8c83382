/*
 * Request with one int type, which is 0 until setType assigns another value.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 协议内容
 */
public class ReqGetProtocol extends BaseRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
