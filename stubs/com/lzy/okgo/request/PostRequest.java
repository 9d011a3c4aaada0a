// Stand-in for OkGo 2.x's PostRequest (com.lzy.net:okgo), which is not served by Maven Central.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** POST: params go into an application/x-www-form-urlencoded body. */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return newBuilder().url(url).post(form.build()).build();
    }
}
