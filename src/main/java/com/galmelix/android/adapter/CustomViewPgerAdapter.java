/*
 * Keeps the page data, context and an inflater for subclasses, which create and remove the page
 * views themselves; a null list counts as zero pages.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a list of items; subclasses build and remove the page views.
 */
public abstract class CustomViewPgerAdapter<T> extends PagerAdapter {

    protected List<T> datas;
    protected Context mContext;
    protected LayoutInflater inflater;

    public CustomViewPgerAdapter(List<T> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only when the key returned for it is the page view itself.
        return view == object;
    }
}
