/*
 * Holds a single is_favorite flag with an is-style getter and a setter.
 */
package com.galmelix.android.bean;

public class ResCreateFavorite {
    private boolean is_favorite;

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }
}
