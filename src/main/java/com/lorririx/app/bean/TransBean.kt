package com.lorririx.app.bean

/**
 * One message of the live speech recognition (parsed with TranscribeTextTypeToken): the text of
 * sentence [index] as recognised so far, in [language], its translation when translating, and
 * [end] once the sentence is final (later messages then start the next index).
 */
data class TransBean(
    var text: String = "",
    var translate: String = "",
    var language: String = "",
    var index: Int = 0,
    var end: Boolean = false,
)
