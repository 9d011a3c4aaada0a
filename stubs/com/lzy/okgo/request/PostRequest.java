// Stand-in for OkGo 2.x's PostRequest (com.lzy.net:okgo), which is not served by Maven Central.
package com.lzy.okgo.request;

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
        for (String[] param : params) {
            form.add(param[0], param[1]);
        }
        return newBuilder().url(url).post(form.build()).build();
    }
}
