/*
 * Login request whose account and password are marked HttpParam and passed to initParams.
 */
package com.altemex.server.bean.request

class UserLoginBody(
        @HttpParam
        var account: String = "",
        @HttpParam
        var password: String = ""
) : BaseRequestBody() {
    init {
        initParams(this)
    }
}
