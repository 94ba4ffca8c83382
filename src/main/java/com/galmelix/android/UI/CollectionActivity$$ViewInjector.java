/*
 * Finds the pull-refresh list and title bar for a CollectionActivity through ButterKnife's Finder
 * and casts each to its field type. reset sets both fields back to null.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class CollectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CollectionActivity target, Object source) {
    View view;
    // The description names the field in the error raised if the id is not found.
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (PullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
  }

  public static void reset(CollectionActivity target) {
    target.mPullListview = null;
    target.mTitle = null;
  }
}
