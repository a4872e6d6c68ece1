// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient. Its methods keep the library's
// defaults; WebView adapts it to the platform's android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {
    /**
     * Returns false, so the WebView loads the url itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }
}
