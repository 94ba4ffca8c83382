// Stand-in for the Umeng update SDK, which no registry serves here: no-op (never finds an update).
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }
}
