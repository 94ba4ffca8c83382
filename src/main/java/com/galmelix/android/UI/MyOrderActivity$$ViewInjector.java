/*
 * Binds the title and pull list of MyOrderActivity's layout to its fields, and reset clears both.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class MyOrderActivity$$ViewInjector {
  /**
   * Each required lookup casts the found view to its field type. The field text is what
   * findRequiredView reports if the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final MyOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (PullRefreshListView) view;
  }

  public static void reset(MyOrderActivity target) {
    target.mTitle = null;
    target.mPullListview = null;
  }
}
