/*
 * Binds the list and swipe-refresh views of a MyOrderOne screen by id into its fields, and nulls
 * them again on reset; findRequiredView fails with the quoted field name if either id is absent
 * from the inflated layout.
 */
package com.galmelix.android.UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.PullRefreshListView;

public class MyOrderOne$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MyOrderOne target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = ((PullRefreshListView) view);
        view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
        target.mSwipLayout = ((SwipeRefreshLayout) view);
    }

    public static void reset(MyOrderOne target)
    {
        target.mListView = null;
        target.mSwipLayout = null;
    }
}
