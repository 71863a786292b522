package com.altemex.server.bean.request

/**
 * No retention is given, so Kotlin keeps it at runtime, where initParamsNameValue reads it. It
 * targets properties only, so on a constructor `var` it lands on the property it reads.
 */
@Target(AnnotationTarget.PROPERTY)
annotation class HttpParam
