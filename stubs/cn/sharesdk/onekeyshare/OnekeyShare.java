// Stand-in for ShareSDK's one-key share, which no registry serves here: there is no platform chooser,
// show() shares the collected content to WeChat at once (after the customize callback), which
// completes without anything visible since the app sets no listener.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> values = new HashMap<>();
    private ShareContentCustomizeCallback customizeCallback;

    /** No edit page is shown here in any case. */
    public void setSilent(boolean silent) {
    }

    /** Sign-in never goes through a client here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitleUrl(String titleUrl) {
        values.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setImagePath(String imagePath) {
        values.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        values.put("imageUrl", imageUrl);
    }

    public void setComment(String comment) {
        values.put("comment", comment);
    }

    public void setSite(String site) {
        values.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        values.put("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams(values);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        platform.share(params);
    }
}
