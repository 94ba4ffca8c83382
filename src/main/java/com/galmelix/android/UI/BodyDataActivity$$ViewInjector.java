/*
 * Binds the body-data screen's views to the activity's fields and routes clicks to the activity's
 * single onClick(View) handler. inject looks up each view by resource id inside source and casts
 * it onto the matching field of target. For each clickable view it installs a listener that passes
 * the clicked view on to target.onClick, which tells the views apart by id. reset clears only the
 * fields that inject assigned, and the click listeners stay on the views. Because every lookup is
 * required, inject can only succeed once source holds a layout containing all these ids.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class BodyDataActivity$$ViewInjector {
    /**
     * With ButterKnife's findRequiredView, a missing id causes a failure instead of a null. The
     * quoted description names the field or method that needed the view, so the error can point to
     * it.
     */
    public static void inject(ButterKnife.Finder finder, final BodyDataActivity target, Object source) {
        // This one local is reused for every lookup. Each view is stored on target or given a
        // listener before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        // The cast assumes the view with id title is a CustomTitle. If the layout uses another
        // widget type there, inject throws ClassCastException.
        target.mTitle = (CustomTitle) view;
        // Each of the five style radio buttons is stored in a field and also made clickable.
        // Checking one therefore reaches target.onClick with that button, and onClick saves the
        // style number.
        view = finder.findRequiredView(source, R.id.body_style_1, "field 'mBodyStyle1' and method 'onClick'");
        target.mBodyStyle1 = (RadioButton) view;
        // target is declared final so these anonymous listeners can capture it. Every listener in
        // this method forwards to the same target method.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.body_style_2, "field 'mBodyStyle2' and method 'onClick'");
        target.mBodyStyle2 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.body_style_3, "field 'mBodyStyle3' and method 'onClick'");
        target.mBodyStyle3 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.body_style_4, "field 'mBodyStyle4' and method 'onClick'");
        target.mBodyStyle4 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.body_style_5, "field 'mBodyStyle5' and method 'onClick'");
        target.mBodyStyle5 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // The weight and height text views are only stored. Taps on these measurements are handled
        // by their enclosing weightLL and heightLL rows, bound further down.
        view = finder.findRequiredView(source, R.id.weightTv, "field 'mWeightTv'");
        target.mWeightTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.heightTv, "field 'mHeightTv'");
        target.mHeightTv = (TextView) view;
        // Unlike the other value text views, braTv also gets a click listener. Bra can be edited
        // by tapping either the text or the braLL row.
        view = finder.findRequiredView(source, R.id.braTv, "field 'mBraTv' and method 'onClick'");
        target.mBraTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.waistTv, "field 'mWaistTv'");
        target.mWaistTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.hipsTv, "field 'mHipsTv'");
        target.mHipsTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.armTv, "field 'mArmTv'");
        target.mArmTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.legTv, "field 'mLegTv'");
        target.mLegTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.footTv, "field 'mFootTv'");
        target.mFootTv = (TextView) view;
        // The row containers from here on are not kept in fields. They exist only to forward
        // clicks, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.weightLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.heightLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.waistLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.hipsLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.armLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.legLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.footLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.braLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Nulls the fourteen fields set by inject, so the activity no longer holds its views. Calling
     * onClick or back after this would dereference null fields.
     */
    public static void reset(BodyDataActivity target) {
        target.mTitle = null;
        target.mBodyStyle1 = null;
        target.mBodyStyle2 = null;
        target.mBodyStyle3 = null;
        target.mBodyStyle4 = null;
        target.mBodyStyle5 = null;
        target.mWeightTv = null;
        target.mHeightTv = null;
        target.mBraTv = null;
        target.mWaistTv = null;
        target.mHipsTv = null;
        target.mArmTv = null;
        target.mLegTv = null;
        target.mFootTv = null;
    }
}
