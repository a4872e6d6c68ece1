// Stand-in for okhttputils 2's com.zhy.http.okhttp.callback.StringCallback: receives a request's
// body as a string, or its failure. Both are called on the main thread.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

public abstract class StringCallback {
    /**
     * The request could not be built or sent, or its response was not 2xx. request is null when it
     * could not be built.
     */
    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(String response);
}
