/*
 * One row of the order list with its goods, status flags and payment callback addresses. Display
 * getters for price, total, order number and quantity return labelled text, with raw twins only
 * for total and order number. isPayed and isShowPay turn status and is_close strings into flags.
 * The class and its nested goods implement Serializable, so a whole row can be written by Java
 * serialization.
 */
package com.galmelix.android.bean;

import com.galmelix.android.util.StringUtil;

import java.io.Serializable;

/**
 * 订单列表bean
 **/
public class ResGetOrderList implements Serializable{

    /**
     * Every field is a string as received, including num and the is_pay and is_close flags.
     */
    private String num;
    private String status;
    private GoodsEntity goods;
    private String price;
    private String total;
    private String attrs;
    private String attrsStr;
    private String goods_id;
    private String order_no;
    private String create_time;
    private String is_pay;
    private String is_close;
    private String callback_alipay_url;
    private String callback_wxpay_url;
    private boolean isPayed;
    private boolean isShowPay;

    /**
     * True only when status is exactly 待付款 (awaiting payment); any other status, or null, gives
     * false.
     */
    public boolean isPayed() {
        return "待付款".equals(status);
    }
    public String getAttrsStr(){
        return StringUtil.formateGoodsAttrs(attrs);
    }

    /**
     * True only when is_close is the string "1"; a null is_close gives false because the literal
     * is the receiver of equals.
     */
    public boolean isShowPay() {
        return "1".equals(is_close);
    }

    public String getCallback_alipay_url() {
        return callback_alipay_url;
    }

    public void setCallback_alipay_url(String callback_alipay_url) {
        this.callback_alipay_url = callback_alipay_url;
    }

    public String getCallback_wxpay_url() {
        return callback_wxpay_url;
    }

    public void setCallback_wxpay_url(String callback_wxpay_url) {
        this.callback_wxpay_url = callback_wxpay_url;
    }

    /**
     * Returns ￥ plus price; no getter returns the bare price.
     */
    public String getPrice() {
        return "￥"+price;
    }
    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoods(GoodsEntity goods) {
        this.goods = goods;
    }

    /**
     * Returns the labelled order number; getOrder_noOrigin gives the bare value for use as an
     * identifier.
     */
    public String getOrder_no() {
        return "订单号："+order_no;
    }
    public String getOrder_noOrigin(){
        return order_no;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Returns the labelled total, e.g. "50" gives "总价：￥50"; getTotalOri gives the bare value.
     */
    public String getTotal() {
        return "总价：￥"+total;
    }
    public String getTotalOri(){
        return total;
    }
    /**
     * Quantity with an X prefix, e.g. "3" gives "X3".
     */
    public String getNum() {
        return "X"+num;
    }

    public String getAttrs() {
        return attrs;
    }
    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public GoodsEntity getGoods() {
        return goods;
    }
    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    /**
     * Must stay Serializable because the row's goods field is written along with it; Java
     * serialization throws NotSerializableException for a non-transient field whose object is not
     * serializable.
     */
    public static class GoodsEntity implements Serializable{

        private String cover;
        private String name;
        private String consume_tax;
        private String market_price;
        private String ocean_freight;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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


    }
}
