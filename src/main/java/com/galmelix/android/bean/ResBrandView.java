/*
 * Response for a brand page. Its name, logo, intro and description are Strings, and it also holds
 * goods as ResSearch.ListEntity items and paging data in _meta typed as ResGetOrder.MetaEntity.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 品牌详情 and one page of its goods.
 */
public class ResBrandView {

    private String name;
    private String logo;
    private String intro;
    private String description;
    /**
     * goods reuses ResSearch.ListEntity, so this response and ResGetCategoryDetail share one goods
     * item type.
     */
    private List<ResSearch.ListEntity> goods;
    private ResGetOrder.MetaEntity _meta;

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoods(List<ResSearch.ListEntity> goods) {
        this.goods = goods;
    }

    /**
     * The annotation fixes the JSON key as _meta for this setter, whose name starts with an
     * underscore.
     */
    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }

    public String getDescription() {
        return description;
    }

    public List<ResSearch.ListEntity> getGoods() {
        return goods;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }
}
