/*
 * Holds the collocations the user liked, each with its own id, its theme's id, an intro and a
 * cover. Unlike the other list responses here, it carries no paging counters.
 */
package com.galmelix.android.bean;

import java.util.List;

/**
 * 我喜欢的搭配
 */
public class ResMyfavorite {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private int id;
        /**
         * Links the liked collocation to its theme by the theme's int id.
         */
        private int theme_id;
        private String intro;
        private String cover;

        public void setId(int id) {
            this.id = id;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public int getTheme_id() {
            return theme_id;
        }

        public String getIntro() {
            return intro;
        }

        public String getCover() {
            return cover;
        }
    }
}
