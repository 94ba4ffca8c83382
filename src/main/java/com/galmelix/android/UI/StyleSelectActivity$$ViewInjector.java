/*
 * Binds the circle indicator, the style ViewPager and the title of a StyleSelectActivity from its
 * layout on inject, and nulls all three on reset. All three ids are required, so a layout missing
 * any of them makes inject fail.
 */
package com.galmelix.android.UI;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

import me.relex.circleindicator.CircleIndicator;

public class StyleSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, StyleSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CircleIndicator) view;
    view = finder.findRequiredView(source, R.id.styleVP, "field 'mStyleVP'");
    target.mStyleVP = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
  }

  public static void reset(StyleSelectActivity target) {
    target.mIndicator = null;
    target.mStyleVP = null;
    target.mTitle = null;
  }
}
