/*
 * Response for the discovery screen, with four sections. hot_brand is one banner and its brands,
 * category is named groups of DataEntity items, theme_list is named groups that reuse the same
 * DataEntity type, and thematic is banner entries that each carry a category_id. The nested types
 * are static classes, so each can be created without an outer instance. Every class here
 * implements Serializable, but any List stored in a field must itself be serializable, or writing
 * the object throws NotSerializableException. None of these classes declares serialVersionUID, so
 * Java derives one from each class's structure, and changing a class's fields changes that value.
 */
package com.galmelix.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页. Passed whole in an Intent, so it and its parts are Serializable.
 */
public class ResFindIndex implements Serializable {

    /**
     * hot_brand is a single object, while the other three sections are lists.
     */
    private HotBrandEntity hot_brand;
    private List<CategoryEntity> category;
    private List<ThemeListEntity> theme_list;
    private List<ThematicEntity> thematic;

    public void setHot_brand(HotBrandEntity hot_brand) {
        this.hot_brand = hot_brand;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public void setTheme_list(List<ThemeListEntity> theme_list) {
        this.theme_list = theme_list;
    }

    public void setThematic(List<ThematicEntity> thematic) {
        this.thematic = thematic;
    }

    public HotBrandEntity getHot_brand() {
        return hot_brand;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public List<ThemeListEntity> getTheme_list() {
        return theme_list;
    }

    public List<ThematicEntity> getThematic() {
        return thematic;
    }

    /**
     * HotBrandEntity holds one banner string and the list of brands shown with it.
     */
    public static class HotBrandEntity implements Serializable {

        private String banner;
        private List<BrandsEntity> brands;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBrands(List<BrandsEntity> brands) {
            this.brands = brands;
        }

        public String getBanner() {
            return banner;
        }

        public List<BrandsEntity> getBrands() {
            return brands;
        }

        /**
         * This class mirrors ResBrandHot.ListEntity.BrandsEntity, but it is declared here as a
         * Serializable class. Using the ResBrandHot class instead would make serialization of the
         * whole response fail.
         */
        public static class BrandsEntity implements Serializable {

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

    /**
     * CategoryEntity groups DataEntity items under a name, and its nested DataEntity is also the
     * item type of ThemeListEntity.
     */
    public static class CategoryEntity implements Serializable {

        private String name;
        private List<DataEntity> data;

        public void setName(String name) {
            this.name = name;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * A sub-category, or a theme in theme_list.
         */
        public static class DataEntity implements Serializable {

            /**
             * Adding or renaming a field in DataEntity changes both category and theme_list items,
             * because both lists use this class.
             */
            private String id;
            private String avatar;
            private String title;

            public void setId(String id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * ThemeListEntity has the same two fields and the same item type as CategoryEntity, but it is
     * declared separately, so a field added to CategoryEntity does not appear here.
     */
    public static class ThemeListEntity implements Serializable {

        private String name;
        private List<CategoryEntity.DataEntity> data;

        public void setName(String name) {
            this.name = name;
        }

        public void setData(List<CategoryEntity.DataEntity> data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public List<CategoryEntity.DataEntity> getData() {
            return data;
        }
    }

    /**
     * Banner that opens the category category_id.
     */
    public static class ThematicEntity implements Serializable {

        private String attachment;
        /**
         * category_id is a String, matching the String id in CategoryEntity.DataEntity rather than
         * an int.
         */
        private String category_id;

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getCategory_id() {
            return category_id;
        }
    }
}
