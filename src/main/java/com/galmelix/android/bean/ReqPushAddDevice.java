/*
 * Request registering a device, with four String fields: device_token, imei, device_name and
 * version.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 推送设备注册
 */
public class ReqPushAddDevice extends BaseRequest {

    /**
     * device_token and imei are separate fields, and setting one does not fill the other.
     */
    private String device_token;
    private String imei;
    private String device_name;
    /**
     * version is a String, so nothing here compares versions numerically.
     */
    private String version;

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
