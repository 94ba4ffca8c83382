/*
 * Binds MainWearFragment's six view fields from an inflated root and wires three of them to its
 * click handlers. inject looks up each id through the Finder and casts the view to the field's
 * type. Taps on the style image, scene image and try-on text then call selectWearByStyle,
 * selectWearByScene and testWearWhat. The fragment calls inject right after inflating its layout
 * and calls reset when its view is destroyed, so the fields hold views only in between.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class MainWearFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainWearFragment target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks this id, so a layout
    // change that drops a view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.wearStyleImg, "field 'mWearStyleImg' and method 'selectWearByStyle'");
    target.mWearStyleImg = (ImageView) view;
    // Setting a click listener also makes the view clickable, so the try-on text starts out
    // tappable before setBtnStatus ever runs.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectWearByStyle();
        }
      });
    view = finder.findRequiredView(source, R.id.wearDestinationImg, "field 'mWearDestinationImg' and method 'selectWearByScene'");
    target.mWearDestinationImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectWearByScene();
        }
      });
    view = finder.findRequiredView(source, R.id.wearTv, "field 'mWearTv' and method 'testWearWhat'");
    target.mWearTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.testWearWhat();
        }
      });
    view = finder.findRequiredView(source, R.id.wearStyleTv, "field 'mWearStyleTv'");
    target.mWearStyleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wearDestinationTv, "field 'mWearDestinationTv'");
    target.mWearDestinationTv = (TextView) view;
  }

  /**
   * Nulling the fields keeps the fragment from holding views of a discarded layout until the next
   * inject; the listeners stay attached to those old views.
   */
  public static void reset(MainWearFragment target) {
    target.mTitle = null;
    target.mWearStyleImg = null;
    target.mWearDestinationImg = null;
    target.mWearTv = null;
    target.mWearStyleTv = null;
    target.mWearDestinationTv = null;
  }
}
