// Stand-in for okhttputils 2's com.zhy.http.okhttp.builder.PostStringBuilder: builds a POST request
// whose body is a string sent as text/plain;charset=utf-8.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

public class PostStringBuilder {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String url;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        final String body = content;
        return new RequestCall(url, new RequestCall.BodyFactory() {
            @Override
            public RequestBody create() {
                return RequestBody.create(TEXT_PLAIN, body);
            }
        });
    }
}
