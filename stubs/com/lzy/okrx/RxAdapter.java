// Stand-in for okrx's RxAdapter (com.lzy.net:okrx), which is not served by Maven Central.
package com.lzy.okrx;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * An Observable that, on each subscription, makes the request on Schedulers.io(), emits the
 * converted body once and completes. A non-2xx answer gives onError(HttpException); an
 * IOException goes to onError as it is. Unsubscribing cancels the call.
 */
public class RxAdapter<T> implements CallAdapter<T, Observable<T>> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    public Observable<T> adapt(final BaseRequest<?> request, final Converter<T> converter) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
            @Override
            public void call(rx.Subscriber<? super T> subscriber) {
                T value;
                try {
                    final Call call = request.newCall();
                    subscriber.add(Subscriptions.create(new Action0() {
                        @Override
                        public void call() {
                            call.cancel();
                        }
                    }));
                    Response response = call.execute();
                    try {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response.code(), response.message());
                        }
                        value = converter.convert(response);
                    } finally {
                        response.close();
                    }
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
