/*
 * Binds the title, tab layout and view pager of MyOrderNewActivity to its fields, and reset clears
 * all three.
 */
package com.galmelix.android.UI;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class MyOrderNewActivity$$ViewInjector {
  /**
   * Each id is required in source and cast to its field's type. The field text names the field in
   * the error findRequiredView raises when the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final MyOrderNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'mIdTablayout'");
    target.mIdTablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = (ViewPager) view;
  }

  public static void reset(MyOrderNewActivity target) {
    target.mTitle = null;
    target.mIdTablayout = null;
    target.mIdViewpager = null;
  }
}
