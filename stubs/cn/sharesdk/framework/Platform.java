// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: authorizes with the account signed in on
// the device (ShareSDK.setDeviceAccount), and reports an error when there is none. The result
// reaches the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    /** The action code ShareSDK reports for authorize. */
    private static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Forgets this app's authorization; the account signed in on the device stays.
     */
    public void removeAccount(boolean removeCookie) {
        db.setUserName(null);
    }

    /**
     * The setting is ignored here. In ShareSDK, true turns off sign-in through the platform's own
     * app.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        final String account = ShareSDK.deviceAccount(name);
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (account != null) {
                    db.setUserName(account);
                    l.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>());
                } else {
                    l.onError(Platform.this, ACTION_AUTHORIZING, new Throwable(name + " sign-in is not available"));
                }
            }
        });
    }

    public PlatformDb getDb() {
        return db;
    }
}
