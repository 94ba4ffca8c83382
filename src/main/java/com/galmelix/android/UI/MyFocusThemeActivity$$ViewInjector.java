/*
 * Binds the title, pull list and swipe layout of MyFocusThemeActivity's layout to the activity's
 * fields, and clears them again.
 */
package com.galmelix.android.UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class MyFocusThemeActivity$$ViewInjector {
  /**
   * Each id is looked up in source and cast to its field's type. ButterKnife's findRequiredView
   * fails, naming the given field, when the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final MyFocusThemeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (PullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
    target.mSwipLayout = (SwipeRefreshLayout) view;
  }

  /**
   * All three view fields are set back to null.
   */
  public static void reset(MyFocusThemeActivity target) {
    target.mTitle = null;
    target.mPullListview = null;
    target.mSwipLayout = null;
  }
}
