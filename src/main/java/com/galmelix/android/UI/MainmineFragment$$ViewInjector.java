/*
 * Binds MainmineFragment's nine view fields from an inflated root and routes taps on five of them
 * to its handlers. Each id is looked up through the Finder, cast to the field's declared type and
 * assigned. The avatar, about row, feedback row, login text and register text call goEditUserInfo,
 * goAbout, goFeedBack, goLoing and goRegist. The grid, title, edit icon and name text get fields
 * only. reset nulls all nine fields once the fragment's view is gone.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainmineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainmineFragment target, Object source) {
    View view;
    // The quoted text appears only in the failure message; the cast must match the view's real
    // type in the layout, or a ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    // The listener is bound in every login state; goEditUserInfo itself ignores taps while logged
    // out.
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'goEditUserInfo'");
    target.mHeadImg = (CircleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goEditUserInfo();
        }
      });
    // Only the field is bound here; the fragment sets the grid's adapter and item clicks in
    // initGV.
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = (GridView) view;
    view = finder.findRequiredView(source, R.id.aboutll, "field 'mAboutll' and method 'goAbout'");
    target.mAboutll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.feedbackll, "field 'mFeedbackll' and method 'goFeedBack'");
    target.mFeedbackll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goFeedBack();
        }
      });
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'goLoing'");
    target.mLoginBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goLoing();
        }
      });
    // The login and register texts are bound even though initView hides them for logged-in users;
    // a hidden view gets no taps.
    view = finder.findRequiredView(source, R.id.registBtn, "field 'mRegistBtn' and method 'goRegist'");
    target.mRegistBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goRegist();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_userinfo_icon, "field 'mEditUserinfoIcon'");
    target.mEditUserinfoIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = (TextView) view;
  }

  /**
   * Called from onDestroyView; after it, any access to these fields, including from a late network
   * callback, finds null.
   */
  public static void reset(MainmineFragment target) {
    target.mTitle = null;
    target.mHeadImg = null;
    target.mGv = null;
    target.mAboutll = null;
    target.mFeedbackll = null;
    target.mLoginBtn = null;
    target.mRegistBtn = null;
    target.mEditUserinfoIcon = null;
    target.mUserNameTv = null;
  }
}
