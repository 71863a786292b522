/*
 * Has the same wrapper shape as Response, but for replies keyed code, description and data;
 * isSuccess needs code to be exactly "200".
 */
package com.altemex.server.bean.response

import com.google.gson.annotations.SerializedName

/*
{
    "code": "200",
    "description": "成功",
    "data": {
        "token": "",
        "expire": ""
    }
}
*/

class SummarizeResponse<T> {
    val isSuccess: Boolean
        get() = returnCode == "200"

    //返回参数
    @SerializedName("data")
    var result: T? = null
        private set

    /**
     * Defaults to "-1", so a reply missing code is never treated as success.
     */
    @SerializedName("code")
    var returnCode: String = "-1"

    @SerializedName("description")
    var message: String = ""

    override fun toString(): String {
        return "Response(returnCode='$returnCode', message='$message',result='$result')"
    }
}
