package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
func:返回结构
{
    "businessCode": "uc_2000",-
    "businessMessage": "",
    "data": <data>,
    "errorCode": null,-
    "errorMsg": null,
    "message": "成功",-
    "returnCode": 0,
    "tts": ""
}
*/

//接口请求返回参数泛型
class BaseResponse<T>(@SerializedName("data") val result: T) {
    /**
     * result is typed non-null, but Gson skips Kotlin null checks, so a missing "data" key leaves
     * it null.
     */
    @SerializedName("businessCode")
    var businessCode: String? = null

    @SerializedName("businessMessage")
    var businessMessage: String? = null

    /**
     * The sample's errorCode, errorMsg and returnCode keys have no property here and are dropped.
     */
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("tts")
    var tts: String? = null
}
