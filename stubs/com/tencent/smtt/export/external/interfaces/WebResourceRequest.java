// Stand-in for Tencent X5's com.tencent.smtt.export.external.interfaces.WebResourceRequest: the
// request of a failed load, handed to WebViewClient.onReceivedError.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
