/*
 * Describes one section of a special: an image string, an intro text and a list of goods cards.
 * The goods type here keeps id as a String and adds name and discount. That makes it not
 * interchangeable with the home feed's GoodsEntity, whose id is an int.
 */
package com.galmelix.android.bean;

import java.util.List;

/**
 * 专题的一节: one image, its intro and goods.
 */
public class ResGetSpecialView {

    /**
     * Held as one string despite the plural name; nothing here splits it.
     */
    private String images;
    private String intro;
    private List<GoodsEntity> goods;

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public String getImages() {
        return images;
    }

    public String getIntro() {
        return intro;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public static class GoodsEntity {

        private String id;
        private String cover;
        private String brand_name;
        private String name;
        private String price;
        /**
         * Discount text is not applied to price, so getPriceStr shows the undiscounted price.
         */
        private String discount;

        /**
         * Price with the ￥ sign, e.g. "99" gives "￥99".
         */
        public String getPriceStr() {
            // Concatenated at call time, so a null price yields "￥null".
            return "￥"+price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
