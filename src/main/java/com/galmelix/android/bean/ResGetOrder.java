/*
 * Models one page of an order-list response as fastjson fills it through setters: a paging block,
 * a list of order entries, and inside each entry the ordered goods and an optional logistics
 * record typed from the order-detail bean. The display getters (the Str ones, isDeliver and
 * getAttrsStr) compute their text from the raw fields on every call rather than storing it, so
 * they always reflect the latest setter values. Nothing is validated here: a missing JSON key
 * leaves an object or string null and a number zero.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.galmelix.android.util.StringUtil;

import java.util.List;

public class ResGetOrder {

    /**
     * Paging block for the page; stays null when the response has no _meta key, so callers must
     * check it before reading any count.
     */
    private MetaEntity _meta;

    /**
     * Order entries in the order received; null when the key is absent and possibly empty.
     */
    private List<ListEntity> list;

    /**
     * The annotation pins this setter to the JSON key _meta, whatever name the setter would
     * otherwise map to.
     */
    @JSONField(name = "_meta")
    public void set_meta(MetaEntity _meta) {
        this._meta = _meta;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public MetaEntity get_meta() {
        return _meta;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Paging counters copied as received; each defaults to zero when its key is missing, so a zero
     * here cannot be told apart from an absent value.
     */
    public static class MetaEntity {
        private int totalCount;
        private int pageCount;
        private int currentPage;
        private int perPage;

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPerPage(int perPage) {
            this.perPage = perPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPerPage() {
            return perPage;
        }
    }

    /**
     * One order row of the list, with raw fields from the response and derived display getters.
     */
    public static class ListEntity {
        private String order_no;
        private int goods_id;
        /**
         * Money, weight and tax values stay as the strings received, so no parsing or rounding
         * happens here and the display getters just concatenate them.
         */
        private String total;
        private int num;
        private String attrs;
        private String status;
        private String create_time;
        private String price;
        private String weight;
        private String vendor_freight;
        private String freight;
        private String consume_tax;
        private String callback_alipay_url;
        private String callback_wxpay_url;
        /**
         * Goods summary for this order; null when the response omits it.
         */
        private GoodsEntity goods;

        private String totalStr;
        private String order_noStr;
        private String numStr;
        private String attrsStr;
        private boolean isDeliver;

        /**
         * Delivery state comes only from whether a logistics record was set, not from the
         * isDeliver field, so an entry whose JSON lacks logistics reads as not delivered.
         */
        public boolean isDeliver() {
            return logistics!=null;
        }
        /**
         * Returns attrs after StringUtil.formateGoodsAttrs on each call; getAttrs gives the
         * unformatted value.
         */
        public String getAttrsStr(){
            return StringUtil.formateGoodsAttrs(attrs);
        }

        /**
         * A single logistics record of the detail bean's LogisticsEntity type, whereas the detail
         * response holds a list of them; null means none was supplied, which isDeliver relies on.
         */
        private ResGetOrderDetail.LogisticsEntity logistics;
        public ResGetOrderDetail.LogisticsEntity  getLogistics() {
            return logistics;
        }
        /**
         * Binds the JSON key logistics to this setter explicitly.
         */
        @JSONField(name = "logistics")
        public void setLogistics(ResGetOrderDetail.LogisticsEntity logistics) {
            this.logistics = logistics;
        }
        /**
         * Prefixes the raw total with the total-price label and ￥, e.g. total "128.00" gives
         * "总价：￥128.00"; a null total appears as the text null after the prefix.
         */
        public String getTotalStr() {
            return "总价：￥"+total;
        }


        /**
         * Same pattern with the order-number label, e.g. order_no "A1001" gives "订单号：A1001".
         */
        public String getOrder_noStr() {
            return "订单号："+order_no;
        }

        /**
         * Turns the int count into decimal text, e.g. 3 gives "3"; an absent num gives "0".
         */
        public String getNumStr() {
            return ""+num;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setNum(int num) {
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setVendor_freight(String vendor_freight) {
            this.vendor_freight = vendor_freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setConsume_tax(String consume_tax) {
            this.consume_tax = consume_tax;
        }

        public void setGoods(GoodsEntity goods) {
            this.goods = goods;
        }

        public void setCallback_alipay_url(String callback_alipay_url) {
            this.callback_alipay_url = callback_alipay_url;
        }

        public void setCallback_wxpay_url(String callback_wxpay_url) {
            this.callback_wxpay_url = callback_wxpay_url;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getTotal() {
            return total;
        }

        public int getNum() {
            return num;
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

        public String getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }

        public String getVendor_freight() {
            return vendor_freight;
        }

        public String getFreight() {
            return freight;
        }

        public String getConsume_tax() {
            return consume_tax;
        }

        public GoodsEntity getGoods() {
            return goods;
        }

        public String getCallback_alipay_url() {
            return callback_alipay_url;
        }

        public String getCallback_wxpay_url() {
            return callback_wxpay_url;
        }

        /**
         * Goods data nested in an order entry; number is an int while price, weight and tax stay
         * strings as received.
         */
        public static class GoodsEntity {
            private int id;
            private String name;
            private String weight;
            private String consume_tax;
            private String market_price;
            private int number;
            private String cover;


            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setConsume_tax(String consume_tax) {
                this.consume_tax = consume_tax;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getWeight() {
                return weight;
            }

            public String getConsume_tax() {
                return consume_tax;
            }

            public int getNumber() {
                return number;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
