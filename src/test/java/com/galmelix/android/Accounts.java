/*
 * Creates a fresh account on the test server and signs it in by calling the app's HTTP client
 * directly, then saves the session in PreferenceManager so screens under test start logged in.
 * signUp makes three requests in a fixed order (SMS code, register, login). Each one goes through
 * call, which blocks the test thread and idles the main looper until the callback fills in an
 * answer. follow posts one more request the same way but waits only for a raw body.
 */
package com.galmelix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmelix.android.async_http.AsyncHttpResponseHandler;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ReqLogin;
import com.galmelix.android.bean.ReqRegist;
import com.galmelix.android.bean.ReqSendSmsCode;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.http.APIClient;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.BaseResponse;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;

import api.example.ApiServer;

/** Signs a fresh account up through the app's own client and stores it as LoginActivity does. */
final class Accounts {
    /**
     * Seeded from the clock so numbers differ between runs; incrementAndGet keeps them distinct
     * within one run, even across threads.
     */
    private static final AtomicLong next = new AtomicLong(System.nanoTime() % 10000000L);

    static UserBean signUp() {
        // A counter of 1234568 gives "01234568", so the phone is 13901234568; the modulo keeps the
        // padded part at eight digits however far the counter climbs.
        String phone = "139" + String.format("%08d", next.incrementAndGet() % 100000000L);
        ReqSendSmsCode sms = new ReqSendSmsCode();
        sms.setPhone(phone);
        sms.setType("1");
        call("sms/send", sms, new Got<ResEntityCommon>() {
        });
        ReqRegist regist = new ReqRegist();
        regist.setPhone(phone);
        // The SMS code comes from ApiServer for this phone, so the send request above has to have
        // completed first.
        regist.setScode(ApiServer.smsCode(phone));
        regist.setPassword(Device.md5("123456"));
        call("v1/user/register", regist, new Got<ResEntityCommon>() {
        });
        ReqLogin login = new ReqLogin();
        login.setPhone(phone);
        login.setPassword(Device.md5("123456"));
        ResEntity<UserBean> user = call("v1/user/login", login, new Got<ResEntity<UserBean>>() {
        });
        // Token first, then the bean, as a finished login leaves them; screens started afterwards
        // read the account from here.
        PreferenceManager manager = PreferenceManager.getInstances(RuntimeEnvironment.getApplication());
        manager.setToken(user.getData().getToken());
        manager.saveUserBean(user.getData());
        return user.getData();
    }

    /** Follows a theme for the stored account, as the follow buttons do (v2/focus/create toggles). */
    static void follow(int themeId) {
        ReqCreateFocus req = new ReqCreateFocus();
        req.setTheme_id(themeId);
        // A one-slot array, because the anonymous handler can only capture effectively final
        // locals; non-null once onSuccess has run.
        final String[] body = new String[1];
        APIClient.post(RuntimeEnvironment.getApplication(), "v2/focus/create", req, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                body[0] = content;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (body[0] == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("followed", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    /** Keeps the answer; an anonymous subclass names the type the answer is parsed into. */
    private abstract static class Got<T> extends AbsResultCallback<T> {
        T value;

        @Override
        public void onSuccess(T entity) {
            value = entity;
        }
    }

    /**
     * Sends a GET and blocks until got.value is set or ten seconds pass. If onSuccess never runs,
     * value stays null and the timeout assertion fails the test.
     */
    private static <T> T call(String url, BaseRequest req, Got<T> got) {
        APIClient.get(RuntimeEnvironment.getApplication(), url, req, got);
        long end = System.currentTimeMillis() + 10000;
        while (got.value == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(url + " answered", System.currentTimeMillis() < end);
            Thread.yield();
        }
        // The cast needs each T used here to extend BaseResponse, or it throws ClassCastException;
        // isSuccess turns a rejected request into a failed test.
        assertTrue(url + " succeeded", ((BaseResponse) got.value).isSuccess());
        return got.value;
    }
}
