/*
 * Wires SearchResultActivity's view fields to the search text, the result grid, the refresh
 * layout, the empty-result text and the hot-search tag layout. It also attaches click listeners
 * that call back and goSearcPage on the back image and the search bar. reset nulls only the five
 * fields, and the click listeners stay on their views.
 */
package com.galmelix.android.UI;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'mSearchEdit'");
    target.mSearchEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipLayout, "field 'mSwipLayout'");
    target.mSwipLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.noResultTv, "field 'mNoResultTv'");
    target.mNoResultTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.searchHot, "field 'mSearchHot'");
    target.mSearchHot = (TagFlowLayout) view;
    // The back image and the search bar are looked up only to receive click listeners, so neither
    // is stored on the activity.
    view = finder.findRequiredView(source, R.id.backImg, "method 'back'");
    // The listeners call through the final target parameter captured by this method.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
              target.back();
            }
    });
    view = finder.findRequiredView(source, R.id.searchLL, "method 'goSearcPage'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
              target.goSearcPage();
            }
    });
  }

  public static void reset(SearchResultActivity target) {
    target.mSearchEdit = null;
    target.mList = null;
    target.mSwipLayout = null;
    target.mNoResultTv = null;
    target.mSearchHot = null;
  }  
}
