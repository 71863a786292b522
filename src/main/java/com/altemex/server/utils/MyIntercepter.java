/*
 * Times each OkHttp call and logs its method, URL and status with the elapsed milliseconds, or
 * logs the error when the call throws.
 */
package com.altemex.server.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Last interceptor before the network: logs each call's method, URL, status and time taken.
 */
public class MyIntercepter implements Interceptor {
    private static final String TAG = "MyIntercepter";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.e(TAG, request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
        // nanoTime does not move with wall-clock changes; the difference is truncated to whole
        // milliseconds, e.g. 1,900,000 ns logs as 1 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtil.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + " ms)");
        return response;
    }
}
