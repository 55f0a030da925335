/*
 * Wraps RequestManager's callback-based requestAsyn in an RxJava Observable so that callers get a
 * ResultCallBack invoked on the Android main thread. The four public methods build the same
 * pipeline. They differ only in the parameter map and the numeric request type they pass. The
 * request starts on an io scheduler, a success result is turned into a String and emitted once,
 * and a failure message becomes an Exception. observeOn then hands either one back to the main
 * thread, where it is logged and forwarded. No state is kept between calls, and the subscription
 * is not returned, so a started request cannot be cancelled through this class.
 */
package com.prirara.zhibo01.utils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableUtils {

    /**
     * Prefix for Log.e tags; each call appends ":onError" or ":onNext" to it.
     */
    private static final String TAG = "ObservableUtils";

    /**
     * 表单 Post请求（无参数）
     * @param context 上下文
     * @param url 访问的API方法
     * @param callBack 成功或失败的回调
     */
    public static void PostToFormAsyn(final Context context, String url, final ResultCallBack callBack){
        // The lambda runs once per subscription on the io scheduler chosen below. It only starts
        // the request; the subscriber is completed later from RequestManager's callback, on
        // whatever thread that uses.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // A fresh empty map is built on each subscription, so this overload always sends no
            // parameters.
            HashMap<String,Object> map = new HashMap<>();
            // Type 1 is the same code the map overload passes, so both form overloads go down one
            // request path in RequestManager.
            RequestManager.getInstance(context).requestAsyn(url, 1, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    // The result is converted with toString before emission, so callBack.success
                    // receives a String even though the declared type is Object.
                    subscriber.onNext(result.toString());
                    // onCompleted follows the single onNext, so each successful request delivers
                    // exactly one value.
                    subscriber.onCompleted();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // The failure text is wrapped in an Exception so it can travel the Rx error
                    // channel; onError below unwraps it again with getMessage.
                    subscriber.onError(new Exception(errorMsg));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Completion needs no work because the value was already forwarded in onNext.
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG + ":onError", e.getMessage());
                        // This runs on the main thread because of observeOn, so callers may update
                        // views inside failed and success.
                        callBack.failed(e.getMessage());
                    }
                    @Override
                    public void onNext(Object response) {
                        Log.e(TAG + ":onNext", response.toString());
                        // Success is logged with Log.e, at the same level as failures.
                        callBack.success(response);
                    }
                });
    }

    /**
     * 表单 Post请求
     * @param context 上下文
     * @param url 访问的API方法
     * @param map 请求参数
     * @param callBack 成功或失败的回调
     */
    public static void PostToFormAsyn(final Context context, String url, final Map<String,Object> map, final ResultCallBack callBack){
        // Same pipeline as the no-argument overload, but the caller's map is captured by reference
        // and is not copied here before the io thread hands it to RequestManager.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            RequestManager.getInstance(context).requestAsyn(url, 1, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    subscriber.onNext(result.toString());
                    subscriber.onCompleted();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    subscriber.onError(new Exception(errorMsg));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG + ":onError", e.getMessage());
                        callBack.failed(e.getMessage());
                    }
                    @Override
                    public void onNext(Object response) {
                        Log.e(TAG + ":onNext", response.toString());
                        callBack.success(response);
                    }
                });
    }

    /**
     * JSON Post请求
     * @param context 上下文
     * @param url 访问的API方法
     * @param map 请求参数
     * @param callBack 成功或失败的回调
     */
    public static void PostToJSONAsyn(final Context context, String url, final Map<String, Object> map, final ResultCallBack callBack){
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Request type 3 differs from the 1 used by the form overloads; PopupUtils sends its
            // cart request with the same code.
            RequestManager.getInstance(context).requestAsyn(url, 3, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    subscriber.onNext(result.toString());
                    subscriber.onCompleted();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    subscriber.onError(new Exception(errorMsg));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG + ":onError", e.getMessage());
                        callBack.failed(e.getMessage());
                    }
                    @Override
                    public void onNext(Object response) {
                        Log.e(TAG + ":onNext", response.toString());
                        callBack.success(response);
                    }
                });
    }

    /**
     * Get请求
     * @param context 上下文
     * @param url 访问的API方法
     * @param map 请求参数
     * @param callBack 成功或失败的回调
     */
    public static void GetToFormAsyn(final Context context, String url, final Map<String, Object> map, final ResultCallBack callBack){
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Type 0 sets this call apart from the post variants (1 and 3); how the map is encoded
            // for it is decided inside RequestManager.
            RequestManager.getInstance(context).requestAsyn(url, 0, map, new RequestManager.ReqCallBack<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    subscriber.onNext(result.toString());
                    subscriber.onCompleted();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    subscriber.onError(new Exception(errorMsg));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG + ":onError", e.getMessage());
                        callBack.failed(e.getMessage());
                    }
                    @Override
                    public void onNext(Object response) {
                        Log.e(TAG + ":onNext", response.toString());
                        callBack.success(response);
                    }
                });
    }
}
