/*
 * Attaches ThemeFragment's list view from an inflated layout and clears that reference again;
 * inject expects a view with id list to exist, and reset drops the reference when the view is torn
 * down.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

/**
 * Field and method binding for {@link ThemeFragment}.
 */
public class ThemeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ThemeFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (RecyclerView) view;
    }

    public static void reset(ThemeFragment target) {
        target.mList = null;
    }
}
