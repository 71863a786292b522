/*
 * Turns a request object's HttpParam-marked properties into a signed, URL-encoded form string.
 * initParams reads each marked property's name and text value into paramsNameValue by reflection,
 * signs those values into signature and adds it as an entry, then joins all entries into params.
 * Subclasses call initParams with themselves once their own properties are set, and create hands
 * out the same map.
 */
package com.altemex.server.bean.request

import androidx.collection.ArrayMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.altemex.server.network.ApiConstants
import com.altemex.server.utils.LogUtil
import com.altemex.server.utils.SignatureUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull

abstract class AbsRequestParam {
    @HttpParam
    val subsystemId: Int = 16

    @HttpParam
    val clientId: String = ApiConstants.clientId

    @HttpParam
    var timestamp: Long = System.currentTimeMillis() / 1000

    @HttpParam
    var signature = ""

    private val urlType = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()

    @SerializedName("params")
    var params: String = ""

    @Expose(deserialize = false, serialize = false)
    private var paramsNameValue = ArrayMap<String, String>()


    private fun initSign() {
        LogUtil.d(TAG, "params $params")
        buildSign(paramsNameValue.values)
    }

    @Throws(UnsupportedEncodingException::class)
    fun initParams(any: Any) {
        this.initParamsNameValue(any)
        initSign()
        val builder = StringBuilder()
        for ((key, value) in paramsNameValue) {
            builder.append(key)
                    .append("=")
                    .append(URLEncoder.encode(value, "UTF-8"))
                    .append("&")
        }
        // Drops the trailing '&'. The signature entry added in initSign means the map is never
        // empty here, so there is always one to drop; for example {a=1, b=x y} gives a=1&b=x+y, in
        // the map's iteration order.
        builder.delete(builder.length - 1, builder.length)
        params = builder.toString()
        LogUtil.d(TAG, "params ----> ${paramsNameValue.keys}")
    }

    private fun initParamsNameValue(any: Any) {
        //form pair neme-value
        LogUtil.d(TAG, "ANY ${any::class}")
        for (kProperty in any::class.members) {
            val annotations = kProperty.annotations
            if (annotations.isNotEmpty()) {
                for (annotation in annotations) {
                    LogUtil.d(TAG, "annotaion $annotation  ")
                    annotation.annotationClass.simpleName?.let {
                        if (it == "HttpParam") {
                            // A null value becomes the text "null", and inherited marked
                            // properties such as timestamp are collected too.
                            val value = kProperty.call(any).toString()
                            LogUtil.d(TAG, "name ${kProperty.name}")
                            paramsNameValue[kProperty.name] = value
                        }
                    }
                }
            }
        }

    }

    fun create(): ArrayMap<String, String> {
        // Returns the live map, not a copy.
        return paramsNameValue
    }

    private fun buildSign(params: MutableCollection<String>) {
        // toMutableList copies the values before the signature entry is written, so the put below
        // doesn't change the list being signed.
        signature = SignatureUtils.buildSignature(params.toMutableList())
        paramsNameValue["signature"] = signature
        LogUtil.d("buildSign", " sign $signature ")
    }

    companion object {
        const val TAG = "AbsRequestBody"
    }
}
