/*
 * Request with a String s and an int page; page reads 0 until setPage is called, while s reads
 * null.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 搜索
 */
public class ReqFoundSearch extends BaseRequest {

    private String s;
    private int page;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
