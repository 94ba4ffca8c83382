/*
 * Request with gender, birthday, username and headimg, all as Strings.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 修改用户信息
 */
public class ReqUpdateUserInfo extends BaseRequest {

    private String gender;
    /**
     * birthday is a String, so no date parsing or format check happens here.
     */
    private String birthday;
    private String username;
    /**
     * headimg is named differently from headimgurl in ReqOPenidLogin.
     */
    private String headimg;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
