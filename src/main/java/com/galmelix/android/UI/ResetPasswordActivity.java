/*
 * Changes the logged-in user's password. The next button calls resetPsd, which validates the three
 * fields and then sends the hashed old and new passwords with the stored phone and token. On
 * success the screen closes; otherwise the server message is shown.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqResetPassword;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.CustomTitle;

public class ResetPasswordActivity extends BaseActivity {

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
    /**
     * checkInput takes this snapshot of the three fields, and doResetPsd sends it.
     */
    private String originPsd, newPsd, newPsdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // The phone and token read in doResetPsd come from this manager, so a login must have
        // stored them first.
        manager = PreferenceManager.getInstances(ResetPasswordActivity.this);
        mTitle.setmTitleText(R.string.reset_psd, this);
    }


    @OnClick(R.id.nextBtn)
    void resetPsd() {
        if (!checkInput()) {
            doResetPsd();
        }
    }

    /**
     * Returns true, with a toast, on any empty field, mismatched new passwords or a blank inside
     * the new password. Only the old password is trimmed; the new ones are compared exactly as
     * typed.
     */
    private boolean checkInput() {
        originPsd = mOriginPsd.getText().toString().trim();
        newPsd = mNewPsd.getText().toString();
        newPsdAgain = mNewPsdAgain.getText().toString();

        if (TextUtils.isEmpty(originPsd) || TextUtils.isEmpty(newPsd) || TextUtils.isEmpty(newPsdAgain)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            return true;
        }
        if (!newPsd.equals(newPsdAgain)) {
            EasyToast.showShort(this, R.string.not_same_msg);
            return true;
        } else if (StringUtil.hasEmptyStrInString(newPsdAgain)) {
            EasyToast.showShort(this, R.string.empty_str_not_allowed);
            return true;
        }
        return false;
    }

    private void doResetPsd() {
        ReqResetPassword reqResetPassword = new ReqResetPassword();
        // Both passwords pass through Device.md5 before sending, the same call registration and
        // login use.
        reqResetPassword.setPassword(Device.md5(newPsdAgain));
        reqResetPassword.setPassword_old(Device.md5(originPsd));
        reqResetPassword.setPhone(manager.getPhone());
        reqResetPassword.setToken(manager.getToken());
        APIMananger.doGet(this, "v1/user/resetpwd", reqResetPassword, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon resCommon) {
                if (resCommon.isSuccess()) {
                    // The screen closes only on success; on failure the fields stay filled for
                    // another attempt.
                    ResetPasswordActivity.this.finish();
                } else {
                    EasyToast.showShort(ResetPasswordActivity.this, resCommon.getMsg());
                }
            }
        });
    }

}
