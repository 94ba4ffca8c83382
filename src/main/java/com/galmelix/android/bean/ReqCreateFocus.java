/*
 * Extends BaseRequest with one theme id and its getter and setter, adding no other logic.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

public class ReqCreateFocus extends BaseRequest {
    private int theme_id;

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }
}
