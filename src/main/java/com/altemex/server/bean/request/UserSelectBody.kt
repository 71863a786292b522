/*
 * The constructor declares UnsupportedEncodingException because its init block runs initParams on
 * the new object.
 */
package com.altemex.server.bean.request

import java.io.UnsupportedEncodingException

class UserSelectBody @Throws(UnsupportedEncodingException::class) constructor(
        @HttpParam
        var appKey: String = ""
) : AbsRequestBody2() {
    init {
        super.initParams(this)
    }
}
