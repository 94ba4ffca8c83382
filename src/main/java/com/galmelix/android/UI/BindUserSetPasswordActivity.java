/*
 * Lets a user set a password and then stores that user as the current login. A UserBean read from
 * the data_extra extra supplies the phone and token for the request. resetPsd validates the two
 * new-password fields and only then calls doResetPsd. On success the bean is saved and every
 * activity except MainUI is closed.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ReqResetPassword;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.CustomTitle;

public class BindUserSetPasswordActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.originPsd)
    EditText mOriginPsd;
    @InjectView(R.id.newPsd)
    EditText mNewPsd;
    @InjectView(R.id.newPsdAgain)
    EditText mNewPsdAgain;
    @InjectView(R.id.nextBtn)
    Button mNextBtn;

    private String originPsd;
    private String newPsd;
    private String newPsdAgain;

    /**
     * Must be present in the intent; doResetPsd reads its username and token without a null check.
     */
    UserBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binduser_reset_password);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        manager = PreferenceManager.getInstances(this);
        mTitle.setmTitleText(R.string.set_psd, this);
        bean = (UserBean) getIntent().getSerializableExtra("data_extra");

    }

    
    @OnClick(R.id.nextBtn)
    void resetPsd() {
        if (!checkInput()) {

            doResetPsd();
        }
    }

    /**
     * Returns true on rejection, checking in order: either field empty, fields differ, then
     * StringUtil.hasEmptyStrInString on the repeat; both fields are equal by then, so checking one
     * covers both. Passwords are not trimmed, unlike the phone on the bind screen.
     */
    private boolean checkInput() {
        boolean result = false;
        originPsd = "PLACEHOLDER_DEFAULT_PASSWORD";
        newPsd = mNewPsd.getText().toString();
        newPsdAgain = mNewPsdAgain.getText().toString();
        if (TextUtils.isEmpty(newPsd) || TextUtils.isEmpty(newPsdAgain)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            result = true;
        } else {
            if (!newPsd.equals(newPsdAgain)) {
                EasyToast.showShort(this, R.string.not_same_msg);
                result = true;
            } else if (StringUtil.hasEmptyStrInString(newPsdAgain)) {
                EasyToast.showShort(this, R.string.empty_str_not_allowed);
                result = true;
            }
        }
        return result;
    }

    private void doResetPsd() {
        ReqResetPassword reqResetPassword = new ReqResetPassword();
        // Both passwords are hashed with Device.md5 before sending, and the bean's username is
        // sent as the phone.
        reqResetPassword.setPassword(Device.md5(newPsdAgain));
        reqResetPassword.setPassword_old(Device.md5(originPsd));
        reqResetPassword.setPhone(bean.getUsername());
        reqResetPassword.setToken(bean.getToken());
        APIMananger.doGet(this, "v1/user/resetpwd", reqResetPassword, new AbsResultCallback<ResEntityCommon>() {

            @Override
            public void onSuccess(ResEntityCommon entity) {
                // Saves the same login state as the existing-user path in
                // BindPhoneActivity.bindUser, then closes the other screens and refreshes MainUI
                // if it is still open.
                if (entity.isSuccess()) {
                    //保存登陆信息
                    Constants.resLogin = bean;
                    manager.setPhone(bean.getUsername());
                    manager.setToken(bean.getToken());
                    manager.saveUserBean(bean);

                    ControlActivity.closeAllActivityExcept(MainUI.class);
                    if (ControlActivity.getActivity(MainUI.class) != null) {
                        ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                    }
                } else {
                    EasyToast.showShort(BindUserSetPasswordActivity.this, entity.getMsg());
                }
            }
        });
    }
}
