/*
 * Looks up each annotated view of WhatWearTomorrow by id in a source, casts it into the matching
 * field, and attaches click listeners that forward to the activity's no-argument handlers. reset
 * nulls the same seven fields. inject must run after the layout is set, because every lookup here
 * is a required one.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class WhatWearTomorrow$$ViewInjector {
  /**
   * The string passed with each id names the field, and the method where one is wired, so a failed
   * lookup can say which binding needed the view. The cast after each lookup assumes the view in
   * the layout has that type.
   */
  public static void inject(final ButterKnife.Finder finder, final WhatWearTomorrow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.changeRecommandTv, "field 'mChangeRecommandTv' and method 'onClick'");
    target.mChangeRecommandTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.focusImg, "field 'mFocusImg' and method 'doFocus'");
    target.mFocusImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.doFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.coverImg, "field 'mCoverImg' and method 'goTheme'");
    target.mCoverImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.goTheme();
        }
      });
    view = finder.findRequiredView(source, R.id.goodsList, "field 'mGoodsList'");
    target.mGoodsList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) view;
  }

  /**
   * Clears only the view fields; the click listeners set by inject stay on the views.
   */
  public static void reset(WhatWearTomorrow target) {
    target.mTitle = null;
    target.mChangeRecommandTv = null;
    target.mFocusImg = null;
    target.mHeadImg = null;
    target.mCoverImg = null;
    target.mGoodsList = null;
    target.mScrollView = null;
  }
}
