package com.obnonix.wusanyo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络与设备相关的工具方法
 */
public class NetworkUtils {

    /**
     * Reads a string meta-data entry of the application from the manifest. Returns null when the
     * entry is missing.
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Also null when the entry exists but is not a string.
                return info.metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged. The caller gets null, the same as for a missing entry.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 判断是否安装了QQ客户端
     */
    public static boolean isQQInstalled(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only whether the package exists
            // matters.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
