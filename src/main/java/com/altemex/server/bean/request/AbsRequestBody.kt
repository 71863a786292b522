/*
 * Builds a signed form-encoded body. initParams uses reflection to read every @HttpParam property
 * of the given object, signs the values and URL-encodes them into params. create then wraps params
 * in a RequestBody, so it must run after initParams or the body is empty.
 */
package com.altemex.server.bean.request

import androidx.collection.ArrayMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.altemex.server.network.ApiConstants
import com.altemex.server.utils.LogUtil
import com.altemex.server.utils.SignatureUtils
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

abstract class AbsRequestBody {
    companion object {
        const val TAG = "AbsRequestBody"
    }

    private val urlType = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
    /**
     * Sent through toString, so 0x10 goes out as 16.
     */
    @HttpParam
    val subsystemId: Int = 0x10

    @HttpParam
    val clientId: String = ApiConstants.clientId

    /**
     * Whole seconds taken once at construction; for example, 1999 ms truncates to 1.
     */
    @HttpParam
    var timestamp: Long = System.currentTimeMillis()/1000

    @HttpParam
    var signature = ""

    @SerializedName("params")
    var params: String = ""

    /**
     * Keyed by property name and iterated in ArrayMap's own key order rather than declaration
     * order, and both signing and encoding follow that order.
     */
    @Expose(serialize = false, deserialize = false)
    var paramsNameValue: ArrayMap<String, String> = ArrayMap()

    private fun initSign() {
        LogUtil.d(TAG, "params $params")
        buildSign(paramsNameValue.values)
    }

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
        // Removes the trailing ampersand; the map always holds a signature entry, so the builder
        // is never empty.
        builder.delete(builder.length - 1, builder.length)
       params = builder.toString()
        LogUtil.d(TAG,"params ----> $params")
    }

    private fun initParamsNameValue(any: Any) {
        // members includes inherited properties, so the @HttpParam fields declared here are
        // collected along with those of the subclass.
        val allMembers = any::class.members
        LogUtil.d(TAG, "ANY ${any::class}")
        allMembers.forEach {
            if (!it.annotations.isEmpty()) {
                it.annotations.forEach { annotation ->
                    LogUtil.d(TAG, "annotaion $annotation  ")
                    if (annotation.annotationClass.simpleName == "HttpParam") {
                        val name = it.name
                        // call invokes the property getter; a null result becomes the string null.
                        val value = it.call(any).toString()
                        LogUtil.d(TAG, "name $name  value $value")
                        paramsNameValue[name] = value
                    }
                }
            }
        }
    }

    fun create(): RequestBody {
        return RequestBody.create(
            urlType,
           params
        )
    }

    /**
     * The values include the signature entry read by reflection, which is empty on a first call,
     * before the key is overwritten with the computed signature.
     */
    private fun buildSign(params: Collection<String>) {
        signature = SignatureUtils.buildSignature(params.toMutableList())
        paramsNameValue["signature"] = signature;
        LogUtil.d("buildSign",  " sign $signature ")
    }

}
