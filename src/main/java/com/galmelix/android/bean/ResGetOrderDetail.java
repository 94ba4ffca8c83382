/*
 * Holds one order's detail as fastjson fills it: amounts, goods, delivery address, clearance
 * identity, coupon and a list of logistics events. Money fields are kept as raw strings, and
 * several getters return them with a ￥ prefix, an X quantity prefix or an order-number label,
 * built on each call. A few getters, such as getFreight and ClearanceEntity.getId_card, return
 * only a transformed form, with no getter for the value as set. isShowConsumTx and the coupon's
 * isHasUseConpons turn raw values into flags for showing or hiding parts of the view.
 */
package com.galmelix.android.bean;

import android.text.TextUtils;

import com.galmelix.android.util.StringUtil;

import java.util.List;

/**
 * 订单详情
 */
public class ResGetOrderDetail {

    private String show_price;//订单金额
    private String show_priceStr;

    private String order_no;
    private String goods_id;
    private String total;
    private String totalStr;
    private String num;
    private String numStr;
    private String attrs;
    private String attrsStr;
    private String status;
    private String create_time;
    private String price;
    private String priceStr;
    private String vendor_freight;
    private String vendor_freightStr;
    private String freight;
    private String consume_tax;
    private String consume_taxStr;
    private AddressEntity address;
    private ClearanceEntity clearance;
    private GoodsEntity goods;
    /**
     * Logistics events in the order received; null when the key is absent. The same element type
     * is reused by the order-list bean as a single object.
     */
    private List<LogisticsEntity> logistics;
    private String order_noStr;



    private boolean isShowConsumTx;

    /**
     * True only when consume_tax is neither null, empty nor exactly "0": null, "" and "0" give
     * false, "12.5" gives true, and "0.00" also gives true because only the literal "0" is
     * matched; equalsIgnoreCase acts as plain equality for a digit.
     */
    public boolean isShowConsumTx() {
        return !TextUtils.isEmpty(consume_tax)&&!"0".equalsIgnoreCase(consume_tax);
    }

    /**
     * Adds ￥ to show_price; a null show_price yields "￥null".
     */
    public String getShow_priceStr() {
        return "￥"+show_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    /**
     * Prefixed form for display; getVendor_freight keeps the raw value.
     */
    public String getVendor_freightStr() {
        return "￥"+vendor_freight;
    }

    /**
     * Prefixed tax, computed whether or not isShowConsumTx is true, so a tax of "0" still gives
     * "￥0".
     */
    public String getConsume_taxStr() {
        return "￥"+consume_tax;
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

    /**
     * This getter itself returns ￥ plus freight, e.g. "10" reads back as "￥10", and no getter
     * returns the bare value.
     */
    public String getFreight() {
        return "￥"+freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
    /**
     * Coupon applied to the order; null when the response has none, so callers of getCoupon must
     * check before calling isHasUseConpons or getPriceStr on it.
     */
    private CouponEntity coupon;

    /**
     * ￥ plus the raw total, e.g. "99" gives "￥99".
     */
    public String getTotalStr() {
        return "￥"+total;
    }

    /**
     * Quantity text with an X prefix, e.g. num "2" gives "X2".
     */
    public String getNumStr() {
        return "X"+num;
    }

    /**
     * Built from price on each call; a value stored through setPriceStr is not read here.
     */
    public String getPriceStr() {
        return "￥"+price;
    }

    /**
     * Order-number label followed by the raw order_no; getOrder_no gives the bare value.
     */
    public String getOrder_noStr() {
        return  "订单号："+order_no;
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



    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public void setClearance(ClearanceEntity clearance) {
        this.clearance = clearance;
    }

    public void setGoods(GoodsEntity goods) {
        this.goods = goods;
    }

    public void setLogistics(List<LogisticsEntity> logistics) {
        this.logistics = logistics;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTotal() {
        return total;
    }

    public String getNum() {
        return num;
    }

    public String getAttrs() {
        return attrs;
    }

    /**
     * attrs after StringUtil.formateGoodsAttrs; getAttrs gives it unformatted.
     */
    public String getAttrsStr(){
        return StringUtil.formateGoodsAttrs(attrs);
    }
    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public ClearanceEntity getClearance() {
        return clearance;
    }

    public GoodsEntity getGoods() {
        return goods;
    }


    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }


    public List<LogisticsEntity> getLogistics() {
        return logistics;
    }


    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public CouponEntity getCoupon(){
        return coupon;
    }



    /**
     * Delivery address as received, every field a string, including is_default and the time
     * values.
     */
    public static class AddressEntity {
        private String id;
        private String uuid;
        private String pos;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String addr;
        private String is_default;
        private String create_time;
        private String update_time;
        private String postcode;

        private String postcodeStr;
        private String addressDetail;

        /**
         * Returns postcode passed through StringUtil.getStringHideMiddleFromId; getPostcode gives
         * the stored value.
         */
        public String getPostcodeStr() {
            return StringUtil.getStringHideMiddleFromId(postcode);
        }
        /**
         * Joins the four parts with no separator, e.g. province "P", city "C", district "D" and
         * addr "12 Road" give "PCD12 Road"; any null part appears as the text null.
         */
        public String getAddressDetail() {
            return province+city+district+addr;
        }
        public void setId(String id) {
            this.id = id;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setPos(String pos) {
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

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getPos() {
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

        public String getIs_default() {
            return is_default;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getPostcode() {
            return postcode;
        }
    }

    /**
     * Customs clearance data whose only field is id_card.
     */
    public static class ClearanceEntity{
        private String id_card;
        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        /**
         * Returns id_card passed through StringUtil.getStringHideMiddleFromId rather than the
         * stored value; no getter exposes the value as set.
         */
        public String getId_card() {
            return StringUtil.getStringHideMiddleFromId(id_card);
        }
    }

    /**
     * Goods shown in the order detail, all values kept as strings.
     */
    public static class GoodsEntity {

        private String cover;
        private String name;
        private String consume_tax;
        private String market_price;
        private String ocean_freight;
        private String ocean_freightStr;

        /**
         * ￥ plus ocean_freight on each call; getOcean_freight gives the raw value.
         */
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

    /**
     * One logistics event: its text in context and its time as a string, both stored as given.
     */
    public static class LogisticsEntity {
        private String context;
        private String time;

        public LogisticsEntity(String context, String time) {
            this.context = context;
            this.time = time;
        }

        /**
         * Leaves both fields null for filling through setters; the two-argument constructor sets
         * both at once.
         */
        public LogisticsEntity() {
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * Coupon used on the order; amounts and times are ints, so only whole amounts are held.
     */
    public static class CouponEntity{
        private int id;
        private int coupon_id;
        private String uuid;
        private int price;
        private int lowpayment;
        private int status;
        private int valid;
        /**
         * Time values kept as ints exactly as received, with no conversion.
         */
        private int create_time;
        private int update_time;
        private String priceStr;

        private boolean hasUseConpons;
        /**
         * Derived from price only: zero means no coupon amount was used, and any nonzero price,
         * negative included, gives true.
         */
        public boolean isHasUseConpons() {
            return price != 0;
        }

        /**
         * Zero shows without a minus and any other value as a deduction, e.g. 0 gives "￥0" and 15
         * gives "-￥15"; -3 would give "-￥-3".
         */
        public String getPriceStr() {
            return price==0?"￥"+price:"-￥"+price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setLowpayment(int lowpayment) {
            this.lowpayment = lowpayment;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public int getPrice() {
            return price;
        }

        public int getLowpayment() {
            return lowpayment;
        }

        public int getStatus() {
            return status;
        }

        public int getValid() {
            return valid;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }

}
