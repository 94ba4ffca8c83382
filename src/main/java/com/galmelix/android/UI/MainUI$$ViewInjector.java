/*
 * Binds and unbinds the thirteen views MainUI declares: the fragment container and, for each of
 * four tabs, a radio button, a label and a clickable row. inject looks each one up by id in source
 * and casts it into the matching field; reset sets all thirteen back to null.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class MainUI$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * in that error; a cast fails if a view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.MainUI target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.mainPageBtn, "field 'mMainPageBtn'");
    target.mMainPageBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mainFoundBtn, "field 'mMainFoundBtn'");
    target.mMainFoundBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mainWearBtn, "field 'mMainWearBtn'");
    target.mMainWearBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mainMineBtn, "field 'mMainMineBtn'");
    target.mMainMineBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mainPageTv, "field 'mMainPageTv'");
    target.mMainPageTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainFoundTv, "field 'mMainFoundTv'");
    target.mMainFoundTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainWearTv, "field 'mMainWearTv'");
    target.mMainWearTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainMineTv, "field 'mMainMineTv'");
    target.mMainMineTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainPageRl, "field 'mMainPageRl'");
    target.mMainPageRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mainFoundRl, "field 'mMainFoundRl'");
    target.mMainFoundRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mainWearRl, "field 'mMainWearRl'");
    target.mMainWearRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mainMineRl, "field 'mMainMineRl'");
    target.mMainMineRl = (RelativeLayout) view;
  }

  /**
   * After this the fields are null, so MainUI must not touch them until inject runs again.
   */
  public static void reset(com.galmelix.android.UI.MainUI target) {
    target.mContainer = null;
    target.mMainPageBtn = null;
    target.mMainFoundBtn = null;
    target.mMainWearBtn = null;
    target.mMainMineBtn = null;
    target.mMainPageTv = null;
    target.mMainFoundTv = null;
    target.mMainWearTv = null;
    target.mMainMineTv = null;
    target.mMainPageRl = null;
    target.mMainFoundRl = null;
    target.mMainWearRl = null;
    target.mMainMineRl = null;
  }
}
