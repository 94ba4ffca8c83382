/*
 * Binds the title and the RecyclerView of a SpecialViewActivity by id, casting each to its field's
 * type, and clears both fields on reset. Both views are required, so a layout lacking either id
 * makes inject fail.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class SpecialViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SpecialViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
  }

  public static void reset(SpecialViewActivity target) {
    target.mTitle = null;
    target.mList = null;
  }
}
