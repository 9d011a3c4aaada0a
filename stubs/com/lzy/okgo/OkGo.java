// Stand-in for OkGo 2.x (com.lzy.net:okgo), which is not served by Maven Central: only what the app calls, handing on to OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/** Entry point: builds requests that run on one shared OkHttpClient. */
public final class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    /** The one client every request runs on. */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** A GET request; its params go in the query string. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** A POST request; its params go in a form body. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
