package com.galmelix.android.util;

import android.util.Log;

/**
 * Every method logs under the tag "galmelix" and only while show_normal_log is true; nothing in this
 * class sets it to true.
 */
public class D {

    private static boolean show_normal_log = false;

    public static void v(String message) {
        if (show_normal_log)
            Log.v("galmelix", message);
    }

    public static void d(String message) {
        if (show_normal_log)
            Log.d("galmelix", message);
    }

    public static void i(String message) {
        if (show_normal_log)
            Log.i("galmelix", message);
    }


    public static void w(String message) {
        if (show_normal_log)
            Log.w("galmelix", message);
    }


    public static void e(Exception e) {
        if (show_normal_log)
            Log.e("galmelix", e.getMessage(), e);
    }

    public static void d(Class name, String message) {

        if (show_normal_log)
            Log.d("galmelix", name.getSimpleName() + "---->"
                    + message);

    }
}
