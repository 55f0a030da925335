/*
 * Sends HTTP requests through one shared OkHttpClient. requestAsyn turns actionUrl, a type code
 * and a parameter map into a GET, a form POST or a JSON POST, then enqueues it. Every outcome goes
 * through successCallBack or failedCallBack, which post to a main-looper Handler, so callers may
 * update views inside ReqCallBack.
 */
package com.prirara.zhibo01.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述:网络请求管理, 地址为 ConstantUtils.BASEURL + actionUrl
 * requestType: 0 GET(参数拼在地址后), 1 和 2 表单 POST, 3 JSON POST(整个参数表)
 * 回调都在主线程: 成功时是响应正文, 失败时是错误信息
 */
public class RequestManager {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile so that the double-checked getInstance sees a fully built instance.
     */
    private static volatile RequestManager mInstance;
    /**
     * A single client serves all calls, so connections and threads are shared across requests.
     */
    private final OkHttpClient mOkHttpClient;
    private final Handler okHttpHandler;

    private RequestManager(Context context) {
        mOkHttpClient = new OkHttpClient();
        okHttpHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The outer check skips locking once the instance exists, and the inner one stops two threads
     * that both saw null from creating two. Only the first call's context reaches the constructor;
     * later contexts are ignored.
     */
    public static RequestManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    mInstance = new RequestManager(context);
                }
            }
        }
        return mInstance;
    }

    public <T> void requestAsyn(String actionUrl, int requestType, Map<String, Object> params, final ReqCallBack<T> callBack) {
        String url = ConstantUtils.BASEURL + actionUrl;
        Request request;
        try {
            // Type 0 puts every parameter in the query string. Each value goes through
            // String.valueOf, so 5 is sent as "5" and a null value as "null".
            if (requestType == 0) {
                HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                request = new Request.Builder().url(builder.build()).get().build();
            } else if (requestType == 3) {
                RequestBody body = RequestBody.create(JSON.toJSONString(params), MEDIA_TYPE_JSON);
                request = new Request.Builder().url(url).post(body).build();
            } else {
                FormBody.Builder builder = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        builder.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                request = new Request.Builder().url(url).post(builder.build()).build();
            }
        } catch (IllegalArgumentException e) {
            failedCallBack(e.toString(), callBack);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failedCallBack(e.toString(), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check and is dropped for non-2xx codes, so a
                // 404 reaches the caller only as "服务器错误:404".
                String string = response.body().string();
                if (response.isSuccessful()) {
                    // The caller receives the raw body string unchanged.
                    successCallBack((T) string, callBack);
                } else {
                    failedCallBack("服务器错误:" + response.code(), callBack);
                }
            }
        });
    }

    private <T> void successCallBack(final T result, final ReqCallBack<T> callBack) {
        // Posting to the main looper moves the callback off OkHttp's background thread.
        okHttpHandler.post(() -> callBack.onReqSuccess(result));
    }

    private <T> void failedCallBack(final String errorMsg, final ReqCallBack<T> callBack) {
        okHttpHandler.post(() -> callBack.onReqFailed(errorMsg));
    }

    public interface ReqCallBack<T> {
        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }
}
