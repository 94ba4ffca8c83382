/*
 * Binds the search screen's text field, cancel label and two tag layouts onto the activity. inject
 * fails through findRequiredView if any id is missing, and reset nulls the four fields.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FoundSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FoundSearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchEdit, "field 'mSearchEdit'");
        target.mSearchEdit = (EditText) view;
        // The cancel label is both stored and wired so that a click calls the activity's back
        // method, which is why the description names a field and a method.
        view = finder.findRequiredView(source, R.id.cancelTv, "field 'mCancelTv' and method 'back'");
        target.mCancelTv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.searchRecent, "field 'mSearchRecent'");
        target.mSearchRecent = (TagFlowLayout) view;
        view = finder.findRequiredView(source, R.id.searchHot, "field 'mSearchHot'");
        target.mSearchHot = (TagFlowLayout) view;
    }

    public static void reset(FoundSearchActivity target) {
        target.mSearchEdit = null;
        target.mCancelTv = null;
        target.mSearchRecent = null;
        target.mSearchHot = null;
    }
}
