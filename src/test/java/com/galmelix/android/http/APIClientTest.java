/*
 * Checks both the request side and the response side of the API layer. The request beans below go
 * through ModelUtil, and sent() decodes the resulting query back into a sorted map, so tests can
 * compare exact key sets and values, including the common keys and the signature. The response
 * tests call APIMananger the way screens do and store each callback's result in a shared array
 * slot, then wait for the slots to fill. This covers a body that is no JSON object, a file upload,
 * and object or list envelopes.
 */
package com.galmelix.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.galmelix.android.AppTest;
import com.galmelix.android.bean.ReqGetProtocol;
import com.galmelix.android.bean.ResGetNotifcation;
import com.galmelix.android.bean.ResGetProtocol;
import com.galmelix.android.util.ModelUtil;
import com.galmelix.android.util.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the app sends (ModelUtil's params from a request bean) and how the envelope it gets back is
 * parsed into the callback's type, through APIMananger as the screens call it.
 */
public class APIClientTest extends AppTest {

    /**
     * Req inherits this getter, and the expected keys show that an inherited getter adds no param.
     */
    public static class Paged extends BaseRequest {
        private String inherited = "i";

        public String getInherited() {
            return inherited;
        }
    }

    /**
     * Each field tests one rule for which getters become params: of these fields only name and
     * page appear.
     */
    public static class Req extends Paged {
        private String name = "a b&c";
        /**
         * contact stays null and is left out, and so is the empty string in empty.
         */
        private String contact;
        private String empty = "";
        /**
         * An int left at 0 is still sent, as "0".
         */
        private int page;
        /**
         * Neither this field without a getter nor the boolean with an is-getter appears in the
         * params.
         */
        private String noGetter = "x";
        private boolean flag = true;

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }

        public String getEmpty() {
            return empty;
        }

        public int getPage() {
            return page;
        }

        public boolean isFlag() {
            return flag;
        }
    }

    /**
     * Boxed fields: count is set and price stays null.
     */
    public static class ReqSlow extends BaseRequest {
        private Integer count = 2;
        private Double price;

        /** A getter that takes its time: the clock moves on while the params are built. */
        public Integer getCount() throws InterruptedException {
            Thread.sleep(5);
            return count;
        }
    }

    public static class ReqUpload extends BaseRequest {
        /**
         * The getter returns a File, and doPost then uploads it as a part.
         */
        private File img_file;

        public File getImg_file() {
            return img_file;
        }
    }

    /**
     * A set-up Activity serves as the Context for settings, preferences and the API calls.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Map<String, String> sent(BaseRequest bean, Activity activity) throws Exception {
        // A TreeMap keeps the keys sorted, so keySet().toString() is a fixed string to compare.
        Map<String, String> params = new TreeMap<>();
        // Values are URL-encoded in the query, so an & inside one, as in "a b&c", cannot break
        // this split.
        for (String pair : ModelUtil.getRequestParamsFromObject(bean, activity).toString().split("&")) {
            // A limit of 2 keeps any = inside a value; a pair without = would make kv[1] throw.
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return params;
    }

    @Test
    public void paramsAreTheBeansOwnGetterValuesPlusTheCommonOnes() throws Exception {
        // The device id is fixed so the imei param has a known value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        Map<String, String> params = sent(new Req(), activity);
        // Of Req's own getters only name and page survive, joined by the common ctype, imei, t and
        // v; no token key appears because none is stored yet.
        assertEquals("[ctype, imei, name, page, t, v]", params.keySet().toString());
        assertEquals("a b&c", params.get("name"));
        assertEquals("0", params.get("page"));
        assertEquals("dev-1", params.get("imei"));
        assertTrue(params.get("ctype").startsWith("android_"));

        // Once a token is stored, even a bare BaseRequest carries it.
        PreferenceManager.getInstances(activity).setToken("demo-token");
        assertEquals("demo-token", sent(new BaseRequest(), activity).get("token"));
    }

    @Test
    public void theSignatureCoversTheTimeSentAndBoxedNumbersGoIntoJson() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        Map<String, String> params = sent(new ReqSlow(), activity);
        TreeMap<String, String> signed = new TreeMap<>(params);
        // Only imei, ctype, t and token are kept, so v must equal the signature of exactly these,
        // using the t that was actually sent after the slow getter.
        signed.keySet().retainAll(Arrays.asList("imei", "ctype", "t", "token"));
        assertEquals(ModelUtil.getSignStr(signed), params.get("v"));
        // The JSON form writes the boxed Integer as the string "2" and leaves out the null price.
        assertEquals("{\"count\":\"2\"}", ModelUtil.getJsonRequestParamsFromObject(new ReqSlow()).toString());
    }

    /** A body that is not a JSON object, here a web page, takes each way's error path. */
    @Test
    public void aBodyThatIsNoObjectIsNoAnswer() {
        // A one-element array lets the anonymous callback count; each of the three calls must end
        // in onFinsh once.
        final int[] finished = new int[1];
        AbsResultCallback<ResEntityCommon> callback = new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon object) {
                throw new AssertionError("no answer was sent");
            }

            @Override
            public void onFinsh() {
                finished[0]++;
            }
        };
        // The same page is fetched by GET with a bean, by GET without one from the application
        // context, and by POST.
        APIMananger.doGet(activity, "page/about.html", new BaseRequest(), callback);
        APIMananger.doGet(activity.getApplicationContext(), "page/about.html", callback);
        APIMananger.doPost(activity, "page/about.html", new BaseRequest(), callback);
        waitFor("three answers", () -> finished[0] == 3);
        // The error shown to the user is the server_error string.
        assertEquals(activity.getString(com.galmelix.android.R.string.server_error), lastToast());
    }

    @Test
    public void aFileValueIsUploadedAsAPart() throws IOException {
        ReqUpload req = new ReqUpload();
        req.img_file = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(req.img_file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        final ResUpLoadImg[] result = new ResUpLoadImg[1];
        APIMananger.doPost(activity, "picture/upload", req, new AbsResultCallback<ResUpLoadImg>() {
            @Override
            public void onSuccess(ResUpLoadImg object) {
                result[0] = object;
            }
        });
        // The upload must succeed, and the returned image url must contain "upload/".
        waitFor("upload", () -> result[0] != null);
        assertTrue(result[0].getMsg(), result[0].isSuccess());
        assertTrue(result[0].getData().getImg_url().contains("upload/"));
    }

    @Test
    public void anEnvelopeFillsTheCallbacksTypeWithItsObjectOrList() {
        final Object[] got = new Object[4];
        // Type 1 and type 99 go to slots 0 and 1, so their answers are told apart whichever
        // returns first.
        doGetProtocol(1, got, 0);
        doGetProtocol(99, got, 1);
        waitFor("protocols", () -> got[0] != null && got[1] != null);
        ResEntity<ResGetProtocol> found = cast(got[0]);
        assertTrue(found.isSuccess());
        assertFalse(found.getData().getContent().isEmpty());
        ResEntity<ResGetProtocol> missing = cast(got[1]);
        // An unknown type comes back as a failed envelope with a message and null data, yet it
        // still arrives through onSuccess.
        assertFalse(missing.isSuccess());
        assertEquals("没有该协议", missing.getMsg());
        assertNull(missing.getData());

        doGetNotices(got, 2);
        // The first notice call is made before a token is stored and the second after, so slot 2
        // must hold an empty list and slot 3 a filled one.
        PreferenceManager.getInstances(activity).setToken("demo-token");
        doGetNotices(got, 3);
        waitFor("notices", () -> got[2] != null && got[3] != null);
        ResListEntity<ResGetNotifcation> anonymous = cast(got[2]);
        assertTrue(anonymous.getData().isEmpty());
        ResListEntity<ResGetNotifcation> demo = cast(got[3]);
        assertFalse(demo.getData().isEmpty());
        assertFalse(demo.getData().get(0).getMsg().isEmpty());
    }

    private void doGetProtocol(int type, final Object[] got, final int slot) {
        ReqGetProtocol req = new ReqGetProtocol();
        req.setType(type);
        APIMananger.doGet(activity, "article/protocol", req, new AbsResultCallback<ResEntity<ResGetProtocol>>() {
            @Override
            public void onSuccess(ResEntity<ResGetProtocol> object) {
                got[slot] = object;
            }
        });
    }

    private void doGetNotices(final Object[] got, final int slot) {
        APIMananger.doGet(activity, "notice", new BaseRequest(), new AbsResultCallback<ResListEntity<ResGetNotifcation>>() {
            @Override
            public void onSuccess(ResListEntity<ResGetNotifcation> object) {
                got[slot] = object;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
