/*
 * Binds the views of CreateOrderActivity's layout to its fields and hooks its click handlers, for
 * ButterKnife to call. inject finds each id in source, casts it to the field's type and stores it
 * on target. For six clickable ids it adds a listener that forwards the click to the matching
 * target method. reset later nulls the eleven fields. inject must run after the layout exists and
 * before any field is read.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class CreateOrderActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from source, and the text argument names the
     * field or method in that error. Each cast must match the widget type declared in the layout,
     * or a ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.CreateOrderActivity target, Object source) {
        // One local is reused for every lookup. Each listener captures only the final target,
        // never this local, so reassigning it does not change listeners already set.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (com.galmelix.android.widget.CustomTitle) view;
        view = finder.findRequiredView(source, R.id.createOrderBtn, "field 'mCreateOrderBtn' and method 'createOrder'");
        target.mCreateOrderBtn = (android.widget.Button) view;
        // The listener ignores the clicked view p0 and calls the package-private handler. That
        // call compiles only because this class sits in the same package as the activity.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.createOrder();
                    }
                });
        view = finder.findRequiredView(source, R.id.seletCoupons, "field 'mSeletCoupons' and method 'selectCoupons'");
        target.mSeletCoupons = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.selectCoupons();
                    }
                });
        view = finder.findRequiredView(source, R.id.couponsTv, "field 'mCouponsTv'");
        target.mCouponsTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.totalPriceTv, "field 'mTotalPriceTv'");
        target.mTotalPriceTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.has_address_ll, "field 'mHasAddressLl' and method 'selectAddress'");
        target.mHasAddressLl = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.selectAddress();
                    }
                });
        view = finder.findRequiredView(source, R.id.no_address_ll, "field 'mNoAddressLl' and method 'goAddAddress'");
        target.mNoAddressLl = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.goAddAddress();
                    }
                });
        view = finder.findRequiredView(source, R.id.coverImg, "field 'mCoverImg'");
        target.mCoverImg = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.couponsDes, "field 'mCouponsDes'");
        target.mCouponsDes = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.consumTv, "field 'mConsumTv' and method 'goConsumActivity'");
        target.mConsumTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.goConsumActivity();
                    }
                });
        view = finder.findRequiredView(source, R.id.protocolCB, "field 'mProtocolCB'");
        target.mProtocolCB = (android.widget.CheckBox) view;
        // purchaseProtocol is bound only to a method and has no field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.purchaseProtocol, "method 'goPurchaseProtocol'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.goPurchaseProtocol();
                    }
                });
    }

    /**
     * Only the field references are cleared. Listeners set by inject stay on their views and keep
     * a reference to target.
     */
    public static void reset(com.galmelix.android.UI.CreateOrderActivity target) {
        target.mTitle = null;
        target.mCreateOrderBtn = null;
        target.mSeletCoupons = null;
        target.mCouponsTv = null;
        target.mTotalPriceTv = null;
        target.mHasAddressLl = null;
        target.mNoAddressLl = null;
        target.mCoverImg = null;
        target.mCouponsDes = null;
        target.mConsumTv = null;
        target.mProtocolCB = null;
    }
}
