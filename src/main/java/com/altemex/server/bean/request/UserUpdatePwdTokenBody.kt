/*
 * Unlike its siblings, every field has no default, so userCell, phoneCode and password must be
 * given before initParams runs.
 */
package com.altemex.server.bean.request

class UserUpdatePwdTokenBody(
        @HttpParam
        var userCell: String,
        @HttpParam
        var phoneCode: String,
        @HttpParam
        var password: String
) : BaseRequestBody() {
    init {
        super.initParams(this)
    }
}
