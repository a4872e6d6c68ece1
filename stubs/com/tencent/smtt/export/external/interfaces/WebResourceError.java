// Stand-in for Tencent X5's com.tencent.smtt.export.external.interfaces.WebResourceError: the error
// of a failed load, handed to WebViewClient.onReceivedError.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
}
