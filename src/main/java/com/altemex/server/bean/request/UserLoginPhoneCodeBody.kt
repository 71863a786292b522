/*
 * Login request carrying userCell and phoneCode as HttpParam properties, passed to initParams in
 * init.
 */
package com.altemex.server.bean.request

class UserLoginPhoneCodeBody(
        @HttpParam
        var userCell: String = "",
        @HttpParam
        var phoneCode: String = ""
) : BaseRequestBody() {
    init {
        initParams(this)
    }
}
