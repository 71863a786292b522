/*
 * Exposes the inherited params string as UTF-8 bytes for a request body.
 */
package com.altemex.server.bean.request

open class BaseRequestBody : AbsRequestBody() {

    fun getContent(): ByteArray {
        return this.params.toByteArray()

    }

}
