/*
 * Connects a MainFoundFragment to its inflated layout. inject looks up each view by resource id
 * and casts it into the matching fragment field. For clickable views it also installs listeners
 * that call the fragment's handler methods, and reset later clears the stored fields. inject has
 * to run after the layout exists and before the fields are used, and reset pairs with it when the
 * view is torn down.
 */
package com.galmelix.android.UI;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class MainFoundFragment$$ViewInjector {
  /**
   * Every lookup goes through the finder against source, which here is the inflated root view. The
   * description string after each id names the field or method for the error raised when a
   * required view is missing. A cast to the wrong widget type fails with a ClassCastException at
   * injection time, not later.
   */
  public static void inject(ButterKnife.Finder finder, final MainFoundFragment target, Object
      source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.search_icon, "field 'mSearchIcon'");
    target.mSearchIcon = (ImageView) view;
    // The search bar is both stored and clickable, so the same looked-up view receives the field
    // assignment and a listener that forwards to goSearch.
    view = finder.findRequiredView(source, R.id.searchLL, "field 'mSearchLL' and method 'goSearch'");
    target.mSearchLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goSearch();
        }
      });
    target.mBrandCover = (ImageView) finder.findRequiredView(source, R.id.brandCover, "field 'mBrandCover'");
    view = finder.findRequiredView(source, R.id.brandRecyclerView, "field 'mBrandRecyclerView'");
    target.mBrandRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.thematic1, "field 'mThematic1' and method 'goCategory1'");
    target.mThematic1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goCategory1();
        }
      });
    view = finder.findRequiredView(source, R.id.thematic2, "field 'mThematic2' and method 'goCategory2'");
    target.mThematic2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goCategory2();
        }
      });
    view = finder.findRequiredView(source, R.id.themeTitleLL, "field 'mThemeTitleLL'");
    target.mThemeTitleLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.themeViewPager, "field 'mThemeViewPager'");
    target.mThemeViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.categoryTitleLL, "field 'mCategoryTitleLL'");
    target.mCategoryTitleLL = (LinearLayout) view;
    // The three view-all links are looked up only to attach listeners. No field stores them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.viewAlltheme, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.viewAllBrandTv, "method 'viewAllBrand'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.viewAllBrand();
        }
      });
    view = finder.findRequiredView(source, R.id.viewAll, "method 'viewAllCategory'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.viewAllCategory();
        }
      });
  }

  /**
   * Nulls each field that inject assigned, so the fragment holds no references to views of a
   * destroyed layout. The click listeners stay attached to the views themselves.
   */
  public static void reset(MainFoundFragment target) {
    target.mTitle = null;
    target.mSearchIcon = null;
    target.mSearchLL = null;
    target.mBrandCover = null;
    target.mBrandRecyclerView = null;
    target.mIdViewpager = null;
    target.mThematic1 = null;
    target.mThematic2 = null;
    target.mThemeTitleLL = null;
    target.mThemeViewPager = null;
    target.mCategoryTitleLL = null;
  }
}
