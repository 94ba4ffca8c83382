/*
 * Holds a brand's id and name, both strings, with plain accessors.
 */
package com.galmelix.android.bean;

/**
 * 品牌
 */
public class BrandBean {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
