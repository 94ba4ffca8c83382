/*
 * Binds the collocation screen's view fields to views found by id, and clears them again. inject
 * looks up each id in the source through the ButterKnife finder, casts the view to its field's
 * type and stores it on the target. It also makes any click on the comment bar call the activity's
 * sendComment. reset sets each field that inject assigned back to null.
 */
package com.galmelix.android.UI;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.galmelix.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class MainPageColloctionActivity$$ViewInjector {
  /**
   * Each lookup carries a text naming the field it fills, so a layout lacking one of these ids
   * makes findRequiredView fail with that name rather than leave a field null.
   */
  public static void inject(ButterKnife.Finder finder, final MainPageColloctionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBtn, "field 'mLeftBtn'");
    target.mLeftBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.theme_img_small, "field 'mThemeImgSmall'");
    target.mThemeImgSmall = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.focusRL, "field 'mFocusRL'");
    target.mFocusRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.theme_img_viewPager, "field 'mThemeImgViewPager'");
    target.mThemeImgViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CircleIndicator) view;
    view = finder.findRequiredView(source, R.id.viewPageRL, "field 'mViewPageRL'");
    target.mViewPageRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.goodList, "field 'mGoodList'");
    target.mGoodList = (ListView) view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) view;
    // The comment bar view serves twice: it is stored as mCommentLL and gets the click listener
    // below, which is why its text names both the field and the method.
    view = finder.findRequiredView(source, R.id.commentLL, "field 'mCommentLL' and method 'sendComment'");
    target.mCommentLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.sendComment();
        }
      });
    view = finder.findRequiredView(source, R.id.commenter, "field 'mCommenter'");
    target.mCommenter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loveIcon, "field 'mLoveIcon'");
    target.mLoveIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.commentListLL, "field 'mCommentListLL'");
    target.mCommentListLL = (LinearLayout) view;
  }

  /**
   * Nulls the same thirteen fields inject assigns; the click listener stays on the comment bar
   * view itself, since only the fields are cleared.
   */
  public static void reset(MainPageColloctionActivity target) {
    target.mLeftBtn = null;
    target.mThemeImgSmall = null;
    target.mFocusRL = null;
    target.mThemeImgViewPager = null;
    target.mIndicator = null;
    target.mViewPageRL = null;
    target.mGoodList = null;
    target.mEmptyView = null;
    target.mScrollView = null;
    target.mCommentLL = null;
    target.mCommenter = null;
    target.mLoveIcon = null;
    target.mCommentListLL = null;
  }
}
