/*
 * Mutable data holder for one dialogue line; every field has a default, so it can be built without
 * arguments.
 */
package com.lorririx.app.bean

import com.lorririx.app.utils.IgnoreAnnotation

data class Dialogue(
    var asr: String = "",
    var fromLanguage: String = "",
    var translate: String = "",
    var head: Boolean = false,
    var isTranslate: Boolean = false,
    @IgnoreAnnotation
    var requestPlay: Boolean = false
)
