/*
 * Base request that pairs a header with a typed body, which Gson serializes under header and body;
 * the class is also an OkHttp RequestBody.
 */
package com.altemex.server.bean.request

import com.google.gson.annotations.SerializedName
import okhttp3.RequestBody

abstract class AbsRequest<T>(
    @SerializedName("header")
    val header: ReqHeader,
    @SerializedName("body")
    val body: T
) : RequestBody()
