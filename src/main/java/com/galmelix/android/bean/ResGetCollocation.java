/*
 * Models one collocation record: its own id, text, cover, counters and times, plus a nested theme,
 * a favorite summary, a list of attachment strings and a list of goods. Most members are plain
 * accessors. The few derived getters compute display text from raw fields on each call. The goods
 * type also turns its sku_covers JSON string into a map when its setter runs, so that map is
 * filled only after setSku_covers receives a non-empty, parsable string.
 */
package com.galmelix.android.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResGetCollocation {

    private int id;
    private String intro;
    private String cover;
    /**
     * is_hot and is_issue are kept as ints, not booleans, and their accessors pass the numbers
     * through unchanged.
     */
    private int is_hot;
    /**
     * Times are stored as int values and returned unchanged; this class does no conversion or
     * formatting of them.
     */
    private int create_time;
    private int update_time;
    private int is_issue;
    private int issue_time;
    private int page_views;
    /**
     * theme and favorite are nested objects that stay null until their setters run.
     */
    private ThemeEntity theme;
    /**
     * Unlike the int flags above, is_favorite and is_focus are booleans, read through
     * isIs_favorite and isIs_focus.
     */
    private boolean is_favorite;
    private boolean is_focus;
    private FavoriteEntity favorite;
    /**
     * The setters store attachments and goods by reference, and the getters return that same list,
     * so changes made through a getter's result are seen by every holder of the object.
     */
    private List<String> attachments;
    private List<GoodsEntity> goods;

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setIs_issue(int is_issue) {
        this.is_issue = is_issue;
    }

    public void setIssue_time(int issue_time) {
        this.issue_time = issue_time;
    }

    public void setPage_views(int page_views) {
        this.page_views = page_views;
    }

    public void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public void setFavorite(FavoriteEntity favorite) {
        this.favorite = favorite;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getIs_issue() {
        return is_issue;
    }

    public int getIssue_time() {
        return issue_time;
    }

    public int getPage_views() {
        return page_views;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public FavoriteEntity getFavorite() {
        return favorite;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    /**
     * Theme attached to the collocation: id, title, avatar, background as an int, intro, category
     * id, times and focus as an int. Every member is a plain accessor with no derived values.
     */
    public static class ThemeEntity {

        private int id;
        private String title;
        private String avatar;
        private int background;
        private String intro;
        private int theme_category_id;
        private int create_time;
        private int update_time;
        private int focus;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setTheme_category_id(int theme_category_id) {
            this.theme_category_id = theme_category_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBackground() {
            return background;
        }

        public String getIntro() {
            return intro;
        }

        public int getTheme_category_id() {
            return theme_category_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getFocus() {
            return focus;
        }
    }

    /**
     * Summary of favorites: a count and a list of strings. Both derived getters work from num
     * alone and are recomputed on each call.
     */
    public static class FavoriteEntity {

        private int num;
        private String numStr;
        private boolean hasFovorite;

        public boolean isHasFovorite() {
            // True when num is above zero; 0 or a negative count gives false.
            return num>0;
        }

        public String getNumStr(){
            // Appends a fixed suffix to the count, so num 3 gives "3人喜欢" and 0 gives "0人喜欢".
            return num+"人喜欢";
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public int getNum() {
            return num;
        }

        public List<String> getList() {
            return list;
        }

        /**
         * Declared after the methods but behaves like any other field; it stays null until setList
         * runs.
         */
        private List<String> list;
    }

    /**
     * One goods item in the collocation. Besides plain accessors, it has two display getters that
     * add a ￥ sign and a setter that parses sku_covers into skuCoverMaps.
     */
    public static class GoodsEntity {

        private int id;
        private String name;
        private String url;
        /**
         * price is a double, while market_price, consume_tax and ocean_freight are strings, so
         * only price goes through numeric-to-text conversion in its display getter.
         */
        private double price;
        private int brand_id;
        private int vendor_id;
        private String weight;
        private String attachment_ids;
        private String consume_tax;
        private int category_id;
        private String description;
        private String market_price;
        private int create_time;
        private int update_time;
        private int is_show;
        private int is_delete;
        private int number;
        private String ocean_freight;
        private String region;
        private int parent_category;
        private int market_price_type;
        private int weight_type;
        private String intro;
        private String cover;
        private int is_retailer;
        private int page_views;
        private String brand_name;
        private String href;
        private String source;
        private int goods_type;
        private String sku_covers;
        /**
         * attrs is a list of string lists, while attrs_price is a list of AttrsPriceEntity objects
         * that each hold one attr string.
         */
        private List<List<String>> attrs;
        private List<AttrsPriceEntity> attrs_price;
        private String priceStr;

        public String getPriceStr() {
            // Concatenates the double price, so Double.toString decides the digits; for example,
            // 199 gives "￥199.0" and 12.5 gives "￥12.5".
            return "￥"+price;
        }

        // sku_covers parsed as a JSON object of string keys to cover URLs
        private Map<String,String> skuCoverMaps = new HashMap<>();

        /**
         * Returns the map instance itself. It starts as an empty HashMap, so callers get an empty
         * map rather than null before any parse succeeds.
         */
        public Map<String, String> getSkuCoverMaps() {
            return skuCoverMaps;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public void setVendor_id(int vendor_id) {
            this.vendor_id = vendor_id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setAttachment_ids(String attachment_ids) {
            this.attachment_ids = attachment_ids;
        }

        public void setConsume_tax(String consume_tax) {
            this.consume_tax = consume_tax;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOcean_freight(String ocean_freight) {
            this.ocean_freight = ocean_freight;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setParent_category(int parent_category) {
            this.parent_category = parent_category;
        }

        public void setMarket_price_type(int market_price_type) {
            this.market_price_type = market_price_type;
        }

        public void setWeight_type(int weight_type) {
            this.weight_type = weight_type;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIs_retailer(int is_retailer) {
            this.is_retailer = is_retailer;
        }

        public void setPage_views(int page_views) {
            this.page_views = page_views;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setAttrs(List<List<String>> attrs) {
            this.attrs = attrs;
        }

        public void setAttrs_price(List<AttrsPriceEntity> attrs_price) {
            this.attrs_price = attrs_price;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public double getPrice() {
            return price;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public int getVendor_id() {
            return vendor_id;
        }

        public String getWeight() {
            return weight;
        }

        public String getAttachment_ids() {
            return attachment_ids;
        }

        public String getConsume_tax() {
            return consume_tax;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getDescription() {
            return description;
        }

        public String getMarket_price() {
            // Returns display text rather than the stored string: market_price "299" gives "￥299",
            // and an unset value gives "￥null".
            return "￥"+market_price;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public int getNumber() {
            return number;
        }

        public String getOcean_freight() {
            return ocean_freight;
        }

        public String getRegion() {
            return region;
        }

        public int getParent_category() {
            return parent_category;
        }

        public int getMarket_price_type() {
            return market_price_type;
        }

        public int getWeight_type() {
            return weight_type;
        }

        public String getIntro() {
            return intro;
        }

        public String getCover() {
            return cover;
        }

        public int getIs_retailer() {
            return is_retailer;
        }

        public int getPage_views() {
            return page_views;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getHref() {
            return href;
        }

        public String getSource() {
            return source;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public List<List<String>> getAttrs() {
            return attrs;
        }

        public List<AttrsPriceEntity> getAttrs_price() {
            return attrs_price;
        }

        /**
         * Wraps a single attr string with plain accessors.
         */
        public static class AttrsPriceEntity {

            private String attr;

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getAttr() {
                return attr;
            }
        }

        /**
         * Returns the raw JSON text as last set, even when parsing it failed.
         */
        public String getSku_covers() {
            return sku_covers;
        }

        /**
         * Stores the raw string first, then parses it only if it is non-empty; TextUtils.isEmpty
         * treats null and "" alike.
         */
        public void setSku_covers(String sku_covers) {
            try {
                this.sku_covers = sku_covers;
                // On null or empty input the map keeps its previous contents, so an earlier
                // successful parse stays in place rather than being cleared.
                if (!TextUtils.isEmpty(sku_covers)){
                    // The anonymous TypeReference subclass keeps the Map<String,String> generic
                    // type at runtime, so fastjson builds a string-to-string map. For example,
                    // {"red":"a.jpg"} gives one entry mapping red to a.jpg.
                    skuCoverMaps = JSON.parseObject(sku_covers,
                            new TypeReference<Map<String,String>>(){});
                }
            } catch (Exception e) {
                // Any parse failure lands here. At that point sku_covers already holds the new
                // string, skuCoverMaps keeps its old value, and only a stack trace is printed.
                e.printStackTrace();
            }

        }
    }
}
