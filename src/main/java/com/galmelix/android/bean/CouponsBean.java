/*
 * Holds one coupon's id, discount amount, minimum spend, expiry text and status. Its string
 * getters and isCanUse compute their results from these raw fields on each call, not from the
 * matching fields their setters fill.
 */
package com.galmelix.android.bean;

public class CouponsBean {

    private int id;
    private int price;
    private int lowpayment;
    private String valid;
    private int status;//0=未使用，1=已使用，2=过期
    private String des;

    private boolean canUse;
    private String priceStr;
    private String validStr;

    private String status_str;

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    /**
     * Converts price to text on each call, so 20 gives "20"; the priceStr field is not read.
     */
    public String getPriceStr() {
        return price+"";
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    /**
     * Prefixes valid with a label, so an unset valid yields the label followed by "null".
     */
    public String getValidStr() {
        return "有效期至："+valid;
    }

    public void setValidStr(String validStr) {
        this.validStr = validStr;
    }

    /**
     * True only for status 0; status 1, 2 or any other value gives false.
     */
    public boolean isCanUse() {
        return status==0;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setLowpayment(int lowpayment) {
        this.lowpayment = lowpayment;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getLowpayment() {
        return lowpayment;
    }

    public String getValid() {
        return valid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Joins lowpayment and price; for example, lowpayment 100 and price 20 give "满 100 减 20".
     */
    public String getDes() {
        return "满 "+lowpayment+" 减 "+price;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
