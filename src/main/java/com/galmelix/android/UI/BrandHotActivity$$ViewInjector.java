/*
 * Binds the hot-brand screen's title and list to the activity's fields, and sends taps on the
 * search row to the activity's no-argument onClick. reset clears both stored fields but leaves the
 * search listener in place.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class BrandHotActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BrandHotActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.searchLL, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        // The clicked view p0 is dropped, because the target method takes no
                        // arguments.
                        target.onClick();
                    }
                }
        );
    }

    public static void reset(BrandHotActivity target) {
        target.mTitle = null;
        target.mList = null;
    }
}
