/*
 * Request with a single String id that stays null until setId assigns it.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 全部品牌，id为热门品牌分类
 */
public class ReqAllBrand extends BaseRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
