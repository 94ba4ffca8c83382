/*
 * Extends BaseRequest with one string field s and its plain accessors.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

public class ReqTestWhatToWear extends BaseRequest{

    String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
