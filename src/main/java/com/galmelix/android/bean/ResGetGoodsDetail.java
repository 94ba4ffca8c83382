/*
 * Carries a goods item's id, name, price texts, image list and attribute levels, with plain
 * setters and getters. It implements Serializable, like its nested AttrsEntity, so an instance can
 * be written with Java serialization as long as the lists it holds are serializable too.
 */
package com.galmelix.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (old form, used by GoodsSelectPopowindow and ImageScanActivity).
 */
public class ResGetGoodsDetail implements Serializable {

    private String id;
    private String name;
    /**
     * Both prices are kept as strings, so no arithmetic or rounding happens in this class.
     */
    private String price;
    private String market_price;
    private List<String> attachments;
    /**
     * One inner list of strings per attribute level; the class checks neither how many levels
     * there are nor how many values each holds.
     */
    private List<List<String>> attrs;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setAttrs(List<List<String>> attrs) {
        this.attrs = attrs;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public List<List<String>> getAttrs() {
        return attrs;
    }

    /**
     * Serializable pair of size and mq texts with plain setters and getters.
     */
    public static class AttrsEntity implements Serializable {

        private String size;
        private String mq;

        public void setSize(String size) {
            this.size = size;
        }

        public void setMq(String mq) {
            this.mq = mq;
        }

        public String getSize() {
            return size;
        }

        public String getMq() {
            return mq;
        }
    }
}
