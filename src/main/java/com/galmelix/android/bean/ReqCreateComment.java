/*
 * Adds a collocation id and text content to BaseRequest through plain getters and setters.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

public class ReqCreateComment extends BaseRequest{

    private int collocation_id;
    private String content;

    public int getCollocation_id() {
        return collocation_id;
    }

    public void setCollocation_id(int collocation_id) {
        this.collocation_id = collocation_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
