/*
 * Response for one page of themes, filled by fastjson from JSON. The top level holds a list of
 * ListEntity and a _meta object of the shared ResGetOrder.MetaEntity type. Each theme holds its
 * own list of CollocationsEntity items, each with an int id and a cover. Fastjson populates
 * private fields through the public setters, so a field without a setter would stay at its
 * default.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 一组主题
 */
public class ResAllTheme {

    private List<ListEntity> list;
    /**
     * _meta reuses ResGetOrder.MetaEntity, so a change to that type also changes what this
     * response reads.
     */
    private ResGetOrder.MetaEntity _meta;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * The annotation pins the JSON key to _meta, so the mapping does not depend on how a property
     * name is derived from a setter whose name has an underscore right after set.
     */
    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }

    public static class ListEntity {

        private int id;
        private String title;
        private String avatar;
        /**
         * The JSON key is_focus reaches this field through setIs_focus. The getter is named
         * isIs_focus because the JavaBean convention prefixes is to a boolean property name.
         */
        private boolean is_focus;
        /**
         * collocations stays null when the JSON has no collocations key, so readers should expect
         * null as well as an empty list.
         */
        private List<CollocationsEntity> collocations;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIs_focus(boolean is_focus) {
            this.is_focus = is_focus;
        }

        public void setCollocations(List<CollocationsEntity> collocations) {
            this.collocations = collocations;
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

        public boolean isIs_focus() {
            return is_focus;
        }

        public List<CollocationsEntity> getCollocations() {
            return collocations;
        }

        public static class CollocationsEntity {

            /**
             * CollocationsEntity uses an int id, like its enclosing ListEntity.
             */
            private int id;
            private String cover;

            public void setId(int id) {
                this.id = id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
