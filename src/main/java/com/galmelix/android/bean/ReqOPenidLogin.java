/*
 * Third-party login request carrying openid and code, plus name, gender and headimgurl as Strings,
 * and an int type.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 第三方登录
 */
public class ReqOPenidLogin extends BaseRequest {

    private String openid;
    private String code;
    private String name;
    /**
     * gender is a String here, as it is in ReqUpdateUserInfo.
     */
    private String gender;
    private String headimgurl;
    /**
     * type is a primitive int and reads 0 if unset, whereas ReqBindUser declares its type as an
     * Integer that can be null.
     */
    private int type;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
