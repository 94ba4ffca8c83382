package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.SlideView;

/**
 * 收货地址. pos is the index of the address in the list the server returns.
 */
public class AddressBean {

    private String id;
    private int pos;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String addr;
    private String postcode;
    private String id_card;
    private int is_default;

    /**
     * The row view currently showing this address; never read from or written to JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    public SlideView slideView;

    /**
     * Joins province, city, district and addr with no separator.
     */
    public String getAddressDetail() {
        return province+city+district+addr;
    }

    /**
     * Province, city and district only, as picked in the region popup.
     */
    public String getAddress() {
        return province+city+district;
    }

    /**
     * The id card number with its middle part hidden.
     */
    public String getId_card_str() {
        return StringUtil.getStringHideMiddleFromId(id_card);
    }

    public boolean isDefault() {
        return is_default==1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddr() {
        return addr;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIs_default() {
        return is_default;
    }
}
