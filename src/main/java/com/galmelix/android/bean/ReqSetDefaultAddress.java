/*
 * Request with two int fields, is_default and pos; both read 0 until set.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 设置默认地址
 */
public class ReqSetDefaultAddress extends BaseRequest {

    /**
     * is_default is an int, not a boolean, so any integer value can be set.
     */
    private int is_default;
    private int pos;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
