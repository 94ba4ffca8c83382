/*
 * Request with two int fields, id and tid, both 0 until set since neither is boxed. Most other
 * requests here use String ids.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 搭配详情
 */
public class ReqGetColloction extends BaseRequest {

    private int id;
    private int tid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
