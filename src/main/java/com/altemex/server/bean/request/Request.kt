/*
 * Takes a ReqHeader and a body of type D; only header becomes a readable property.
 */
package com.altemex.server.bean.request

class Request<D>(
        val header: ReqHeader, body: D
)
