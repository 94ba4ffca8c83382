/*
 * Response listing hot-brand groups. Each ListEntity has a String id, name and banner and a list
 * of BrandsEntity, and each BrandsEntity pairs a brand_id with a cover. It has no _meta field, and
 * none of its types is Serializable.
 */
package com.galmelix.android.bean;

import java.util.List;

/**
 * 热门品牌
 */
public class ResBrandHot {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        /**
         * id is a String here, whereas ResAllTheme.ListEntity uses an int id.
         */
        private String id;
        private String name;
        private String banner;
        /**
         * brands stays null if the group arrives without a brands key.
         */
        private List<BrandsEntity> brands;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBrands(List<BrandsEntity> brands) {
            this.brands = brands;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public List<BrandsEntity> getBrands() {
            return brands;
        }

        /**
         * BrandsEntity has the same two fields as ResFindIndex.HotBrandEntity.BrandsEntity but is
         * a separate class. The two are not interchangeable, and only the other one is
         * Serializable.
         */
        public static class BrandsEntity {

            private String brand_id;
            private String cover;

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
