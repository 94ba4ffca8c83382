/*
 * Binds FeedBackActivity's title bar and two text fields to its fields for ButterKnife, and reset
 * nulls those three fields again.
 */
package com.galmelix.android.UI;

import android.view.View;

import butterknife.ButterKnife;

import com.galmelix.android.R;

public class FeedBackActivity$$ViewInjector {
    /**
     * The feedback field and the contact field must both be EditText in the layout, or the cast
     * fails.
     */
    public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.FeedBackActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (com.galmelix.android.widget.CustomTitle) view;
        view = finder.findRequiredView(source, R.id.feedbackContent, "field 'mFeedbackContent'");
        target.mFeedbackContent = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.contact_way, "field 'mContactWay'");
        target.mContactWay = (android.widget.EditText) view;
    }

    public static void reset(com.galmelix.android.UI.FeedBackActivity target) {
        target.mTitle = null;
        target.mFeedbackContent = null;
        target.mContactWay = null;
    }
}
