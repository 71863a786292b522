/*
 * Carries one access token and hands itself to initParams during construction.
 */
package com.altemex.server.bean.request

class UserCheckAccessTokenBody(
        @HttpParam
        var accessToken: String = ""
) : BaseRequestBody() {
    init {
        super.initParams(this)
    }
}
