/*
 * Binds the list view and swipe layout of MyOrderFour's root view to its fields; reset sets both
 * to null.
 */
package com.galmelix.android.UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.PullRefreshListView;

public class MyOrderFour$$ViewInjector {
  /**
   * Views are looked up in source, the fragment's root view, and cast to their field types.
   */
  public static void inject(ButterKnife.Finder finder, final MyOrderFour target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (PullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
    target.mSwipLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(MyOrderFour target) {
    target.mListView = null;
    target.mSwipLayout = null;
  }
}
