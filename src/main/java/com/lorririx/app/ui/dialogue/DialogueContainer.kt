/*
 * A ConstraintLayout that can be built from code or inflated from XML; it keeps the latest
 * Dialogue given to setItem, replacing any earlier one.
 */
package com.lorririx.app.ui.dialogue

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorririx.app.bean.Dialogue

class DialogueContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null) : ConstraintLayout(context, attrs) {

    private var item: Dialogue? = null

    fun setItem(item: Dialogue) {
        this.item = item
    }
}
