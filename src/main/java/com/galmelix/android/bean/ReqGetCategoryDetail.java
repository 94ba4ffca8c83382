/*
 * Request with a String id and an int page, shaped like ReqGetAllTheme and ReqGetThemeView; page
 * reads 0 until set.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 分类详情
 */
public class ReqGetCategoryDetail extends BaseRequest {

    private String id;
    private int page;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
