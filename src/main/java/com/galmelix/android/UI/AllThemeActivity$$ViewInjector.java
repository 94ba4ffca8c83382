/*
 * Binds the title bar, tab strip and pager of AllThemeActivity from the view source; each id must
 * exist or injection fails with the quoted description, and reset nulls all three fields.
 */
package com.galmelix.android.UI;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class AllThemeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllThemeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'mIdTablayout'");
    target.mIdTablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = (ViewPager) view;
  }

  public static void reset(AllThemeActivity target) {
    target.mTitle = null;
    target.mIdTablayout = null;
    target.mIdViewpager = null;
  }
}
