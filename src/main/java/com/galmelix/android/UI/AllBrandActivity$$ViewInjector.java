/*
 * Binds the title bar and indexable list of AllBrandActivity from the view source, failing with
 * the quoted description if either id is missing; reset nulls both fields.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.IndexableListView;

public class AllBrandActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllBrandActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (IndexableListView) view;
  }

  public static void reset(AllBrandActivity target) {
    target.mTitle = null;
    target.mListview = null;
  }
}
