// Stand-in for the Umeng analytics SDK, which no registry serves here: no-op.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
