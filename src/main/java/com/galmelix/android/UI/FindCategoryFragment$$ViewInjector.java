/*
 * Binds FindCategoryFragment's RecyclerView field to its layout for ButterKnife, and reset nulls
 * it when the view is destroyed.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class FindCategoryFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.FindCategoryFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (android.support.v7.widget.RecyclerView) view;
    }

    public static void reset(com.galmelix.android.UI.FindCategoryFragment target) {
        target.mList = null;
    }
}
