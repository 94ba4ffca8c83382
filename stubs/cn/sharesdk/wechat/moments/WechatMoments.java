// Stand-in for ShareSDK's WeChat Moments platform, which no registry serves here: the local WeChat user.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, Wechat.LOCAL_OPENID, Wechat.localUser());
    }
}
