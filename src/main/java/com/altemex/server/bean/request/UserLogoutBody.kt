/*
 * Carries one access token and hands itself to initParams during construction.
 */
package com.altemex.server.bean.request

class UserLogoutBody(
        @HttpParam
        var accessToken: String = ""
) : BaseRequestBody() {
    init {
        this.initParams(this)
    }
}
