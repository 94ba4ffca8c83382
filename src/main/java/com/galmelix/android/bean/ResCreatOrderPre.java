/*
 * Summarises a purchase of one goods item: the goods, quantity, attributes, unit price, total,
 * shown price and vendor freight, all kept as raw strings. The ...Str getters build display text
 * from those raw fields on every call, adding a ￥ sign or another prefix, and ignore the matching
 * ...Str fields. Both this class and its nested goods type implement Serializable.
 */
package com.galmelix.android.bean;

import android.text.TextUtils;

import com.galmelix.android.util.StringUtil;

import java.io.Serializable;

public class ResCreatOrderPre implements Serializable{

    private GoodsEntity goods;
    private String num;
    private String numStr;
    private String attrs;

    private String total;
    private String totalStr;
    private String price;
    private String priceStr;
    private String totalStrIncreateOrder;

    private String show_price;
    private String vendor_freight;
    private String show_priceStr;
    private String vendor_freightStr;
    private String attrsStr;//商品格式化之后的属性
    public String getAttrsStr() {
        // Recomputed from attrs through StringUtil.formateGoodsAttrs on each call, so a value
        // passed to setAttrsStr is never returned here.
        return StringUtil.formateGoodsAttrs(attrs);
    }

    public void setAttrsStr(String attrsStr) {
        this.attrsStr = attrsStr;
    }

    public String getVendor_freightStr() {
        // For vendor_freight "10" this gives "￥10"; an unset value gives "￥null".
        return "￥"+vendor_freight;
    }

    public String getVendor_freight() {
        return vendor_freight;
    }

    public void setVendor_freight(String vendor_freight) {
        this.vendor_freight = vendor_freight;
    }

    public String getTotalStrIncreateOrder() {
        // Adds a total label before the currency sign. For example, total "99.00" gives
        // "总价：￥99.00", while getTotalStr gives just "￥99.00".
        return "总价：￥"+total;
    }

    public String getShow_priceStr() {
        return "￥"+show_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getTotalStr() {
        return "￥"+total;
    }

    public String getPriceStr() {
        return "￥"+price;
    }

    public String getNumStr(){
        // Marks the quantity with an X, so num "2" gives "X2".
        return "X"+num;
    }

    public void setGoods(GoodsEntity goods) {
        this.goods = goods;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public GoodsEntity getGoods() {
        return goods;
    }

    public String getAttrs() {
        return attrs;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Goods details carried inside the outer object, all as strings. This class must be
     * Serializable too, because Java serialization of the outer object walks into this field and
     * throws NotSerializableException for a value that is not serializable.
     */
    public static class GoodsEntity implements Serializable{

        private String name;
        private String consume_tax;
        private String market_price;
        private String ocean_freight;
        private String cover;
        private String weight;

        private String consume_taxStr;
        private String ocean_freightStr;
        private boolean isShowConsumTx;

        public String getConsume_taxStr() {
            // Uses the same currency prefix as the outer getters, so consume_tax "5.5" gives
            // "￥5.5".
            return "￥"+consume_tax;
        }

        public boolean isShowConsumTx(){
            // True only when consume_tax is non-null, non-empty and not exactly "0". Because the
            // test is a string compare, "0.00" still gives true, while "0" and "" give false.
            return !TextUtils.isEmpty(consume_tax) && !"0".equalsIgnoreCase(consume_tax);
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getOcean_freightStr() {
            return "￥"+ocean_freight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setConsume_tax(String consume_tax) {
            this.consume_tax = consume_tax;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setOcean_freight(String ocean_freight) {
            this.ocean_freight = ocean_freight;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public String getConsume_tax() {
            return consume_tax;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getOcean_freight() {
            return ocean_freight;
        }

        public String getCover() {
            return cover;
        }
    }
}
