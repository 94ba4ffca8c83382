/*
 * Response for a category page. It holds a title and cover, goods as ResSearch.ListEntity items,
 * and paging data in _meta; the goods and _meta types are the same ones ResBrandView uses.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 分类详情 and one page of its goods.
 */
public class ResGetCategoryDetail {

    private String title;
    private String cover;
    private List<ResSearch.ListEntity> goods;
    private ResGetOrder.MetaEntity _meta;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGoods(List<ResSearch.ListEntity> goods) {
        this.goods = goods;
    }

    /**
     * The annotation fixes the JSON key _meta for this setter, just as in ResBrandView and
     * ResAllTheme.
     */
    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<ResSearch.ListEntity> getGoods() {
        return goods;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }
}
