/*
 * Request with five String fields: phone, scode, password, password_old and token. Any field left
 * unset stays null.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 重置密码
 */
public class ReqResetPassword extends BaseRequest {

    private String phone;
    private String scode;
    private String password;
    /**
     * password_old sits beside scode, so one request object can carry both an old password and a
     * code. This class does not check that either one is present.
     */
    private String password_old;
    /**
     * token is a plain field with its own setter, filled only by setToken.
     */
    private String token;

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

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
