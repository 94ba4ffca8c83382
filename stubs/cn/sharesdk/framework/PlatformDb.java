// Stand-in for ShareSDK, which no registry serves here: the signed-in account of a Platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
