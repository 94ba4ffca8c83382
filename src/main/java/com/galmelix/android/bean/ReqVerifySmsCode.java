/*
 * Request with a phone String and a scode String, the same pair that ReqRegist and
 * ReqResetPassword also carry.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 校验短信验证码
 */
public class ReqVerifySmsCode extends BaseRequest {

    private String phone;
    private String scode;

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
}
