// Stand-in for okhttputils 2's com.zhy.http.okhttp.builder.PostFormBuilder: builds a form-encoded
// POST request.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class PostFormBuilder {
    private String url;
    private Map<String, String> params;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        final Map<String, String> form = params;
        return new RequestCall(url, new RequestCall.BodyFactory() {
            @Override
            public RequestBody create() {
                FormEncodingBuilder builder = new FormEncodingBuilder();
                if (form != null) {
                    for (Map.Entry<String, String> entry : form.entrySet()) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
                return builder.build();
            }
        });
    }
}
