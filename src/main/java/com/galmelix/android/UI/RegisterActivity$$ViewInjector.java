/*
 * Wires RegisterActivity's layout to its fields. Each id is looked up through the ButterKnife
 * finder, which fails when the view is absent, and is cast to the field's type. Besides the seven
 * fields, it attaches a click listener to the registProtocol view that calls goRegistProtocol.
 * reset nulls the seven fields but leaves that listener in place.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_num, "field 'mPicNum'");
    target.mPicNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_pic_img, "field 'mRegPicImg'");
    target.mRegPicImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.sendVerifycodeBtn, "field 'sendVerifycodeBtn'");
    target.sendVerifycodeBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn'");
    target.nextBtn = (Button) view;
    // The registProtocol view is bound only to a method, not kept in a field, so nothing holds it
    // after inject returns.
    view = finder.findRequiredView(source, R.id.registProtocol, "method 'goRegistProtocol'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.goRegistProtocol();
        }
      });
  }

  public static void reset(RegisterActivity target) {
    target.mPicNum = null;
    target.mRegPicImg = null;
    target.mTitle = null;
    target.phone = null;
    target.verifyCode = null;
    target.sendVerifycodeBtn = null;
    target.nextBtn = null;
  }
}
