/*
 * Holds one price string and returns it with a ￥ prefix for display.
 */
package com.galmelix.android.bean;

/**
 * 购物车合计价格
 */
public class ResGoodsAmount {

    private String price;

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return "￥"+price;
    }

}
