/*
 * Generic request wrapper. Each instance stamps its own millisecond timestamp and a fresh random
 * UUID as reqNum, and serializes param under "parm".
 */
package com.altemex.server.bean.request

import com.google.gson.annotations.SerializedName
import java.util.UUID

open class BaseRequest<D>(
        @SerializedName("parm")
        val param: D,

        @SerializedName("udId")
        val udId: String?
) {
    @SerializedName(value = "timestamp")
    var timeStamp: Long = System.currentTimeMillis()

    @SerializedName(value = "reqNum")
    var reqNum = UUID.randomUUID().toString()
}
