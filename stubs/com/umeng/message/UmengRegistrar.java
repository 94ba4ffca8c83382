// Stand-in for the Umeng push SDK, which no registry serves here: gives a fixed local device token.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static final String LOCAL_DEVICE_TOKEN = "umeng-local-device-token";

    public static String getRegistrationId(Context context) {
        return LOCAL_DEVICE_TOKEN;
    }
}
