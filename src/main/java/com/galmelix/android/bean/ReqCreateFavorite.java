/*
 * Extends BaseRequest with a single collocation id and its plain getter and setter.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

public class ReqCreateFavorite extends BaseRequest{
    private int collocation_id;

    public int getCollocation_id() {
        return collocation_id;
    }

    public void setCollocation_id(int collocation_id) {
        this.collocation_id = collocation_id;
    }
}
