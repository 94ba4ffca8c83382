/*
 * Binds the views of a SelectCouponsActivity to its fields and routes clicks on the
 * not-use-coupons row to the activity. inject looks up each view by id through the Finder, casts
 * it to the field's type and assigns it. reset nulls the same four fields.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class SelectCouponsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCouponsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.notUseCouponsCheckbox, "field 'mNotUseCouponsCheckbox'");
    target.mNotUseCouponsCheckbox = (CheckBox) view;
    // findRequiredView gets a description naming the field and method, so a missing id can be
    // reported by name. target is final so the anonymous listener can call back into it.
    view = finder.findRequiredView(source, R.id.not_use_coupons, "field 'mNotUseCoupons' and method 'donotUseCoupond'");
    target.mNotUseCoupons = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.donotUseCoupond();
        }
      });
  }

  public static void reset(SelectCouponsActivity target) {
    target.mListView = null;
    target.mTitle = null;
    target.mNotUseCouponsCheckbox = null;
    target.mNotUseCoupons = null;
  }
}
