package com.altemex.server.utils

/**
 * The form signature: the app's SignatureUtil.buildSignature (values joined in list order,
 * SHA-256, upper-case hex), under the name the request bodies use.
 */
typealias SignatureUtils = com.lorririx.app.utils.SignatureUtil
