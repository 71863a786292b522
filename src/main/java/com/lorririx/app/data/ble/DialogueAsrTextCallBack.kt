/*
 * Callback that receives dialogue recognition text with its source language, translation, end flag
 * and index.
 */
package com.lorririx.app.data.ble

/**
 * 对话识别回调
 */
interface DialogueAsrTextCallBack {
    fun onText(
        asr: String,
        fromLanguage: String,
        translate: String,
        end: Boolean,
        index: Int,
    )
}
