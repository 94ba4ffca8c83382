/*
 * Binds the attention fragment's views from a source view. inject looks up each required view by
 * id, casts it and stores it in the fragment's fields, then wires the find-wear button to the
 * fragment's onClick. reset sets those three fields back to null, so later code can tell that the
 * view is gone.
 */
package com.galmelix.android.UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class MainPageAttentionFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MainPageAttentionFragment target, Object source)
    {
        View view;
        // The text passed along names the field in the error that ButterKnife raises when a
        // required id is missing.
        view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
        target.mPullListview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.mEmptyView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
        target.mSwipLayout = (SwipeRefreshLayout) view;
        // No field keeps this button; it only gets a listener, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.findWear, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick();
                    }
                });
    }

    public static void reset(MainPageAttentionFragment target)
    {
        target.mPullListview = null;
        target.mEmptyView = null;
        target.mSwipLayout = null;
    }
}
