/*
 * Binds the title bar, both password fields and the complete button of
 * RegisterSetPasswordActivity. Each id is looked up through the ButterKnife finder, which fails
 * when a view is missing, and cast to the field type. reset nulls all four so the views are no
 * longer referenced.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class RegisterSetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterSetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.passwordConfirm, "field 'passwordConfirm'");
    target.passwordConfirm = (EditText) view;
    view = finder.findRequiredView(source, R.id.completeBtn, "field 'completeBtn'");
    target.completeBtn = (Button) view;
  }

  public static void reset(RegisterSetPasswordActivity target) {
    target.mTitle = null;
    target.password = null;
    target.passwordConfirm = null;
    target.completeBtn = null;
  }
}
