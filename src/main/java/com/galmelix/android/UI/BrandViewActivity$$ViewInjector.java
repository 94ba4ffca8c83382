/*
 * Looks up the title bar and goods list in a view source through ButterKnife's Finder and assigns
 * them to a BrandViewActivity. reset clears both fields.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class BrandViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.BrandViewActivity target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when this id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (RecyclerView) view;
  }

  public static void reset(com.galmelix.android.UI.BrandViewActivity target) {
    target.mTitle = null;
    target.mListView = null;
  }
}
