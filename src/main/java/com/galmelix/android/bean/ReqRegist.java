/*
 * Request with phone, scode and password, all as Strings.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 注册
 */
public class ReqRegist extends BaseRequest {

    private String phone;
    private String scode;
    /**
     * password is stored exactly as given, and no hashing or checking happens in this class.
     */
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
