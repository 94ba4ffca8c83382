// Stand-in for ShareSDK's WeChat platform, which no registry serves here: signs in as one local WeChat user.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    public static final String LOCAL_OPENID = "wechat-local-user";

    public Wechat() {
        super(NAME, LOCAL_OPENID, localUser());
    }

    /** The fields of WeChat's user info that the app reads. */
    public static HashMap<String, Object> localUser() {
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", LOCAL_OPENID);
        user.put("unionid", "wechat-local-union");
        user.put("nickname", "WeChat user");
        user.put("sex", 1);
        return user;
    }
}
