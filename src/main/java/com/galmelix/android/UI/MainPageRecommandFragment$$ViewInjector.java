/*
 * Binds and unbinds the two views of MainPageRecommandFragment: inject looks up the list and the
 * swipe layout by id in source and casts them into the target's fields, and reset sets both fields
 * back to null.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.VerticalSwipeRefreshLayout;

public class MainPageRecommandFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.MainPageRecommandFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
    target.mSwipLayout = (VerticalSwipeRefreshLayout) view;
  }

  /**
   * Clearing both fields lets the fragment tell, by a null check, that its view has been
   * destroyed.
   */
  public static void reset(com.galmelix.android.UI.MainPageRecommandFragment target) {
    target.mPullListview = null;
    target.mSwipLayout = null;
  }
}
