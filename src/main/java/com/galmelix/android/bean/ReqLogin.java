/*
 * Request pairing a phone String with a password String; both are null until set.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 登录，password为md5
 */
public class ReqLogin extends BaseRequest {

    private String phone;
    /**
     * Nothing in this class transforms the password; it holds whatever string setPassword
     * receives.
     */
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
