/*
 * Holds a theme's header data (title, intro, avatar, background, counts and follow state), one
 * page of its collocations and the shared paging counters. The counts arrive as ready display
 * strings, so nothing here formats numbers. is_focus is stored apart from focusStr, so changing
 * the follow state locally does not update the text.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 主题详情 and one page of its collocations.
 */
public class ResThemeView {

    private int id;
    private String title;
    private String intro;
    private String avatar;
    private String background;
    private String collocation_num_str;
    private String focusStr;
    private boolean is_focus;
    /**
     * Collocation cards with id, intro and cover only; unlike the home feed's DataEntity, they
     * carry no goods or like counts.
     */
    private List<CollocationsEntity> collocations;
    private ResGetOrder.MetaEntity _meta;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCollocation_num_str(String collocation_num_str) {
        this.collocation_num_str = collocation_num_str;
    }

    public void setFocusStr(String focusStr) {
        this.focusStr = focusStr;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public void setCollocations(List<CollocationsEntity> collocations) {
        this.collocations = collocations;
    }

    /**
     * JSONField maps the "_meta" key onto this setter.
     */
    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getCollocation_num_str() {
        return collocation_num_str;
    }

    public String getFocusStr() {
        return focusStr;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public List<CollocationsEntity> getCollocations() {
        return collocations;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }

    /**
     * Its id is an int, like the home feed's collocation id.
     */
    public static class CollocationsEntity {

        private int id;
        private String intro;
        private String cover;

        public void setId(int id) {
            this.id = id;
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

        public String getIntro() {
            return intro;
        }

        public String getCover() {
            return cover;
        }
    }
}
