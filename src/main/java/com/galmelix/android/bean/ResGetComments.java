/*
 * Holds a list of comments on a collocation. Each entry carries the commenter's name, avatar, time
 * and comment body as plain strings, and the outer object does nothing but wrap that list.
 */
package com.galmelix.android.bean;

import java.util.List;

/**
 * 搭配的评论
 */
public class ResGetComments {

    /**
     * Null until setList is called, so callers must check it before iterating.
     */
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private String username;
        /**
         * Kept as text exactly as set; nothing here parses or formats the time.
         */
        private String time;
        private String content;
        private String headimg;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
