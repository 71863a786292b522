/*
 * Holds one pair of recognized and translated strings with their indices; toString prints only the
 * indices, not the text.
 */
package com.lorririx.app.ui.translate

class TranslateText {

    var indexAsr = 0
    var indexTranslate = 0
    var asr = ""
    var translate = ""

    override fun toString(): String {
        return "TranslateText( indexAsr=$indexAsr,  indexTranslate=$indexTranslate)"
    }
}
