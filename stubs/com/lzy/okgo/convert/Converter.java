// Stand-in for OkGo 2.x's Converter (com.lzy.net:okgo), which is not served by Maven Central.
package com.lzy.okgo.convert;

import java.io.IOException;

import okhttp3.Response;

/** Turns a successful response into a T. */
public interface Converter<T> {
    T convert(Response response) throws IOException;
}
