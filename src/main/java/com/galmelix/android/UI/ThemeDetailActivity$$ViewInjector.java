/*
 * Binds the RecyclerView of a ThemeDetailActivity and makes the view with id backImg call its
 * onClick, which finishes the activity. reset clears only mList because the backImg view is not
 * kept in a field.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class ThemeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThemeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClick();
        }
      });
  }

  public static void reset(ThemeDetailActivity target) {
    target.mList = null;
  }
}
