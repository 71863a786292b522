/*
 * Carries one userCell and hands itself to initParams during construction.
 */
package com.altemex.server.bean.request

class UserSendCodeBody(
        @HttpParam
        var userCell: String = ""
) : BaseRequestBody() {
    init {
        super.initParams(this)
    }
}
