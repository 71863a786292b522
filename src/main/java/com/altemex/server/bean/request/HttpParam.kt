package com.altemex.server.bean.request

/**
 * No retention is given, so Kotlin keeps it at runtime, where initParamsNameValue reads it.
 */
annotation class HttpParam
