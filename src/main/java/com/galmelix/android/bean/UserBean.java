/*
 * Holds the signed-in user's token, profile fields and an is_new value. Every field is a String or
 * an int, so the whole object can be written with Java serialization. getGenderStr turns the
 * gender code into display text.
 */
package com.galmelix.android.bean;

import java.io.Serializable;

/**
 * 登录用户的信息. gender is "1" for man and "0" for woman.
 */
public class UserBean implements Serializable {

    private String token;
    private String username;
    private String headimg;
    private String gender;
    private String birthday;
    /**
     * Stored and returned as an int; no value of it is interpreted here.
     */
    private int is_new;

    /**
     * "男" for gender "1", "女" for "0" and empty text otherwise.
     */
    public String getGenderStr() {
        // Calling equals on the literal avoids a NullPointerException when gender is null. Null
        // and any other code, such as "2", fall through to the empty string.
        if ("1".equals(gender)) {
            return "男";
        } else if ("0".equals(gender)) {
            return "女";
        }
        return "";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIs_new() {
        return is_new;
    }
}
