/*
 * Connects the views of MainGoodsDetailActivity's layout to its fields and click handlers. inject
 * looks up each required view by id through the finder in source, casts it to the field's type and
 * stores it on target. For the link, select, share and favourite views it also attaches a click
 * listener that calls the matching target method. reset clears the field references afterwards.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.HtmlTextView;
import com.galmelix.android.widget.MyHorizontalScrollView;

public class MainGoodsDetailActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from source, and the description string names the
   * field or method in that error. The casts throw if a view's class in the layout does not match
   * the field type.
   */
  public static void inject(ButterKnife.Finder finder, final MainGoodsDetailActivity target, Object source) {
    // One local is reused for every lookup, so each listener is attached to whatever view was
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.goodsDes, "field 'mGoodsDes'");
    target.mGoodsDes = (HtmlTextView) view;
    view = finder.findRequiredView(source, R.id.goodsDesWebview, "field 'mGoodsDesWebview'");
    target.mGoodsDesWebview = (WebView) view;
    view = finder.findRequiredView(source, R.id.brandDesTv, "field 'mBrandDesTv'");
    target.mBrandDesTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.brandTv, "field 'mBrandTv'");
    target.mBrandTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.oldPrice, "field 'mOldPrice'");
    target.mOldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_gallery, "field 'mIdGallery'");
    target.mIdGallery = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'mIdHorizontalScrollView'");
    target.mIdHorizontalScrollView = (MyHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.brandLogo, "field 'mBrandLogo'");
    target.mBrandLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linkBtn, "field 'mLinkBtn' and method 'goLinkPage'");
    target.mLinkBtn = (Button) view;
    // The listener ignores the clicked view and just calls target.goLinkPage(); capturing target
    // is why the parameter is final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goLinkPage();
        }
      });
    view = finder.findRequiredView(source, R.id.vendorLogo, "field 'mVendorLogo'");
    target.mVendorLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.seletGoodBtn, "field 'mSeletGoodBtn' and method 'showSelectGoods'");
    target.mSeletGoodBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showSelectGoods();
        }
      });
    // This view and addFavorite are bound only to methods, so no field is set for them and reset
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.shareFavorite, "method 'share'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.addFavorite, "method 'addFavorite'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.addFavorite();
        }
      });
  }

  /**
   * Only the field references are nulled; listeners already attached to the views stay in place.
   */
  public static void reset(MainGoodsDetailActivity target) {
    target.mGoodsDes = null;
    target.mGoodsDesWebview = null;
    target.mBrandDesTv = null;
    target.mBrandTv = null;
    target.mTitle = null;
    target.mImg = null;
    target.mOldPrice = null;
    target.mIdGallery = null;
    target.mIdHorizontalScrollView = null;
    target.mBrandLogo = null;
    target.mLinkBtn = null;
    target.mVendorLogo = null;
    target.mSeletGoodBtn = null;
  }
}
