/*
 * Drives the first step of both registration and password recovery. The user enters a phone number
 * and a picture code, requests an SMS code, then submits that code for verification. A 180-second
 * countdown blocks the send button after a successful send. Once the server accepts the code,
 * actionType decides whether phone and code go to the registration screen or the password-reset
 * screen.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqRegist;
import com.galmelix.android.bean.ReqResetPassword;
import com.galmelix.android.bean.ReqSendSmsCode;
import com.galmelix.android.bean.ReqVerifySmsCode;
import com.galmelix.android.bean.ResSendSmsCode;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.D;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

public class RegisterActivity extends BaseActivity {


    /**
     * This random key is created once in init with Device.getFixRandom(8) and is sent with each
     * SMS request for the whole life of the screen.
     */
    private String randomStrForPic;
    private String picTxt;
    /**
     * phoneTxt is refreshed only by checkInput on a send click. Verification and the next screens
     * reuse it, so they get the phone captured at the last send click, not the field's current
     * text.
     */
    private String phoneTxt;
    @InjectView(R.id.pic_num)
    EditText mPicNum;
    @InjectView(R.id.reg_pic_img)
    ImageView mRegPicImg;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.verifyCode)
    EditText verifyCode;
    @InjectView(R.id.sendVerifycodeBtn)
    TextView sendVerifycodeBtn;
    @InjectView(R.id.nextBtn)
    Button nextBtn;
    private String smCodeTxt;
    TimeCount mtTimeCount;
    /**
     * "1" selects registration and "2" selects password recovery in verifySmsCode. The value is
     * also sent as the SMS request's type. goReg leaves the default "1".
     */
    private String actionType = "1";
    private static final String ACTIONTYPE = "actiontype";


    public static void goReg(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void goRegWithActionType(Context context, String actionType, String title) {
        Intent goIntent = new Intent(context, RegisterActivity.class);
        goIntent.putExtra("data_extra", title);
        goIntent.putExtra(ACTIONTYPE, actionType);
        context.startActivity(goIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        sendVerifycodeBtn.setOnClickListener(this);
        Intent comeIntent = getIntent();
        if (comeIntent.getStringExtra("data_extra") != null) {
            // actionType is read only when a title is present. If the title is present but the
            // ACTIONTYPE extra is missing, actionType becomes null and neither branch in
            // verifySmsCode runs.
            actionType = comeIntent.getStringExtra(ACTIONTYPE);
            mTitle.setmTitleText(comeIntent.getStringExtra("data_extra"), this);
        }
        nextBtn.setOnClickListener(this);
        randomStrForPic = Device.getFixRandom(8);
    }

    private void loadPic() {
        String url = "http://captcha.example/captcha?r=" + randomStrForPic;
        D.d(RegisterActivity.class, url);
        Picasso.with(this).load(url)
                .config(Bitmap.Config.RGB_565)
                .config(Bitmap.Config.RGB_565)
                .into(mRegPicImg);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sendVerifycodeBtn:
                //发送验证码给手机号
                if (!checkInput()) {
                    // A new timer of 180000 ms, ticking every 1000 ms, is built on each click but
                    // started only in the success callback, so a failed send leaves the button
                    // usable.
                    mtTimeCount = new TimeCount(180000, 1000);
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

    private boolean checkSmsCode() {
        smCodeTxt = verifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(smCodeTxt)) {
            EasyToast.showShort(RegisterActivity.this, R.string.not_full_msg);
            return true;
        }

        return false;
    }

    private boolean checkInput() {
        phoneTxt = phone.getText().toString().trim();
        picTxt = mPicNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTxt)) {
            EasyToast.showShort(RegisterActivity.this, R.string.not_full_msg);
            return true;
        }

        return false;
    }

    private void verifySmsCode() {
        ReqVerifySmsCode reqVerifySmsCode = new ReqVerifySmsCode();
        reqVerifySmsCode.setPhone(phoneTxt);
        reqVerifySmsCode.setScode(smCodeTxt);
        APIMananger.doGet(this, "sms/verify", reqVerifySmsCode, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon resCommon) {
                // A rejected code shows the server's message and the user stays on this screen.
                if (resCommon.isSuccess()) {
                    if ("1".equals(actionType))     //注册
                    {
                        goRegist();
                    } else if ("2".equals(actionType))          //找回密码
                    {
                        goFindPsd();
                    }
                } else {
                    EasyToast.showShort(RegisterActivity.this, resCommon.getMsg());
                }
            }
        });
    }

    /**
     * Phone and SMS code are passed on as a serialized request, and the next screen supplies the
     * new password.
     */
    private void goFindPsd() {
        ReqResetPassword reqResetPassword = new ReqResetPassword();
        reqResetPassword.setPhone(phoneTxt);
        reqResetPassword.setScode(smCodeTxt);
        ForgetPsdSetPasswordActivity.goWithSeriable(RegisterActivity.this, ForgetPsdSetPasswordActivity.class, reqResetPassword);
    }

    private void goRegist() {
        ReqRegist reqRegist = new ReqRegist();
        reqRegist.setPhone(phoneTxt);
        reqRegist.setScode(smCodeTxt);
        RegisterSetPasswordActivity.goWithSeriable(RegisterActivity.this, RegisterSetPasswordActivity.class, reqRegist);
    }


    private void doSendSmsCoe() {
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.setPhone(phoneTxt);
        reqSendSmsCode.setR(randomStrForPic);
        reqSendSmsCode.setVcode(picTxt);
        reqSendSmsCode.setType(actionType);
        APIMananger.doGet(this, "sms/send", reqSendSmsCode, new AbsResultCallback<ResEntity<ResSendSmsCode>>() {
            @Override
            public void onSuccess(ResEntity<ResSendSmsCode> resSendSmsCode) {
                if (resSendSmsCode.isSuccess()) {
                    // The countdown starts and further sends are blocked until onFinish makes the
                    // button clickable again.
                    mtTimeCount.start();
                    sendVerifycodeBtn.setClickable(false);
                } else {
                    EasyToast.showShort(RegisterActivity.this, resSendSmsCode.getMsg());
                }
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendVerifycodeBtn.setText(getString(R.string.send_verifycode));
            sendVerifycodeBtn.setTextColor(getResources().getColor(R.color.red_deep));
            sendVerifycodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division; for example, 179400 ms left displays 179.
            sendVerifycodeBtn.setText(getString(R.string.time_count_start) + millisUntilFinished / 1000 + getString(R.string.time_count_end));
            sendVerifycodeBtn.setTextColor(getResources().getColor(R.color.unpress_btn));
        }
    }


    public void serviceTerms(View v)
    {

    }
    public void protocolTerms(View v)
    {

    }

   @OnClick(R.id.registProtocol)
    void goRegistProtocol() {
        // Opens ProtocolActivity with the registration title and REGISTPROTOCOL (2) as the type
        // sent to the protocol endpoint.
        ProtocolActivity.goHereWithTitle(getString(R.string.regist_title), ProtocolActivity.REGISTPROTOCOL, RegisterActivity.this);
    }

}
