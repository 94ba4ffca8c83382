/*
 * Binds NotifyicationActivity's views for ButterKnife: inject finds the title, the pull-to-refresh
 * list and the Android empty view by id and casts them into the activity's fields, and reset sets
 * those fields back to null.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class NotifyicationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NotifyicationActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name appears in its
        // error.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
        target.mPullListview = (PullRefreshListView) view;
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
        target.mEmpty = (TextView) view;
    }

    public static void reset(NotifyicationActivity target) {
        target.mTitle = null;
        target.mPullListview = null;
        target.mEmpty = null;
    }
}
