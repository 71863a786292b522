/*
 * Declares an empty header type with no fields, used by Request.
 */
package com.altemex.server.bean.request

class ReqHeader
