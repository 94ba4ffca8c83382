/*
 * Request body for adding a shipping address, carrying seven String fields that callers fill
 * through the setters. A field stays null unless its setter is called.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 新增收货地址
 */
public class ReqAddAddress extends BaseRequest {

    /**
     * ReqEditAddress repeats these seven fields with identical names and types and adds pos.
     */
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String addr;
    /**
     * postcode is a String, not a number, so leading zeros are kept.
     */
    private String postcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
