/*
 * Binds a CategoryDetailActivity's goods list and sends back-image clicks to its onClick method.
 * reset clears only the list, since the listener is kept in no field.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class CategoryDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.CategoryDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.backImg, "method 'onClick'");
    // target is final so this listener can call its no-argument onClick. The clicked view is
    // ignored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      }
    );
  }

  public static void reset(com.galmelix.android.UI.CategoryDetailActivity target) {
    target.mList = null;
  }
}
