/*
 * Last step of password recovery: the user types a new password twice, and when both entries are
 * non-empty and equal, the request object from the previous screen gets the MD5 of the password
 * and is sent to the reset endpoint. The click handler runs checkPassword first, which stores the
 * trimmed texts in fields that doFindPsd then reads, so the two must run in that order. On a
 * successful reply both the registration screen and this one are closed.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqResetPassword;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;

public class ForgetPsdSetPasswordActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.passwordConfirm)
    EditText passwordConfirm;
    @InjectView(R.id.completeBtn)
    Button completeBtn;

    /**
     * Filled by checkPassword on each click; doFindPsd relies on the values from that same click.
     */
    private String passwordTxt;
    private String passwordConfirmTxt;

    private ReqResetPassword reqResetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_set_password);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // Request built by the earlier screen and passed under the "data_extra" key; only its
        // password is set here.
        reqResetPassword = (ReqResetPassword) getIntent().getSerializableExtra("data_extra");
        mTitle.setmTitleText(R.string.set_password,this);
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkPassword())
                    doFindPsd();
            }
        });
    }

    /**
     * Returns true when the input is invalid (empty or not matching).
     */
    private boolean checkPassword() {
        // Starts as invalid and is cleared only when both fields are filled and equal.
        boolean state = true;
        passwordTxt = password.getText().toString().trim();
        passwordConfirmTxt = passwordConfirm.getText().toString().trim();
        if(TextUtils.isEmpty(passwordTxt)||TextUtils.isEmpty(passwordConfirmTxt)){
            EasyToast.showShort(this, R.string.not_full_msg);
        }else if(!passwordConfirmTxt.equals(passwordTxt)){
            EasyToast.showShort(this, R.string.not_same_msg);
        }else{
            state = false;
        }
        return state;
    }

    private void doFindPsd(){
        // Both texts are equal at this point, so hashing the confirm text gives the same result as
        // hashing the password.
        reqResetPassword.setPassword(Device.md5(passwordConfirmTxt));
        APIMananger.doGet(this, "v1/user/resetpwd", reqResetPassword, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                // The server message is shown for failures as well as for success.
                EasyToast.showShort(ForgetPsdSetPasswordActivity.this, entity.getMsg());
                if(entity.isSuccess()){
                    ControlActivity.closeActivity(RegisterActivity.class);
                    finish();
                }
            }
        });
    }
}
