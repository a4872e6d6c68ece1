// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out platforms for sign-in. There is
// no sign-in service here; the account signed in on the device is the one put by setDeviceAccount.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, String> deviceAccounts = new HashMap<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /**
     * Puts the user name signed in on the device for the platform of this name; null signs out.
     */
    public static synchronized void setDeviceAccount(String platformName, String userName) {
        if (userName == null) {
            deviceAccounts.remove(platformName);
        } else {
            deviceAccounts.put(platformName, userName);
        }
    }

    static synchronized String deviceAccount(String platformName) {
        return deviceAccounts.get(platformName);
    }
}
