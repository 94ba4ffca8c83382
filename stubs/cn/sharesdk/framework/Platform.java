// Stand-in for ShareSDK, which no registry serves here. Sign-in (showUser) completes for the one local
// account of the platform and sharing completes at once; both report onComplete to the listener on
// the main thread, as the real SDK does from its own thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String userId;
    private final HashMap<String, Object> user;
    private final PlatformDb db = new PlatformDb();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    /** @param user the fields of the local account, as the platform's user API gives them */
    protected Platform(String name, String userId, HashMap<String, Object> user) {
        this.name = name;
        this.userId = userId;
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** There is no client to hand the sign-in to, so both ways are the same here. */
    public void SSOSetting(boolean disableSSO) {
    }

    public void showUser(String account) {
        db.userId = userId;
        report(ACTION_USER_INFOR, new HashMap<>(user));
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<>(params.values));
    }

    private void report(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public ShareParams(HashMap<String, Object> values) {
            this.values.putAll(values);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }
    }
}
