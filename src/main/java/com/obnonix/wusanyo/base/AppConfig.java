package com.obnonix.wusanyo.base;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It holds the app-wide context and the keys the
 * request layer and Bmob read.
 */
public class AppConfig extends Application {
    /**
     * Set in onCreate. PrefsStore and ToastUtils.show(String) read it, so they work only after the
     * application has been created.
     */
    public static Context application;
    //Bmob 的 API Key，startActivity 初始化 Bmob 时使用
    public static String apiKey = "YOUR_BMOB_API_KEY";
    //应用标识，HttpUtil 作为 "type" 参数发送
    public static String appId = "YOUR_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the application context rather than an activity, so keeping it in a static field
        // holds no screen alive.
        application = this;
    }
}
