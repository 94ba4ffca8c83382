/*
 * Carries one item of the what-to-wear list response: post data, its theme, favourite and focus
 * flags, and the goods linked to it. The types are plain beans filled through setters and read
 * through getters, with no checks. The only derived value is each goods item's price text, built
 * from a double.
 */
package com.galmelix.android.bean;

import java.util.List;

/**
 * 穿什么list接口返回的Info类
 **/
public class ResWhatToWear {

    /**
     * Times, counters and hot or issue flags are ints as received; is_hot and is_issue are not
     * booleans, so callers compare numbers.
     */
    private int id;
    private String intro;
    /**
     * Attachment ids arrive as a single string and are not split here.
     */
    private String attachment_ids;
    private String cover;
    private int is_hot;
    private int create_time;
    private int update_time;
    private int favorite;
    private int is_issue;
    private int issue_time;
    private int page_views;
    private ThemeEntity theme;
    /**
     * True booleans, read through isIs_favorite and isIs_focus because the bean getter prefix is
     * added to names that already start with is.
     */
    private boolean is_favorite;
    private boolean is_focus;
    /**
     * Goods linked to the post; null when the response omits the key.
     */
    private List<GoodsEntity> goods;


    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAttachment_ids(String attachment_ids) {
        this.attachment_ids = attachment_ids;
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

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getAttachment_ids() {
        return attachment_ids;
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

    public int getFavorite() {
        return favorite;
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

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    /**
     * Theme the post belongs to, with title, avatar, intro and an int creation time.
     */
    public static class ThemeEntity {



        private int id;
        private String title;
        private String avatar;
        private String intro;
        private int create_time;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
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

        public String getIntro() {
            return intro;
        }

        public int getCreate_time() {
            return create_time;
        }
    }

    /**
     * One linked goods item; price is a double while href and cover stay strings.
     */
    public static class GoodsEntity {

        private int id;
        private String cover;
        private double price;
        private String brand_name;
        private String href;
        /**
         * Kind of goods item as an int from the response.
         */
        private int type;
        private String priceStr;

        /**
         * Uses Java's double-to-text conversion, so 99 gives "￥99.0" and 12.5 gives "￥12.5"; the
         * priceStr field is not read.
         */
        public String getPriceStr() {
            return "￥"+price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public double getPrice() {
            return price;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getHref() {
            return href;
        }

        public int getType() {
            return type;
        }
    }
}
