/*
 * Pairs a display name with an int resource id; with no constructor taking them, both are set
 * through setters.
 */
package com.galmelix.android.bean;

/**
 * 个人中心的模块: its name and icon resource id.
 */
public class MyCenterEntity {

    private String moduleName;
    private int resImgId;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setResImgId(int resImgId) {
        this.resImgId = resImgId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getResImgId() {
        return resImgId;
    }
}
