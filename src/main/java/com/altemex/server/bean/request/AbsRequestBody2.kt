/*
 * Gives the same reflective signing and form-encoding flow as AbsRequestBody, but the inherited
 * parameters are uuid, timestamp and signature instead of subsystemId and clientId. initParams
 * fills paramsNameValue and params, and create only wraps params, so create must come after
 * initParams. Both classes log under the same tag.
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
import okhttp3.RequestBody

abstract class AbsRequestBody2 {
    companion object {
        const val TAG = "AbsRequestBody"
    }

    private val urlType = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
    /**
     * Sent under the key uuid, although the value comes from the client ID.
     */
    @HttpParam
    val uuid: String = ApiConstants.clientId

    /**
     * Epoch seconds fixed when the object is built, so a body reused later keeps its original
     * timestamp.
     */
    @HttpParam
    var timestamp: Long = System.currentTimeMillis()/1000

    @HttpParam
    var signature = ""

    @SerializedName("params")
    var params: String = ""

    @Expose(serialize = false, deserialize = false)
    var paramsNameValue: ArrayMap<String, String> = ArrayMap()

    private fun initSign() {
        LogUtil.d(TAG, "params $params")
        buildSign(paramsNameValue.values)
    }

    /**
     * URLEncoder.encode with a charset name declares UnsupportedEncodingException, and this
     * annotation exposes it to Java callers.
     */
    @Throws(UnsupportedEncodingException::class)
    fun initParams(any: Any) {
        initParamsNameValue(any)
        initSign()
        val builder = StringBuilder()
        for (entry in paramsNameValue.entries) {
            builder.append(entry.key)
                .append("=")
                .append(URLEncoder.encode(entry.value, "UTF-8"))
                .append("&")
        }
        // Drops the final ampersand; for example, a=1&b=2& becomes a=1&b=2.
        builder.delete(builder.length - 1, builder.length)
       params = builder.toString()
        LogUtil.d(TAG,"params ----> $params")
    }

    /**
     * Each annotated member is invoked on the given object; only an annotation whose simple name
     * is HttpParam adds an entry, and a repeated name overwrites the earlier one.
     */
    private fun initParamsNameValue(any: Any) {
        val allMembers = any::class.members
        LogUtil.d(TAG, "ANY ${any::class}")
        allMembers.forEach {
            if (!it.annotations.isEmpty()) {
                it.annotations.forEach { annotation ->
                    LogUtil.d(TAG, "annotaion $annotation  ")
                    if (annotation.annotationClass.simpleName == "HttpParam") {
                        val name = it.name
                        // A value such as a b&c is later encoded as a+b%26c.
                        val value = it.call(any).toString()
                        LogUtil.d(TAG, "name $name  value $value")
                        paramsNameValue[name] = value
                    }
                }
            }
        }
    }

    /**
     * Sends params exactly as initParams last built it.
     */
    fun create(): RequestBody {
        return RequestBody.create(
            urlType,
           params
        )
    }

    private fun buildSign(params: Collection<String>) {
        signature = SignatureUtils.buildSignature(params.toMutableList())
        // Replaces the empty signature value that was collected by reflection with the computed
        // one, so it is encoded along with the other parameters.
        paramsNameValue["signature"] = signature;
        LogUtil.d("buildSign",  " sign $signature ")
    }

}
