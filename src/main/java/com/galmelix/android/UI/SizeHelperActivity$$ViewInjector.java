/*
 * Assigns the view with id R.id.title to SizeHelperActivity.mTitle on inject, failing through the
 * Finder if that view is absent, and nulls it again on reset.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class SizeHelperActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SizeHelperActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
  }

  public static void reset(SizeHelperActivity target) {
    target.mTitle = null;
  }
}
