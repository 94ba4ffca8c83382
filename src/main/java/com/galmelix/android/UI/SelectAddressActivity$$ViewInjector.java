/*
 * Binds SelectAddressActivity's title, pull list, empty view, add button, identity row and its two
 * text views to the layout. It hooks the clicks on the add button and the identity row to
 * addAddress and goPost. reset clears the seven fields but leaves the click listeners on their
 * views.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

public class SelectAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'");
    target.mPullListview = (PullRefreshListView) view;
    // The empty view is looked up by the platform's android.R.id.empty id rather than an app id.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
    target.mEmpty = (LinearLayout) view;
    // The add button and the identity row are stored as fields and also given click listeners, so
    // their descriptions name both the field and the method.
    view = finder.findRequiredView(source, R.id.addAddressBtn, "field 'mAddAddressBtn' and method 'addAddress'");
    target.mAddAddressBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
              target.addAddress();
            }
    });
    view = finder.findRequiredView(source, R.id.post_ll, "field 'mPostLl' and method 'goPost'");
    target.mPostLl = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
              target.goPost();
            }
    });
    // The number and status text views are filled later from the identity request.
    view = finder.findRequiredView(source, R.id.numId, "field 'mNumId'");
    target.mNumId = (TextView) view;
    view = finder.findRequiredView(source, R.id.postStatusTv, "field 'mPostStatusTv'");
    target.mPostStatusTv = (TextView) view;
  }

  public static void reset(SelectAddressActivity target) {
    target.mTitle = null;
    target.mPullListview = null;
    target.mEmpty = null;
    target.mAddAddressBtn = null;
    target.mPostLl = null;
    target.mNumId = null;
    target.mPostStatusTv = null;
  }  
}
