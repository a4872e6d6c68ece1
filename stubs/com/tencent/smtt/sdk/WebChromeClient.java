// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient. Its method keeps the library's
// default; WebView adapts it to the platform's android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
