/*
 * Holds one page of themes the user follows, each with an id, avatar and title, plus paging
 * counters of the shared ResGetOrder.MetaEntity type.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 我关注的主题
 */
public class ResGetMyAttentionTheme {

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
     * Has the same fields as ResGetMainPage's ThemeEntity but is a separate class, so a change to
     * one does not carry over to the other.
     */
    public static class ListEntity {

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
}
