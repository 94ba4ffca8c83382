/*
 * Holds one goods item's detail: texts, prices, images, brand and vendor, plus the attribute
 * levels and the list of valid attribute combinations. Every field is set through a setter and
 * read back unchanged, except sku_covers. setSku_covers also parses its JSON text into
 * skuCoverMaps, so the map is only filled once that setter has run with non-empty, well-formed
 * JSON. A lookup in getSkuCoverMaps for a value that has no entry returns null.
 */
package com.galmelix.android.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情. attrs holds the three attribute levels; a level that is not used is [""].
 */
public class ResGetGoodsDetailNew {

    private String id;
    private String name;
    private String intro;
    private String description;
    private String url;
    private String share_url;
    private String cover;
    /**
     * price, sku_price, market_price and discount are all display text; nothing here parses or
     * compares them.
     */
    private String price;
    private String sku_price;
    private String market_price;
    private String discount;
    /**
     * Set on its own, apart from the discount text, so the flag and the text can disagree if the
     * source data does.
     */
    private boolean hasDiscount;
    private boolean remain;
    private String region;
    private String regionStart;
    private String ocean_freight;
    private String moneyDes;
    private List<String> attachments;
    /**
     * An unused level still appears as a one-element list, so a size check alone does not tell
     * used levels from unused ones.
     */
    private List<List<String>> attrs;
    /**
     * Combinations in the form described on AttrsPriceEntity; this class never checks a chosen
     * combination against the list.
     */
    private List<AttrsPriceEntity> attrs_price;
    private String sku_covers;
    private BrandEntity brand;
    private VenderBean vendor;

    // sku_covers parsed as a JSON object: first-level attribute value to cover URL
    private Map<String,String> skuCoverMaps = new HashMap<>();

    /**
     * Returns the live map, not a copy, so a change made by a caller is seen by every later
     * reader. Before setSku_covers has parsed anything, this is the empty HashMap from the field
     * initializer.
     */
    public Map<String, String> getSkuCoverMaps() {
        return skuCoverMaps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setRemain(boolean remain) {
        this.remain = remain;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionStart(String regionStart) {
        this.regionStart = regionStart;
    }

    public void setOcean_freight(String ocean_freight) {
        this.ocean_freight = ocean_freight;
    }

    public void setMoneyDes(String moneyDes) {
        this.moneyDes = moneyDes;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setAttrs(List<List<String>> attrs) {
        this.attrs = attrs;
    }

    public void setAttrs_price(List<AttrsPriceEntity> attrs_price) {
        this.attrs_price = attrs_price;
    }

    /**
     * Also parses the text into skuCoverMaps; empty or unreadable text leaves the map as it was.
     */
    public void setSku_covers(String sku_covers) {
        this.sku_covers = sku_covers;
        // TextUtils.isEmpty is true for null as well, so setting null also keeps the previous map
        // while sku_covers itself becomes null.
        if (!TextUtils.isEmpty(sku_covers)) {
            try {
                // The TypeReference keeps the generic Map<String, String> type at run time so
                // fastjson builds a string-to-string map. The result replaces the old map
                // entirely, so keys from an earlier call do not survive.
                skuCoverMaps = JSON.parseObject(sku_covers,
                        new TypeReference<Map<String, String>>(){});
            } catch (Exception e) {
                // A parse failure is only printed, so sku_covers then holds text that no longer
                // matches skuCoverMaps.
                e.printStackTrace();
            }
        }
    }

    public void setBrand(BrandEntity brand) {
        this.brand = brand;
    }

    public void setVendor(VenderBean vendor) {
        this.vendor = vendor;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getSku_price() {
        return sku_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getDiscount() {
        return discount;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public boolean isRemain() {
        return remain;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionStart() {
        return regionStart;
    }

    public String getOcean_freight() {
        return ocean_freight;
    }

    public String getMoneyDes() {
        return moneyDes;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public List<List<String>> getAttrs() {
        return attrs;
    }

    public List<AttrsPriceEntity> getAttrs_price() {
        return attrs_price;
    }

    /**
     * Returns the raw text as last set, even when it failed to parse.
     */
    public String getSku_covers() {
        return sku_covers;
    }

    public BrandEntity getBrand() {
        return brand;
    }

    public VenderBean getVendor() {
        return vendor;
    }

    /**
     * A valid combination "a,b,c" of the three levels.
     */
    public static class AttrsPriceEntity {

        /**
         * Held as one comma-joined string; nothing here splits it.
         */
        private String attr;

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getAttr() {
            return attr;
        }
    }

    /**
     * Plain holder for the brand's name, intro, description and logo string, each null until set.
     */
    public static class BrandEntity {

        private String name;
        private String intro;
        private String description;
        private String logo;

        public void setName(String name) {
            this.name = name;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getDescription() {
            return description;
        }

        public String getLogo() {
            return logo;
        }
    }
}
