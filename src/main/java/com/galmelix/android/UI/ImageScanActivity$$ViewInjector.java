/*
 * Binds the image viewer's pager and circle indicator onto the activity through the finder, which
 * requires both ids to exist; reset sets both fields back to null.
 */
package com.galmelix.android.UI;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

import me.relex.circleindicator.CircleIndicator;

public class ImageScanActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ImageScanActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = (CircleIndicator) view;
    }

    public static void reset(ImageScanActivity target) {
        target.mViewpager = null;
        target.mIndicator = null;
    }
}
