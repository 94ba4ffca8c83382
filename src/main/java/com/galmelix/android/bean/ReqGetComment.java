/*
 * Request with a single int id that reads 0 until setId is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 搭配的评论，id为搭配id
 */
public class ReqGetComment extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
