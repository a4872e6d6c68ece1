// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebSettings: hands each setting on to the
// platform's android.webkit.WebSettings of the WebView it belongs to.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    @SuppressWarnings("deprecation")
    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }
}
