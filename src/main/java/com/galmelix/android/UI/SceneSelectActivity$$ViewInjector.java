/*
 * Binds SceneSelectActivity's indicator, pager and title fields to their layout views when inject
 * runs, and drops those references again in reset.
 */
package com.galmelix.android.UI;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

import me.relex.circleindicator.CircleIndicator;

public class SceneSelectActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView with a description naming the target field, then
   * casts the found view to that field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, SceneSelectActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CircleIndicator) view;
        view = finder.findRequiredView(source, R.id.styleVP, "field 'mSceneVP'");
    target.mSceneVP = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
  }

  public static void reset(SceneSelectActivity target) {
    target.mIndicator = null;
    target.mSceneVP = null;
    target.mTitle = null;
  }  
}
