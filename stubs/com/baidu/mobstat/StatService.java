// Stand-in for the Baidu statistics SDK, which no registry serves here: no-op.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
