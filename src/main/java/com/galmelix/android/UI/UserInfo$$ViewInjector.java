/*
 * Connects the UserInfo screen's views to the activity. Six views are stored into its fields, and
 * eight clickable views get listeners that forward each tap to a matching UserInfo method. inject
 * looks up every view as required, so each of these ids must be present in the layout or the
 * lookup fails. reset clears only the six field references and leaves the click listeners attached
 * to their views.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Field and method binding for {@link UserInfo}.
 */
public class UserInfo$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UserInfo target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.head_bg, "field 'mHeadBg'");
        target.mHeadBg = (ImageView) view;
        // The birthday row is both stored and clickable, so one lookup serves the field and the
        // listener; the string only names them in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.birthdaylayout, "field 'mBirthdaylayout' and method 'selectBirthday'");
        target.mBirthdaylayout = (LinearLayout) view;
        // The listener captures target, which is why the parameter is final; the clicked view
        // passed in is ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.selectBirthday();
            }
        });
        view = finder.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'logout'");
        target.mLogout = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.logout();
            }
        });
        view = finder.findRequiredView(source, R.id.birthdayTv, "field 'mBirthdayTv'");
        target.mBirthdayTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (CustomTitle) view;
        // From here on, views are looked up only to attach a click handler and none is kept in a
        // field, which is why reset does not touch them.
        view = finder.findRequiredView(source, R.id.post_custom_clearance_ll, "method 'goPostClean'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.goPostClean();
            }
        });
        view = finder.findRequiredView(source, R.id.nickLayout, "method 'changeNick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.changeNick();
            }
        });
        view = finder.findRequiredView(source, R.id.changePassword, "method 'changePassword'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.changePassword();
            }
        });
        view = finder.findRequiredView(source, R.id.head_ll, "method 'changeHeadImg'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.changeHeadImg();
            }
        });
        view = finder.findRequiredView(source, R.id.leftBtn, "method 'back'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.genderLayout, "method 'selectGender'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.selectGender();
            }
        });
    }

    /**
     * Clears the six stored references so the activity no longer holds these views; listeners set
     * in inject stay on the views.
     */
    public static void reset(UserInfo target) {
        target.mAvatar = null;
        target.mHeadBg = null;
        target.mBirthdaylayout = null;
        target.mLogout = null;
        target.mBirthdayTv = null;
        target.mTitle = null;
    }
}
