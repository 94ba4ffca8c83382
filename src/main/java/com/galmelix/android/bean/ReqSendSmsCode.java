/*
 * Request with four String fields: phone, type, r and vcode. Each one stays null until its setter
 * is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 发送短信验证码
 */
public class ReqSendSmsCode extends BaseRequest {

    private String phone;
    /**
     * type is a String here, while ReqGetOrder and ReqGetProtocol declare type as a primitive int.
     */
    private String type;
    private String r;
    private String vcode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
