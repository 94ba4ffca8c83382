/*
 * Finishes registration. It takes the phone and SMS code passed in as a ReqRegist, validates the
 * two password fields, registers with the hashed password and then logs straight in with the same
 * credentials. A successful login stores phone, token and user data in the preference manager and
 * in Constants.resLogin, closes other screens except MainUI and asks MainUI to refresh.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ReqLogin;
import com.galmelix.android.bean.ReqRegist;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.StringUtil;
import com.galmelix.android.widget.CustomTitle;

public class RegisterSetPasswordActivity extends BaseActivity {



    private String passwordTxt;
    private String passwordConfirmTxt;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.passwordConfirm)
    EditText passwordConfirm;
    @InjectView(R.id.completeBtn)
    Button completeBtn;
    /**
     * The intent delivers this object under "data_extra" already holding phone and SMS code;
     * doRegist adds the password before sending it.
     */
    private ReqRegist reqRegist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_set_password);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // manager must be set here because doLogin writes the session into it.
        manager = PreferenceManager.getInstances(this);
        reqRegist = (ReqRegist) getIntent().getSerializableExtra("data_extra");
        mTitle.setmTitleText(R.string.set_password, this);
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPassword())        //数据合法性检测
                {
                    doRegist();
                }
            }
        });
    }


    /**
     * Returns true, after a toast, when either field is empty, the two differ, or the confirmation
     * contains a blank. A false result lets doRegist run. Only the first field is trimmed, so "abc
     * " in the confirmation does not equal "abc".
     */
    private boolean checkPassword() {
        passwordTxt = password.getText().toString().trim();
        passwordConfirmTxt = passwordConfirm.getText().toString();
        if (TextUtils.isEmpty(passwordTxt) || TextUtils.isEmpty(passwordConfirmTxt)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            return true;
        }
        if (!passwordConfirmTxt.equals(passwordTxt)) {
            EasyToast.showShort(RegisterSetPasswordActivity.this, R.string.not_same_msg);
            return true;
        } else if (StringUtil.hasEmptyStrInString(passwordConfirmTxt)) {
            EasyToast.showShort(RegisterSetPasswordActivity.this, R.string.empty_str_not_allowed);
            return true;
        }


        return false;
    }


    private void doRegist() {
        // The confirmation is hashed here and passwordTxt is hashed in doLogin. The equality check
        // makes the two hashes identical.
        reqRegist.setPassword(Device.md5(passwordConfirmTxt));
        APIMananger.doGet(this, "v1/user/register", reqRegist, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon resRegist) {
                if (resRegist.isSuccess()) {
                    doLogin();
                } else {
                    EasyToast.showShort(RegisterSetPasswordActivity.this, resRegist.getMsg());
                }
            }
        });
    }


    //login here again
    private void doLogin() {
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.setPhone(reqRegist.getPhone());
        reqLogin.setPassword(Device.md5(passwordTxt));
        // This runs only after registration succeeded, so a login failure shows the server message
        // even though the account was created.
        APIMananger.doGet(this, "v1/user/login", reqLogin, new AbsResultCallback<ResEntity<UserBean>>() {
            @Override
            public void onSuccess(ResEntity<UserBean> resLogin) {
                if (resLogin.isSuccess()) {


                    manager.setPhone(reqRegist.getPhone());
                    manager.setToken(resLogin.getData().getToken());
                    Constants.resLogin = resLogin.getData();

                    manager.saveUserBean(resLogin.getData());
                    // The session is saved first, so other screens close and MainUI refreshes only
                    // once the new phone, token and user are stored.
                    ControlActivity.closeAllActivityExcept(MainUI.class);
                    // When no MainUI instance is returned, no refresh happens.
                    if(ControlActivity.getActivity(MainUI.class)!=null)
                    {
                        ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                    }


                } else {
                    EasyToast.showShort(RegisterSetPasswordActivity.this, resLogin.getMsg());
                }
            }
        });
    }


}
