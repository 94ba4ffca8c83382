/*
 * Request with four String fields: name, id_number, id_front and id_back.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 提交清关身份信息
 */
public class ReqPostClean extends BaseRequest {

    private String name;
    /**
     * id_number is a String, so leading zeros and any letters in it are kept.
     */
    private String id_number;
    /**
     * id_front and id_back are plain Strings, and no image handling happens in this class.
     */
    private String id_front;
    private String id_back;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getId_front() {
        return id_front;
    }

    public void setId_front(String id_front) {
        this.id_front = id_front;
    }

    public String getId_back() {
        return id_back;
    }

    public void setId_back(String id_back) {
        this.id_back = id_back;
    }
}
