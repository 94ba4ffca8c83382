/*
 * Holds a vendor's name and logo string, both null until set; ResGetGoodsDetailNew carries one as
 * its vendor.
 */
package com.galmelix.android.bean;

/**
 * 商家
 */
public class VenderBean {

    private String name;
    private String logo;

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
