/*
 * Callback delivering an asr string and a translate string, each with an integer index.
 */
package com.lorririx.app.data.ble

interface AsrTranslateTextCallBack {
    fun onText(asr: String, indexAsr :Int ,translate: String,indexTranslate :Int)
}
