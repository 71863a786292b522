/*
 * Wraps a server reply whose payload sits under result. Gson fills the fields by their keys, and
 * success is judged only by returnCode matching Code.uc_0000.
 */
package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
func: 返回json 结构
{
    "message": "success",
    "errorCode": "",
    "errorMsg": "",
    "code": "0",
    "returnCode": "0",
    "result": "admin"
}
*/

class Response<T> {
    val isSuccess: Boolean
        get() = returnCode == Code.uc_0000

    //返回参数
    @SerializedName("result")
    var result: T? = null
        /**
         * The private setter lets outside code read result, while only deserialization assigns it.
         */
        private set

    @SerializedName("returnCode")
    var returnCode: String = "uc_0000"

    @SerializedName("message")
    var message: String = ""

    @SerializedName("errorMsg")
    var errorMsg: String = ""

    @SerializedName("errorCode")
    var errorCode: String = ""

    @SerializedName("code")
    var code: String = ""

    override fun toString(): String {
        return "Response(returnCode='$returnCode', message='$message',result='$result')"
    }
}
