/*
 * Binds the brand-search screen's edit box and list to the activity's fields, and makes the cancel
 * view call the activity's no-argument onClick. reset clears only the two fields, not the click
 * listener.
 */
package com.galmelix.android.UI;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class BrandSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BrandSearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchEdit, "field 'mSearchEdit'");
        target.mSearchEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick();
                    }
                }
        );
    }

    public static void reset(BrandSearchActivity target) {
        target.mSearchEdit = null;
        target.mList = null;
    }
}
