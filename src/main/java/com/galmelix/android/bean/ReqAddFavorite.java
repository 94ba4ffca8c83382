/*
 * Request with one String field, gid, which stays null until setGid is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 收藏商品
 */
public class ReqAddFavorite extends BaseRequest {

    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
