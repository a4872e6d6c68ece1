package com.obnonix.wusanyo.utils;

import android.content.Context;
import android.widget.Toast;

import com.obnonix.wusanyo.base.AppConfig;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses AppConfig.application, so it works only after the application has been created.
     */
    public static void show(String msg) {
        show(AppConfig.application, msg);
    }
}
