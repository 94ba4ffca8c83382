/*
 * Holds one goods item's identity, name, stock count, prices, discount, intro, attachment list,
 * vendor and a JSONObject of attribute prices. Several getters return display text built from the
 * raw strings, and isRemain derives stock state from number.
 */
package com.galmelix.android.bean;

import java.util.List;

import org.json.JSONObject;

public class ResGetGoods {
    /**
     * Ids and prices are strings here, so this class does no numeric parsing.
     */
    private String id;
    private String name;
    private String attachment_ids;
    private int number;//库存
    private String market_price;
    private String vendor_id;
    private String discount;
    private String price;
    private String intro;
    private List<String> attachments;
    private boolean isRemain;//是否无货
    private VenderBean vendor;
    /**
     * Kept as an org.json JSONObject rather than a typed bean, and stored and returned as the same
     * instance.
     */
    private JSONObject attrs_price;

    public boolean isRemain() {
        // True only when number is exactly 0, regardless of the isRemain field; a negative count
        // gives false.
        return number==0;
    }

    public JSONObject getAttrs_price() {
        return attrs_price;
    }

    public void setAttrs_price(JSONObject attrs_price) {
        this.attrs_price = attrs_price;
    }

    public String getIntro() {
        return intro;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttachment_ids() {
        return attachment_ids;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public String getMarket_price() {
        // Note the space after the sign: "120" gives "￥ 120". getPrice formats the same way.
        return "￥ "+market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getDiscount() {
        // Appends 折, so "8.5" gives "8.5折"; an unset discount gives "null折".
        return discount+"折";
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return "￥ "+price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }



    public VenderBean getVendor() {
        return vendor;
    }

    public void setVendor(VenderBean vendor) {
        this.vendor = vendor;
    }

    /**
     * Prints the raw fields rather than the formatted getters and leaves out number. vendor and
     * attrs_price appear through their own toString output.
     */
    @Override
    public String toString() {
        return "ResGetGoods{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", attachment_ids='" + attachment_ids + '\'' +
                ", market_price='" + market_price + '\'' +
                ", vendor_id='" + vendor_id + '\'' +
                ", discount='" + discount + '\'' +
                ", price='" + price + '\'' +
                ", intro='" + intro + '\'' +
                ", attachments=" + attachments +
                ", vendor=" + vendor +
                ", attrs_price=" + attrs_price +
                '}';
    }
}
