/*
 * Carries one flushToken and hands itself to initParams during construction.
 */
package com.altemex.server.bean.request

class UserGetAccessTokenBody(
        @HttpParam
        var flushToken: String = ""
) : BaseRequestBody() {
    init {
        this.initParams(this)
    }
}
