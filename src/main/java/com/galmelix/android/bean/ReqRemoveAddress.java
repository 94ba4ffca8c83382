/*
 * Request with a single String pos, unlike the int pos in ReqEditAddress and ReqSetDefaultAddress.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 删除收货地址
 */
public class ReqRemoveAddress extends BaseRequest {

    private String pos;

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
