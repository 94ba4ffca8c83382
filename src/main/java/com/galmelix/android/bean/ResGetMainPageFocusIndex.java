/*
 * Holds one page of collocations from followed themes, plus the shared paging counters. It reuses
 * the home feed's DataEntity directly, without the data wrapper that ResGetMainPage.ListEntity
 * adds.
 */
package com.galmelix.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 关注的主题的搭配
 */
public class ResGetMainPageFocusIndex {

    private List<ResGetMainPage.ListEntity.DataEntity> list;
    private ResGetOrder.MetaEntity _meta;

    public void setList(List<ResGetMainPage.ListEntity.DataEntity> list) {
        this.list = list;
    }

    @JSONField(name = "_meta")
    public void set_meta(ResGetOrder.MetaEntity _meta) {
        this._meta = _meta;
    }

    public List<ResGetMainPage.ListEntity.DataEntity> getList() {
        return list;
    }

    public ResGetOrder.MetaEntity get_meta() {
        return _meta;
    }
}
