/*
 * Drives the account screens under Robolectric by typing into their fields and clicking their
 * buttons, then checks toasts, which screens finish and what the Mine tab shows. Replies come from
 * the server at ApiServer.start(), which also supplies the SMS code for a phone. Several tests
 * create or sign in accounts directly over HTTP with signUp, login and logIn, skipping the
 * screens, and later read the stored user back to check what the screens saved. Each test that
 * registers an account uses a different phone number, while 13800000000 with 123456 is expected to
 * exist already as 示例用户.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galmelix.android.UI.BindPhoneActivity;
import com.galmelix.android.UI.BindUserSetPasswordActivity;
import com.galmelix.android.UI.ForgetPsdSetPasswordActivity;
import com.galmelix.android.UI.LoginActivity;
import com.galmelix.android.UI.MainPageAttentionFragment;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.ProtocolActivity;
import com.galmelix.android.UI.RegisterActivity;
import com.galmelix.android.UI.RegisterSetPasswordActivity;
import com.galmelix.android.UI.ResetPasswordActivity;
import com.galmelix.android.UI.UserInfo;
import com.galmelix.android.UI.UserInfoChangeMsgActivity;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import api.example.ApiServer;

/** Sign-in, registration, passwords, profile and logout, from the Mine tab. */
public class AccountTest extends AppTest {

    @Test
    public void loginFromTheMineTab() {
        MainUI main = mineTab();
        View mine = main.getMainmineFragment().getView();
        mine.findViewById(R.id.loginBtn).performClick();
        LoginActivity login = next(main, LoginActivity.class);

        // An empty form is refused without a server call, so the toast is checked at once; the
        // wrong password needs the reply and is waited for.
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(string(R.string.not_full_msg), lastToast());
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "654321");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("wrong password", () -> "密码错误".equals(lastToast()));

        type(login, R.id.password, "123456");
        login.findViewById(R.id.loginBtn).performClick();
        // A good login finishes LoginActivity, and the Mine tab then swaps the login button for
        // the grid and the account's name.
        waitFor("login", login::isFinishing);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.gv).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.loginBtn).getVisibility());
        assertEquals("示例用户", ((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString());
    }

    /** Reached from a login screen while the Mine tab was never opened. */
    @Test
    public void registerChecksTheCodeAndPasswordsThenLogsIn() {
        // MainUI is started first so the test can later show that finishing registration closes
        // the login screens but not MainUI.
        MainUI main = start(MainUI.class);
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.registBtn).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        assertFalse("no picture captcha", register.findViewById(R.id.pic_num).isShown());

        register.findViewById(R.id.registProtocol).performClick();
        ProtocolActivity protocol = next(register, ProtocolActivity.class);
        // The protocol text arrives asynchronously, so the test waits for it to become non-empty.
        waitFor("protocol", () -> ((TextView) protocol.findViewById(R.id.protocolTxt)).length() > 0);

        String phone = "13908080001";
        sendCode(register, phone);
        // The code is sent first, so "000000" is refused by the server as a wrong code rather than
        // as a missing one.
        enterCode(register, "000000");
        waitFor("wrong code refused", () -> "验证码错误".equals(lastToast()));
        enterCode(register, ApiServer.smsCode(phone));
        nextScreen(register);
        RegisterSetPasswordActivity set = next(register, RegisterSetPasswordActivity.class);
        type(set, R.id.password, "abc123");
        // Passwords that differ are refused locally with not_same_msg, and a password containing a
        // space with empty_str_not_allowed.
        type(set, R.id.passwordConfirm, "abc124");
        set.findViewById(R.id.completeBtn).performClick();
        assertEquals(string(R.string.not_same_msg), lastToast());
        type(set, R.id.password, "abc 123");
        type(set, R.id.passwordConfirm, "abc 123");
        set.findViewById(R.id.completeBtn).performClick();
        assertEquals(string(R.string.empty_str_not_allowed), lastToast());

        type(set, R.id.password, "abc123");
        type(set, R.id.passwordConfirm, "abc123");
        set.findViewById(R.id.completeBtn).performClick();
        waitFor("registered", set::isFinishing);
        // Registration logs the new account in and closes the register and login screens together.
        assertTrue(register.isFinishing() && login.isFinishing());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.mainMineRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new account with no nickname shows its phone number as the name on the Mine tab.
        assertEquals(phone, ((TextView) main.getMainmineFragment().getView().findViewById(R.id.user_name_tv)).getText().toString());
    }

    /** goReg opens the screen with no title or action type: it registers all the same. */
    @Test
    public void plainRegisterScreenGoesOnToThePassword() {
        LoginActivity login = start(LoginActivity.class);
        RegisterActivity.goReg(login);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = "13908080007";
        sendCode(register, phone);
        enterCode(register, ApiServer.smsCode(phone));
        nextScreen(register);
        // The screen opening is enough: the code check passed without a title or action type.
        next(register, RegisterSetPasswordActivity.class);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = "13908080002";
        // The account exists only on the server; the screens then replace its password through the
        // forgot-password path.
        signUp(phone, "old123");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forgetPsd).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        sendCode(register, phone);
        enterCode(register, ApiServer.smsCode(phone));
        nextScreen(register);
        ForgetPsdSetPasswordActivity set = next(register, ForgetPsdSetPasswordActivity.class);
        type(set, R.id.password, "new123");
        type(set, R.id.passwordConfirm, "new123");
        set.findViewById(R.id.completeBtn).performClick();
        waitFor("reset", set::isFinishing);
        // Only the reset screens finish; the login screen stays open and is used below to prove
        // the old password no longer works.
        assertTrue(register.isFinishing());

        type(login, R.id.phone, phone);
        type(login, R.id.password, "old123");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("old password refused", () -> "密码错误".equals(lastToast()));
        type(login, R.id.password, "new123");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("login with the new password", login::isFinishing);
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        String phone = "13908080003";
        signUp(phone, "old123");
        logIn(phone, "old123");
        UserInfo info = userInfo(mineTab());
        info.findViewById(R.id.changePassword).performClick();
        ResetPasswordActivity reset = next(info, ResetPasswordActivity.class);
        type(reset, R.id.originPsd, "wrong1");
        type(reset, R.id.newPsd, "new123");
        type(reset, R.id.newPsdAgain, "new123");
        reset.findViewById(R.id.nextBtn).performClick();
        waitFor("old password refused", () -> "原密码错误".equals(lastToast()));

        type(reset, R.id.originPsd, "old123");
        reset.findViewById(R.id.nextBtn).performClick();
        waitFor("changed", reset::isFinishing);
        // Checked against the server directly, where code 0 means success.
        assertEquals(0, login(phone, "new123").getIntValue("code"));
        assertTrue(login(phone, "old123").getIntValue("code") != 0);
    }

    @Test
    public void wechatSignInBindsANewAccountThenSignsInAtOnce() {
        MainUI main = mineTab();
        View mine = main.getMainmineFragment().getView();
        mine.findViewById(R.id.loginBtn).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        // The first sign-in with this button has no linked account, so it leads to binding a
        // phone.
        login.findViewById(R.id.wechatBtn).performClick();
        nextScreen(login);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        assertFalse("no picture captcha", bind.findViewById(R.id.pic_num).isShown());
        String phone = "13908080004";
        sendCode(bind, phone);
        enterCode(bind, ApiServer.smsCode(phone));
        nextScreen(bind);
        BindUserSetPasswordActivity set = next(bind, BindUserSetPasswordActivity.class);
        // Binding an unknown phone creates the account, so only the new password fields are shown.
        assertFalse("a new account has no old password", set.findViewById(R.id.originPsd).isShown());
        type(set, R.id.newPsd, "pwd123");
        type(set, R.id.newPsdAgain, "pwd123");
        set.findViewById(R.id.nextBtn).performClick();
        waitFor("password set", set::isFinishing);
        assertTrue(bind.isFinishing() && login.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(phone, ((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals(0, login(phone, "pwd123").getIntValue("code"));

        // Logs out without the screens, then signs in with the same button again.
        PreferenceManager.getInstances(main).logout();
        main.refresh();
        mine.findViewById(R.id.loginBtn).performClick();
        LoginActivity again = next(main, LoginActivity.class);
        again.findViewById(R.id.wechatBtn).performClick();
        waitFor("signed in", again::isFinishing);
        // The second sign-in is already linked, so LoginActivity finishes without starting a bind
        // screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.gv).getVisibility());
        assertEquals(phone, ((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString());
    }

    /** An existing account is bound at once, without setting a password, and MainUI stays. */
    @Test
    public void weiboSignInBindsAnExistingAccount() {
        String phone = "13908080005";
        signUp(phone, "pwd123");
        MainUI main = mineTab();
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.sinaBtn).performClick();
        nextScreen(login);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        sendCode(bind, phone);
        enterCode(bind, ApiServer.smsCode(phone));
        // The bind screen finishes straight after the code is accepted, with no password screen.
        waitFor("bound", bind::isFinishing);
        assertFalse(main.isFinishing());
        assertEquals(phone, ((TextView) main.getMainmineFragment().getView().findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void profileChangesAreSavedAndReadBack() throws IOException {
        String phone = "13908080006";
        signUp(phone, "pwd123");
        logIn(phone, "pwd123");
        MainUI main = mineTab();
        UserInfo info = userInfo(main);

        info.findViewById(R.id.nickLayout).performClick();
        // Robolectric records the request but does not run it, so the test starts the edit screen
        // from that intent and returns its result by hand.
        Intent nickIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        UserInfoChangeMsgActivity nick = start(UserInfoChangeMsgActivity.class, nickIntent);
        EditText edit = nick.findViewById(R.id.edit);
        // The field opens with the current name, which for a new account is the phone number.
        assertEquals(phone, edit.getText().toString());
        // A name of only a space is refused like an empty one.
        edit.setText(" ");
        nick.findViewById(R.id.rightBtn).performClick();
        assertEquals(string(R.string.not_full_msg), lastToast());
        edit.setText("Lily");
        nick.findViewById(R.id.rightBtn).performClick();
        assertTrue(nick.isFinishing());
        shadowOf(info).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        waitFor("nickname", () -> texts(info.getWindow().getDecorView()).contains("Lily"));
        TextView mineName = main.getMainmineFragment().getView().findViewById(R.id.user_name_tv);
        // The new nickname must also reach the Mine tab, which is another activity's fragment.
        waitFor("nickname on the Mine tab", () -> "Lily".equals(mineName.getText().toString()));

        info.findViewById(R.id.genderLayout).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Item 1 is shown as 女 and is stored on the server as "0" (see the check below).
        waitFor("gender", () -> texts(info.getWindow().getDecorView()).contains("女"));

        info.findViewById(R.id.birthdaylayout).performClick();
        // The content's first child is the button row laid out as cancel, spacer, confirm, so
        // child 2 is confirm; confirming unmoved gives 1 January twenty years back, written
        // without zero padding.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 20) + "-1-1";
        TextView birthdayTv = info.findViewById(R.id.birthdayTv);
        waitFor("birthday", () -> birthday.equals(birthdayTv.getText().toString()));

        info.findViewById(R.id.head_ll).performClick();
        // Item 1 picks from the gallery, and item 0 below takes a photo.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40 by 40 PNG, so the screen has an image to read and upload.
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The stored head image becomes a server path containing "/upload/" once the upload is
        // done.
        waitFor("picked avatar", () -> headimg(info).contains("/upload/"));
        String first = headimg(info);

        info.findViewById(R.id.head_ll).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the photo to the output path the screen asked for and returns no data,
        // as a camera app using EXTRA_OUTPUT does.
        image(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // The second upload must produce a different path from the first.
        waitFor("photo avatar", () -> headimg(info).contains("/upload/") && !headimg(info).equals(first));

        // A fresh login returns the saved profile, so every change made through the screens is
        // checked on the server.
        JSONObject user = login(phone, "pwd123").getJSONObject("data");
        assertEquals("Lily", user.getString("username"));
        assertEquals("0", user.getString("gender"));
        assertEquals(birthday, user.getString("birthday"));
        assertEquals(headimg(info), user.getString("headimg"));
    }

    @Test
    public void logoutShowsLoginAndRegisterAgain() {
        // Logged in before MainUI starts, so the tabs load as a signed-in user.
        logIn("13800000000", "123456");
        MainUI main = mineTab();
        View mine = main.getMainmineFragment().getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.gv).getVisibility());
        // The followed feed is a child fragment of the "mainpage" fragment, found by type.
        View followed = main.getSupportFragmentManager().findFragmentByTag("mainpage").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MainPageAttentionFragment).findFirst().get().getView();
        // Waits until the feed has loaded items, so showing the empty view after logout proves
        // that logout cleared it.
        waitFor("followed feed", () -> followed.findViewById(R.id.emptyView).getVisibility() == View.GONE);
        UserInfo info = userInfo(main);
        info.findViewById(R.id.logout).performClick();
        // Logout closes the profile screen only; MainUI stays and switches back to the signed-out
        // layout.
        assertTrue(info.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.registBtn).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.gv).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.user_name_tv).getVisibility());
        assertEquals(View.VISIBLE, followed.findViewById(R.id.emptyView).getVisibility());
    }

    private static MainUI mineTab() {
        MainUI main = start(MainUI.class);
        main.findViewById(R.id.mainMineRl).performClick();
        // Runs the work posted by the tab switch, so the Mine fragment's view exists before it is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static UserInfo userInfo(MainUI main) {
        main.getMainmineFragment().getView().findViewById(R.id.head_img).performClick();
        return next(main, UserInfo.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends the SMS code to the phone; the countdown disables the button. */
    private static void sendCode(Activity screen, String phone) {
        type(screen, R.id.phone, phone);
        TextView send = screen.findViewById(R.id.sendVerifycodeBtn);
        send.performClick();
        // The disabled button shows that the send request went through; its text then starts with
        // the countdown string.
        waitFor("countdown", () -> !send.isClickable());
        assertTrue(send.getText().toString().startsWith(string(R.string.time_count_start)));
    }

    private static void enterCode(Activity screen, String code) {
        type(screen, R.id.verifyCode, code);
        screen.findViewById(R.id.nextBtn).performClick();
    }

    private static void nextScreen(Activity screen) {
        // Peeking leaves the started intent in place for next to take.
        waitFor("next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    private static String headimg(UserInfo info) {
        UserBean bean = PreferenceManager.getInstances(info).getUserBean();
        // An empty string when nothing is stored, so callers can use contains and equals without
        // null checks.
        return bean == null || bean.getHeadimg() == null ? "" : bean.getHeadimg();
    }

    private static File image(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressed to PNG at quality 100, which PNG ignores since it is lossless.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Registers an account on the server, as the register screens do. */
    private static void signUp(String phone, String password) {
        // Asks for a type 1 code first, so the server has a code for the phone that register can
        // check.
        call("sms/send?type=1&phone=" + phone);
        call("v1/user/register?phone=" + phone + "&scode=" + ApiServer.smsCode(phone) + "&password=" + Device.md5(password));
    }

    private static JSONObject login(String phone, String password) {
        // Returns the whole reply: code 0 means success, and data holds the user with its token.
        return call("v1/user/login?phone=" + phone + "&password=" + Device.md5(password));
    }

    /** Stores the login as LoginActivity does. */
    private static void logIn(String phone, String password) {
        // Throws if the login failed, because data is then missing.
        UserBean bean = login(phone, password).getObject("data", UserBean.class);
        PreferenceManager manager = PreferenceManager.getInstances(RuntimeEnvironment.getApplication());
        manager.setPhone(phone);
        manager.setToken(bean.getToken());
        manager.saveUserBean(bean);
        // Sets the static login as well as the preferences, so code reading either one sees the
        // user.
        Constants.resLogin = bean;
    }

    private static JSONObject call(String path) {
        // Reads the whole reply body as UTF-8 JSON.
        try (InputStream in = new URL(ApiServer.start() + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A network failure fails the test at the call that caused it.
            throw new AssertionError(e);
        }
    }
}
