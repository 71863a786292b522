/*
 * Registration request marking userCell, phoneCode and password as HttpParam, then passing itself
 * to initParams once they are set.
 */
package com.altemex.server.bean.request

class UserRegisterBody(
        @HttpParam
        var userCell: String = "",
        @HttpParam
        var phoneCode: String = "",
        @HttpParam
        var password: String = ""
) : BaseRequestBody() {
    init {
        super.initParams(this)
    }
}
