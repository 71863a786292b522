/*
 * Carries an access token and an optional RequestBody, then passes itself to initParams.
 */
package com.altemex.server.bean.request

import okhttp3.RequestBody

class AvatarUploadBody(
        @HttpParam
        var accessToken: String = "",
        @HttpParam
        var body: RequestBody? = null
) : BaseRequestBody() {
    init {
        super.initParams(this)
    }
}
