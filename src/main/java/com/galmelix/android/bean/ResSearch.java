/*
 * Holds one page of search results as goods cards, plus the shared paging counters. Each card
 * keeps id and price as strings and builds its display price on request.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索结果, one page of goods.
 */
public class ResSearch {

    private List<ListEntity> list;
    private ResGetOrder.MetaEntity _meta;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * JSONField maps the "_meta" key onto this setter.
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

    /**
     * Goods card of the two-column lists.
     */
    public static class ListEntity {

        private String id;
        private String name;
        private String cover;
        /**
         * Price text as given; since nothing parses it, any format is kept.
         */
        private String price;

        /**
         * Price with the ￥ sign, e.g. "99" gives "￥99".
         */
        public String getPriceStr() {
            // Concatenated on each call, so a null price gives "￥null".
            return "￥"+price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }
    }
}
