// Stand-in for OkGo 2.x's CallAdapter (com.lzy.net:okgo), which is not served by Maven Central.
package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

/** Wraps a request whose body the converter reads as a T into an R (e.g. an Observable of T). */
public interface CallAdapter<T, R> {
    R adapt(BaseRequest<?> request, Converter<T> converter);
}
