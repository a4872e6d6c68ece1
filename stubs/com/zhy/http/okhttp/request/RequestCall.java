// Stand-in for okhttputils 2's com.zhy.http.okhttp.request.RequestCall: one built request, sent
// asynchronously on okhttp 2.7.5 with its result handed to a StringCallback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RequestCall {
    /** Makes the body when the call is sent; the builders pass null for a GET. */
    public interface BodyFactory {
        RequestBody create();
    }

    /**
     * Shared by every request. No proxy is set here: okhttp's default ProxySelector follows the
     * http.proxyHost/http.proxyPort system properties.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final BodyFactory body;
    private long connTimeOut;

    public RequestCall(String url, BodyFactory body) {
        this.url = url;
        this.body = body;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /**
     * Builds the request and enqueues it. A request that cannot be built ends in onError too.
     */
    public void execute(final StringCallback callback) {
        final Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (body != null) {
                builder.post(body.create());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            sendError(callback, null, e);
            return;
        }
        OkHttpClient callClient = client;
        if (connTimeOut > 0) {
            callClient = client.clone();
            callClient.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        callClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(callback, request, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final String text = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(text);
                        }
                    });
                } catch (IOException e) {
                    sendError(callback, request, e);
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    private static void sendError(final StringCallback callback, final Request request, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
