/*
 * Request that carries openid and code together with phone and scode, all as Strings, plus a
 * numeric type.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 第三方账号绑定手机号
 */
public class ReqBindUser extends BaseRequest {

    private String openid;
    private String code;
    /**
     * type is a boxed Integer, so it is null until set, unlike the primitive int type in
     * ReqOPenidLogin, which defaults to 0.
     */
    private Integer type;
    private String phone;
    private String scode;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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
