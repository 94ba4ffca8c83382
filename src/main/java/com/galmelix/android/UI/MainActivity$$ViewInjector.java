/*
 * Looks up MainActivity's drawer, navigation view, toolbar, pull-to-refresh list and title by id
 * in source and casts each into the matching field. findRequiredView stops injection when any of
 * them is missing, so inject must run after the layout is set. No click listeners are installed
 * here, so reset only has to null the five fields.
 */
package com.galmelix.android.UI;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mDrawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.mNavigationView, "field 'mNavigationView'");
    target.mNavigationView = (NavigationView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (PullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
  }

  /**
   * After reset the activity must not use these fields until inject runs again.
   */
  public static void reset(com.galmelix.android.UI.MainActivity target) {
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mToolbar = null;
    target.mPullListview = null;
    target.mTitle = null;
  }
}
