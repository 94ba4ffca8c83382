/*
 * Attaches the title bar and text field of UserInfoChangeMsgActivity to its fields, failing if
 * either id is missing from the layout.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

/**
 * Field and method binding for {@link UserInfoChangeMsgActivity}.
 */
public class UserInfoChangeMsgActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, UserInfoChangeMsgActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = (EditText) view;
    }

    /**
     * Drops only the two references; the views themselves are left unchanged.
     */
    public static void reset(UserInfoChangeMsgActivity target) {
        target.mTitle = null;
        target.mEdit = null;
    }
}
