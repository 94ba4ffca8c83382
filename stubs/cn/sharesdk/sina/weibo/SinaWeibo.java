// Stand-in for ShareSDK's Sina Weibo platform, which no registry serves here: signs in as one local Weibo user.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";
    public static final int LOCAL_ID = 10001;

    public SinaWeibo() {
        super(NAME, String.valueOf(LOCAL_ID), localUser());
    }

    /** The fields of Weibo's user info that the app reads. */
    private static HashMap<String, Object> localUser() {
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", LOCAL_ID);
        user.put("name", "Weibo user");
        user.put("gender", "m");
        return user;
    }
}
