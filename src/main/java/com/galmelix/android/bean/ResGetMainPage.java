/*
 * Models the home page response: a banner list, a list of wrapped collocation entries and a paging
 * object shared with other list responses. Each ListEntity wraps its collocation in data, so
 * readers go from list to data to theme or goods. The same DataEntity type is reused directly by
 * ResGetMainPageFocusIndex. Two getters build display text from fields on every call, so a later
 * update to favorite or price changes what they return.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 首页: banners, one page of collocations and the paging counters.
 */
public class ResGetMainPage {

    private List<TopEntity> top;
    private List<ListEntity> list;
    /**
     * Paging counters reuse ResGetOrder.MetaEntity, so this page reads them through the same type
     * as the other paged responses.
     */
    private ResGetOrder.MetaEntity _meta;

    public void setTop(List<TopEntity> top) {
        this.top = top;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * JSONField ties the JSON key "_meta" to this setter by name, independent of how the method
     * name would otherwise be read.
     */
    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public List<TopEntity> getTop() {
        return top;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }

    /**
     * Banner: href is the image, url the target (special://id, brand://id or a web page).
     */
    public static class TopEntity {

        /**
         * Both are stored exactly as given; any parsing of the url scheme happens outside this
         * class.
         */
        private String href;
        private String url;

        public void setHref(String href) {
            this.href = href;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHref() {
            return href;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ListEntity {

        /**
         * The collocation itself sits one level down, under data, so a null data means the entry
         * has no collocation.
         */
        private DataEntity data;

        public void setData(DataEntity data) {
            this.data = data;
        }

        public DataEntity getData() {
            return data;
        }

        /**
         * One collocation of the feed.
         */
        public static class DataEntity {

            private int id;
            private String cover;
            private String intro;
            /**
             * favorite is a count and is_favorite a separate flag. Changing one does not change
             * the other, so a like toggle must set both.
             */
            private int favorite;
            private boolean is_favorite;
            private boolean is_focus;
            private ThemeEntity theme;
            private List<GoodsEntity> goods;

            /**
             * Built from favorite on every call, so a local change of the count shows at once.
             */
            public String getFavoriteStr() {
                // Example: favorite 12 gives "12人喜欢". The count is never checked, so 0 gives
                // "0人喜欢".
                return favorite+"人喜欢";
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setFavorite(int favorite) {
                this.favorite = favorite;
            }

            public void setIs_favorite(boolean is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setIs_focus(boolean is_focus) {
                this.is_focus = is_focus;
            }

            public void setTheme(ThemeEntity theme) {
                this.theme = theme;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getIntro() {
                return intro;
            }

            public int getFavorite() {
                return favorite;
            }

            public boolean isIs_favorite() {
                return is_favorite;
            }

            public boolean isIs_focus() {
                return is_focus;
            }

            public ThemeEntity getTheme() {
                return theme;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            /**
             * Theme the collocation belongs to, with id, avatar and title stored as given.
             */
            public static class ThemeEntity {

                private int id;
                private String avatar;
                private String title;

                public void setId(int id) {
                    this.id = id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getTitle() {
                    return title;
                }
            }

            public static class GoodsEntity {

                private int id;
                private String cover;
                private String brand_name;
                /**
                 * Kept as text; getPriceStr only prefixes it.
                 */
                private String price;

                /**
                 * Price with the ￥ sign, e.g. "99" gives "￥99".
                 */
                public String getPriceStr() {
                    // A null price gives "￥null", since string concatenation turns null into that
                    // text.
                    return "￥"+price;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getId() {
                    return id;
                }

                public String getCover() {
                    return cover;
                }

                public String getBrand_name() {
                    return brand_name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
