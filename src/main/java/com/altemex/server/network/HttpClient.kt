/*
 * Builds a configured OkHttpClient every time httpClient is read: 30-second timeouts, a dispatcher
 * capped at 64 requests and 5 per host, a 5-connection pool, HTTP/2 with HTTP/1.1 fallback, then
 * the interceptor chain. Interceptors registered through addInterceptor before a read go first,
 * followed by the silent logging interceptor and MyIntercepter. Clients from separate reads share
 * no dispatcher or connection pool.
 */
package com.altemex.server.network

import android.util.Log

import com.altemex.server.utils.MyIntercepter

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {
    /**
     * This is a custom getter, not a stored value, so each access builds a brand-new client.
     */
    val httpClient: OkHttpClient
        get() {
            // 配置OkHttpClient
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(30, TimeUnit.SECONDS) //设置连接超时
            builder.writeTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            // 并发配置
            val dispatcher = Dispatcher().apply {
                // These limits apply to calls queued by enqueue, which Retrofit suspend calls use.
                // For example, a sixth concurrent call to one host waits until one of the five
                // running calls finishes.
                maxRequests = 64
                maxRequestsPerHost = 5
            }
            builder.dispatcher(dispatcher)
            // 连接池配置
            builder.connectionPool(ConnectionPool(5, 1L, TimeUnit.MINUTES))
            // 协议配置
            builder.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            //添加自定义拦截器
            if (sInterceptorList != null) {
                if (sInterceptorList!!.size > 0) {
                    // Application interceptors run in the order they were added. These
                    // caller-supplied ones therefore see the request first and the response last.
                    builder.interceptors().addAll(sInterceptorList!!)
                }
            }
            // 日志拦截器
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
                // At NONE level, nothing about requests or responses is logged and response
                // bodies are not buffered.
                level = HttpLoggingInterceptor.Level.NONE
            }
            builder.addInterceptor(loggingInterceptor)
            // Because it is added last, MyIntercepter runs after logging on the way out, so any
            // request changes it makes are not what the logger saw.
            builder.addInterceptor(MyIntercepter())
            return builder.build()
        }

    /**
     * Sends each message to Logcat at debug level under the tag "HttpClient", with a leading
     * space.
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.d("HttpClient"," $message")
        }
    }

    /**
     * This stays null until the first addInterceptor call, and it is only read when a client is
     * built.
     */
    private var sInterceptorList: MutableList<Interceptor>? = null

    /**
     * Only clients built after this call include the interceptor. Adding the same instance twice
     * makes it run twice.
     */
    fun addInterceptor(interceptor: Interceptor) {
        if (sInterceptorList == null) {
            sInterceptorList = ArrayList()
        }
        sInterceptorList!!.add(interceptor)
    }
}
