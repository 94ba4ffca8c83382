/*
 * Order-creation request that carries the goods, its attributes and count, the price and total,
 * tax, two freight values, weight and an address. Every amount is a String, so this class does no
 * arithmetic or formatting on them. coupon_id is the only primitive field.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 创建订单
 */
public class ReqCreateOrder extends BaseRequest {

    /**
     * Here the goods field is named goods_id, whereas ReqCreatOrderPre and ReqGoodsAmount use id
     * alongside the same num and attrs.
     */
    private String goods_id;
    private String num;
    private String attrs;
    private String price;
    private String total;
    /**
     * coupon_id is a primitive int, so it reads 0 when setCoupon_id is never called, while every
     * other field here reads null.
     */
    private int coupon_id;
    /**
     * address is a single String, not the separate name, phone and location fields that
     * ReqAddAddress uses.
     */
    private String address;
    private String consume_tax;
    /**
     * vendor_freight and freight are two separate String amounts, and nothing in this class
     * relates one to the other or to total.
     */
    private String vendor_freight;
    private String freight;
    private String weight;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsume_tax() {
        return consume_tax;
    }

    public void setConsume_tax(String consume_tax) {
        this.consume_tax = consume_tax;
    }

    public String getVendor_freight() {
        return vendor_freight;
    }

    public void setVendor_freight(String vendor_freight) {
        this.vendor_freight = vendor_freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
