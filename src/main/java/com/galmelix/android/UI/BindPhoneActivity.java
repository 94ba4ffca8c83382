/*
 * Screen that links a phone number to an account signed in through a third-party openid, sending
 * and checking an SMS code before calling the bind service. Tapping send reads the phone and
 * picture-code fields into phoneTxt and picTxt, and tapping next reads the SMS code into
 * smCodeTxt; these saved strings, not the live fields, go into each request. A successful send
 * starts a 180-second TimeCount that locks the send button. A verified code leads to bindUser,
 * which either opens the password screen for a new user or stores the login and returns to MainUI.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ReqBindUser;
import com.galmelix.android.bean.ReqRegist;
import com.galmelix.android.bean.ReqResetPassword;
import com.galmelix.android.bean.ReqSendSmsCode;
import com.galmelix.android.bean.ReqVerifySmsCode;
import com.galmelix.android.bean.ResSendSmsCode;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;

public class BindPhoneActivity extends BaseActivity {
    private String actionType = "1";
    private static final String OPENID = "openid";
    private String openId;
    private static final String CODE = "code";
    private String code;
    private static final String ACTIONTYPE = "actiontype";
    /**
     * Login source sent as the bind request's type; it is set only from the actiontype extra in
     * init.
     */
    private Integer type;

    private String phoneTxt;
    private String picTxt;
    private String smCodeTxt;

    /**
     * Random string sent as r with the SMS request, next to the picture code typed in mPicNum; it
     * stays null unless init takes the bind branch.
     */
    private String randomStrForPic;

    public static void goReg(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    /**
     * Puts the title, action type, openid and code into the intent; init enables the bind flow
     * only when the title is non-null, so callers must pass one for next to work.
     */
    public static void goRegWithActionType(Context context, String titleStr, int actionType, String openId, String code) {
        Intent goIntent = new Intent(context, BindPhoneActivity.class);
        goIntent.putExtra("data_extra", titleStr);
        goIntent.putExtra(ACTIONTYPE, actionType);
        goIntent.putExtra(OPENID, openId);
        goIntent.putExtra(CODE, code);
        context.startActivity(goIntent);
    }

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.phone)
    EditText phone;
    //图片验证框
    @InjectView(R.id.pic_num)
    EditText mPicNum;
    //验证码框
    @InjectView(R.id.verifyCode)
    EditText verifyCode;
    //图片验证码显示
    @InjectView(R.id.reg_pic_img)
    ImageView mRegPicImg;
    @InjectView(R.id.sendVerifycodeBtn)
    TextView sendVerifycodeBtn;
    @InjectView(R.id.nextBtn)
    Button nextBtn;

    /**
     * Replaced on every accepted send tap before the request goes out, so the success callback
     * always starts the timer made for that tap.
     */
    TimeCount mtTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must come before init, which reads the injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        manager = PreferenceManager.getInstances(this);
        sendVerifycodeBtn.setOnClickListener(this);

        Intent comeIntent = getIntent();
        //判断从哪里跳转过来, 如果传值就是绑定手机号
        if (comeIntent.getStringExtra("data_extra") != null) {
            //初始化数据
            mTitle.setmTitleText(comeIntent.getStringExtra("data_extra"), this);
            // Only in this branch are code, openid, type, the next-button listener and the picture
            // random string set; a plain goReg start leaves them null and taps on next do nothing.
            code = comeIntent.getStringExtra(CODE);
            openId = comeIntent.getStringExtra(OPENID);
            // Falls back to LoginActivity.LOGIN_BY_WEIBO when no actiontype extra was sent;
            // goRegWithActionType stores it as an int, which is why getIntExtra reads it.
            type = comeIntent.getIntExtra(ACTIONTYPE, LoginActivity.LOGIN_BY_WEIBO);
            nextBtn.setOnClickListener(this);

            /**
             * 获取图片验证码用的随机字符串
             */
            randomStrForPic = Device.getFixRandom(8);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both check methods return true on bad input, so each action runs only when its check
        // returns false.
        switch (v.getId()) {
            case R.id.sendVerifycodeBtn:
                //获取验证码操作
                if (!checkInput()) {
                    // 180 * 1000 ms with a 1000 ms tick gives a three-minute lockout counted down
                    // one second at a time.
                    mtTimeCount = new TimeCount(180 * 1000, 1000);
                    doSendSmsCoe();
                }
                break;
            case R.id.nextBtn:
                if (!checkSmsCode()) {

                    verifySmsCode();
                }

                break;
        }
    }

    /**
     * Reads the typed SMS code, trimmed, into smCodeTxt and shows the not-full message when it is
     * empty; returning true means the input is rejected.
     */
    private boolean checkSmsCode() {

        smCodeTxt = verifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(smCodeTxt)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            return true;
        }
        return false;
    }

    //判断输入框消息
    private boolean checkInput() {
        // Only an empty phone rejects the input; the picture code is stored in picTxt even when
        // empty and left for the server to judge.
        boolean result = false;
        phoneTxt = phone.getText().toString().trim();
        picTxt = mPicNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTxt)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            result = true;
        }
        return result;
    }

    /**
     * Sends the saved phone and code to sms/verify; only a success reply goes on to bindUser, and
     * a failure shows the server's message. phoneTxt comes from the last send tap, not from what
     * the phone field holds at this moment.
     */
    private void verifySmsCode() {
        ReqVerifySmsCode reqVerifySmsCode = new ReqVerifySmsCode();
        reqVerifySmsCode.setPhone(phoneTxt);
        reqVerifySmsCode.setScode(smCodeTxt);
        APIMananger.doGet(this, "sms/verify", reqVerifySmsCode, new AbsResultCallback<ResEntityCommon>() {

            @Override
            public void onSuccess(ResEntityCommon entity) {
                if (entity.isSuccess()) {
                    /**
                     * 绑定，更新用户信息
                     */
                    bindUser();
                } else {
                    EasyToast.showShort(BindPhoneActivity.this, entity.getMsg());
                }
            }
        });
    }

    /**
     * 绑定或更新用户
     */
    private void bindUser() {
        // Combines the SMS code and phone with the code, openid and type taken from the launch
        // intent.
        ReqBindUser reqBindUser = new ReqBindUser();
        reqBindUser.setScode(smCodeTxt);
        reqBindUser.setCode(code);
        reqBindUser.setOpenid(openId);
        reqBindUser.setType(type);
        reqBindUser.setPhone(phoneTxt);
        APIMananger.doGet(this, "v1/openid/bind", reqBindUser, new AbsResultCallback<ResEntity<UserBean>>() {

            @Override
            public void onSuccess(ResEntity<UserBean> entity) {
                // A failed reply, or one without data, ends here without any message to the user.
                if (entity.isSuccess()) {
                    if (entity.getData() != null) {
                        UserBean bean = entity.getData();
                        // Any is_new value other than 1 is treated as an existing account, and the
                        // returned login replaces the stored one.
                        if (1 == bean.getIs_new()) {
                            //没有注册过
                            BindUserSetPasswordActivity.goWithSeriable(BindPhoneActivity.this, BindUserSetPasswordActivity.class, bean);
                        } else {
                            //已经注册过,直接进入,覆盖登陆信息
                            Constants.resLogin = bean;
                            //登陆返回的token
                            String token = bean.getToken();
                            // Token, user and phone are saved before the other activities close,
                            // so MainUI's refresh below sees the new login.
                            manager.setToken(token);
                            manager.saveUserBean(bean);
                            manager.setPhone(phoneTxt);
                            //结束所有其他的activity
                            ControlActivity.closeAllActivityExcept(MainUI.class);
                            // refresh is called only when ControlActivity still tracks a MainUI
                            // instance.
                            if (ControlActivity.getActivity(MainUI.class) != null) {
                                ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                            }
                        }
                    }
                }
            }
        });
    }


    //找回密码,设置新密码
    private void goFindPsd() {
        ReqResetPassword reqResetPassword = new ReqResetPassword();
        reqResetPassword.setPhone(phoneTxt);
        reqResetPassword.setScode(smCodeTxt);
        ForgetPsdSetPasswordActivity.goWithSeriable(this, ForgetPsdSetPasswordActivity.class, reqResetPassword);
    }

    //注册,设置密码
    private void goRegist() {
        ReqRegist reqRegist = new ReqRegist();
        reqRegist.setPhone(phoneTxt);
        reqRegist.setScode(smCodeTxt);
        RegisterSetPasswordActivity.goWithSeriable(this, RegisterSetPasswordActivity.class, reqRegist);
    }

    private void doSendSmsCoe() {
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.setPhone(phoneTxt);
        // r and vcode carry the random string and the picture code the user typed, and the server
        // checks them together; type is fixed at "2" for every send from this screen.
        reqSendSmsCode.setR(randomStrForPic);
        reqSendSmsCode.setVcode(picTxt);
        //绑定手机号.验证码类型
        reqSendSmsCode.setType("2");
        APIMananger.doGet(this, "sms/send", reqSendSmsCode, new AbsResultCallback<ResEntity<ResSendSmsCode>>() {

            @Override
            public void onSuccess(ResEntity<ResSendSmsCode> entity) {
                if (entity.isSuccess()) {

                    // The button is locked only after the server accepts the send, so a failed
                    // send can be retried at once.
                    mtTimeCount.start();
                    sendVerifycodeBtn.setClickable(false);
                } else {
                    EasyToast.showShort(BindPhoneActivity.this, entity.getMsg());
                }
            }
        });
    }


    public void serviceTerms(View v) {

    }

    public void protocolTerms(View v) {

    }


    /**
     * Inner class so it can update sendVerifycodeBtn directly while the countdown runs.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send label and colour and unlocks the button, undoing what the send
            // success and onTick changed.
            sendVerifycodeBtn.setText(getString(R.string.send_verifycode));
            sendVerifycodeBtn.setTextColor(getResources().getColor(R.color.red_deep));

            sendVerifycodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left between two string resources; for example, 179400 ms
            // left shows 179, because the division truncates.
            sendVerifycodeBtn.setText(getString(R.string.time_count_start) + millisUntilFinished / 1000 + getString(R.string.time_count_end));
            sendVerifycodeBtn.setTextColor(getResources().getColor(R.color.unpress_btn));

        }
    }

}
