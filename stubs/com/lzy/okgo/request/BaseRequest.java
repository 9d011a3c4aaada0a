// Stand-in for OkGo 2.x's request base (com.lzy.net:okgo), which is not served by Maven Central: common part of GetRequest and PostRequest.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Collects url, tag, headers and params. R is the concrete request type, so chained calls keep it;
 * GetRequest and PostRequest themselves are not generic.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;
    /** Header name to value, in insertion order. */
    protected final Map<String, String> headers = new LinkedHashMap<>();
    /** Param name to value, in insertion order. */
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Kept only; used for nothing else. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Sets a header; a null value leaves the header out. */
    public R headers(String key, String value) {
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
        return self();
    }

    /** Sets a param, replacing an earlier value of the key; a null value leaves the param out. */
    public R params(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** The OkHttp request for the current url, headers and params. */
    protected abstract Request buildRequest();

    protected Request.Builder newBuilder() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** A new, not yet executed OkHttp call on OkGo's shared client. */
    public Call newCall() {
        return OkGo.getOkHttpClient().newCall(buildRequest());
    }

    /** The converter reads the body, the adapter wraps the call (RxAdapter: an Observable). */
    public <T, A> A getCall(Converter<T> converter, CallAdapter<T, A> adapter) {
        return adapter.adapt(this, converter);
    }
}
