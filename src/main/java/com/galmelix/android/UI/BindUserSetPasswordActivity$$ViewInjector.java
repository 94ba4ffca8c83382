/*
 * Finds the five views BindUserSetPasswordActivity declares for injection, casts each into its
 * field, and wires the next button so a tap calls resetPsd. Every lookup is required, so the
 * layout must contain all five ids. reset clears the fields but leaves the click listener on the
 * button.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class BindUserSetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindUserSetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.originPsd, "field 'mOriginPsd'");
    target.mOriginPsd = (EditText) view;
    view = finder.findRequiredView(source, R.id.newPsd, "field 'mNewPsd'");
    target.mNewPsd = (EditText) view;
    view = finder.findRequiredView(source, R.id.newPsdAgain, "field 'mNewPsdAgain'");
    target.mNewPsdAgain = (EditText) view;
    // One lookup serves both the field and the click binding, which is why the error text names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'resetPsd'");
    target.mNextBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.resetPsd();
        }
      });
  }

  public static void reset(BindUserSetPasswordActivity target) {
    target.mTitle = null;
    target.mOriginPsd = null;
    target.mNewPsd = null;
    target.mNewPsdAgain = null;
    target.mNextBtn = null;
  }
}
