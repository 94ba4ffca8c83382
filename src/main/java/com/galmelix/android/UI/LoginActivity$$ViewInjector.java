/*
 * Binds LoginActivity's views by id from source into its fields and hooks click listeners that
 * forward taps on the forgot-password, Weibo and WeChat buttons to target's methods.
 * findRequiredView stops injection when any id is missing, so inject must run after the layout is
 * set. reset undoes only the field bindings.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galmelix.android.UI.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
    target.loginBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.registBtn, "field 'mRegistBtn'");
    target.mRegistBtn = (Button) view;
    // From here on, views are not stored in fields. Each one gets an anonymous listener that
    // captures the final target, calls its method and ignores the clicked view p0.
    view = finder.findRequiredView(source, R.id.forgetPsd, "method 'findPsd'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.findPsd();
        }
      });
    view = finder.findRequiredView(source, R.id.sinaBtn, "method 'sinaLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.sinaLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.wechatBtn, "method 'wechatLogin'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.wechatLogin();
        }
      });
  }

  /**
   * Drops the activity's references to the five bound views. The three click listeners set in
   * inject stay attached to their views.
   */
  public static void reset(com.galmelix.android.UI.LoginActivity target) {
    target.mTitle = null;
    target.phone = null;
    target.password = null;
    target.loginBtn = null;
    target.mRegistBtn = null;
  }
}
