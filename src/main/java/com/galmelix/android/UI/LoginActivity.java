/*
 * Lets a user sign in with a phone and password or through a Weibo or WeChat account, then stores
 * the returned user and token and closes. Password login goes from onClick through checkInput,
 * which fills phoneTxt and passwordTxt, to doLogin. Third-party login sets currentLoginType and
 * asks ShareSDK for the profile, which arrives in onComplete. From there it is posted to handler,
 * mapped into a ReqOPenidLogin and sent by doLoginByOpenId. Both paths write to the shared
 * PreferenceManager and Constants.resLogin, and ask a running MainUI to refresh.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ReqLogin;
import com.galmelix.android.bean.ReqOPenidLogin;
import com.galmelix.android.bean.ReqPushAddDevice;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.D;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Both values act as the Message.what tag in handler and as the login type sent to the server
     * and to BindPhoneActivity: 0x100 is 256 for WeChat, and 0x101 is 257 for Weibo.
     */
    public static final int LOGIN_BY_WECHAT = 0x100;
    public static final int LOGIN_BY_WEIBO = 0x101;
    /**
     * Umeng social service created in onCreate. Only onActivityResult uses it, to pass SSO results
     * back.
     */
    UMSocialService mController;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.loginBtn)
    Button loginBtn;
    @InjectView(R.id.registBtn)
    Button mRegistBtn;

    /**
     * Trimmed input copied by checkInput. doLogin reads these fields, so checkInput must run
     * first.
     */
    private String passwordTxt;
    private String phoneTxt;
    /**
     * Set by sinaLogin or wechatLogin before authorizing. It is read again when the profile
     * arrives and when the openid request is built.
     */
    private int currentLoginType;


    /**
     * Plain entry point that starts the activity with no extras.
     */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection has to follow setContentView so the ids resolve, and it must come before
        // initViews, which uses the bound views.
        ButterKnife.inject(this);
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
        initViews();
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.login, this);
        // Both buttons route to this activity's onClick. The other three buttons are wired through
        // the @OnClick methods.
        loginBtn.setOnClickListener(this);
        mRegistBtn.setOnClickListener(this);
        // manager comes from the base class and must be set here, because both login callbacks
        // write the user to it.
        manager = PreferenceManager.getInstances(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                // checkInput returns true when a field is empty, so the request is sent only when
                // both fields have text.
                if (!checkInput()) {
                    doLogin();
                }
                break;
            case R.id.registBtn:
                // RegisterActivity is opened with action type "1" here and with "2" from findPsd.
                RegisterActivity.goRegWithActionType(this, "1", getString(R.string.register));
                break;
        }
    }

    private void doLogin() {
        ReqLogin req = new ReqLogin();
        req.setPhone(phoneTxt);
        // The password is sent through Device.md5, not as typed.
        req.setPassword(Device.md5(passwordTxt));
        APIMananger.doGet(this, "v1/user/login", req, new AbsResultCallback<ResEntity<UserBean>>() {
            @Override
            public void onSuccess(ResEntity<UserBean> res) {
                if (res.isSuccess()) {
                    manager.setPhone(phoneTxt);
                    manager.setToken(res.getData().getToken());
                    Constants.resLogin = res.getData();
                    manager.saveUserBean(res.getData());
                    // The screen closes before MainUI refreshes, and the refresh happens only if
                    // ControlActivity returns a MainUI instance.
                    finish();
                    if (ControlActivity.getActivity(MainUI.class) != null) {
                        ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                    }
                } else {
                    // On a failed response the server's message is shown and the user stays on
                    // this screen.
                    EasyToast.showShort(LoginActivity.this, res.getMsg());
                }

            }
        });
    }

    private boolean checkInput() {
        boolean isPass = false;
        // Whitespace is trimmed first, so a field of only spaces counts as empty: "  " becomes ""
        // and triggers the not_full_msg toast.
        phoneTxt = phone.getText().toString().trim();
        passwordTxt = password.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTxt) || TextUtils.isEmpty(passwordTxt)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            isPass = true;
        }

        return isPass;
    }

    @OnClick(R.id.forgetPsd)
    void findPsd() {
        RegisterActivity.goRegWithActionType(this, "2", getString(R.string.password_forget));
    }

    //第三方登陆开始.........................................................................
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.sinaBtn)
    void sinaLogin() {
        currentLoginType = LOGIN_BY_WEIBO;
        // authorize handles a null platform by showing a toast and returning.
        Platform pf = ShareSDK.getPlatform(this, SinaWeibo.NAME);

        authorize(pf);
    }

    @OnClick(R.id.wechatBtn)
    void wechatLogin() {
        currentLoginType = LOGIN_BY_WECHAT;
        Platform pf = ShareSDK.getPlatform(this, Wechat.NAME);
        authorize(pf);

    }

    private void authorize(Platform plat) {
        if (plat == null) {
            EasyToast.showShort(this,"plat is null");
            return;
        }

        if (plat.isAuthValid()) {
            plat.getDb().getUserId();
        }

        // The listener must be set before showUser so that this activity's onComplete, onError or
        // onCancel receive the outcome.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        // The profile fetched here arrives as a HashMap in onComplete.
        plat.showUser(null);

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        D.d(LoginActivity.class, "onComplete" + hashMap.toString());
        // The map is not handled here. It is posted to handler, tagged with currentLoginType, so
        // the request is built on the thread that created handler.
        Message message = new Message();
        message.what = currentLoginType;
        message.obj = hashMap;
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Errors and cancels only show a toast, and currentLoginType keeps its value until the
        // next button press.
        EasyToast.showShort(this,"onError " );
    }

    @Override
    public void onCancel(Platform platform, int action) {
        EasyToast.showShort(this,"onCancel " );
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
            // A message without a map is dropped, and any what other than the two login types
            // passes through the switch untouched.
            if (hashMap == null) return;
            switch (msg.what) {
                case LoginActivity.LOGIN_BY_WECHAT: {
                    ReqOPenidLogin entity = new ReqOPenidLogin();
                    // For WeChat, openid becomes the openid and unionid the code. sex, an Integer,
                    // is turned into text, so 1 gives "1".
                    String openId = (String) hashMap.get("openid");
                    String code = (String) hashMap.get("unionid");
                    String name = (String) hashMap.get("nickname");
                    String sex = "" + (Integer) hashMap.get("sex");
                    String headimgurl = (String) hashMap.get("headimgurl");
                    entity.setOpenid(openId);
                    entity.setCode(code);
                    entity.setName(name);
                    entity.setGender(sex);
                    entity.setHeadimgurl(headimgurl);

                    doLoginByOpenId(entity);
                    break;
                }

                case LoginActivity.LOGIN_BY_WEIBO: {
                    ReqOPenidLogin entity = new ReqOPenidLogin();

                    // Weibo uses its numeric id for both openid and code, so id 12345 gives
                    // "12345" for each. Gender "m" maps to "1" and every other value to "0".
                    int id = (Integer) hashMap.get("id");
                    String name = (String) hashMap.get("name");
                    String gender = (String) hashMap.get("gender");
                    gender = gender.equals("m") ? "1" : "0";
                    String avaterImg = (String) (hashMap.get("avatar_hd"));
                    entity.setOpenid(id + "");
                    entity.setCode(id + "");
                    entity.setGender(gender);
                    entity.setName(name);
                    entity.setHeadimgurl(avaterImg);

                    doLoginByOpenId(entity);

                    break;
                }

            }
        }
    };

    /**
     * Sends the push token stored by MainActivity.startUMPush, with the device id, model and OS
     * release, to device/bind. The reply is ignored.
     */
    private void bindToken(){
        ReqPushAddDevice req = new ReqPushAddDevice();
        req.setDevice_token(MainActivity.device_token);
        req.setImei(Device.getDeviceId(this));
        req.setDevice_name(Build.MODEL);
        req.setVersion(Build.VERSION.RELEASE);
        APIMananger.doGet(this, "device/bind", req, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon res) {

            }
        });
    }

    private void doLoginByOpenId(final ReqOPenidLogin entity) {

        // The type sent is the same tag used for the handler message, 256 or 257.
        entity.setType(currentLoginType);
        APIMananger.doGet(this, "v1/openid/login", entity, new AbsResultCallback<ResEntity<UserBean>>() {
            @Override
            public void onSuccess(ResEntity<UserBean> res) {
                if (res.isSuccess()) {
                    if (res.getData() != null) {
                        Constants.resLogin=res.getData();
                        manager.saveUserBean(res.getData());
                        // Unlike password login, the phone stored here is the username the server
                        // returns.
                        manager.setPhone(res.getData().getUsername());
                        manager.setToken(res.getData().getToken());
                        finish();
                        if (ControlActivity.getActivity(MainUI.class) != null) {
                            ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                        }
                    } else {
                        //没有数据 说明用户第一次通过微信或微博登录 帮助客户绑定手机号
                        BindPhoneActivity.goRegWithActionType(LoginActivity.this, getString(R.string.bindPhone),currentLoginType
                                ,entity.getOpenid(),entity.getCode());
                    }
                } else {
                    EasyToast.showShort(LoginActivity.this, res.getMsg());
                }

            }
        });
    }
}
