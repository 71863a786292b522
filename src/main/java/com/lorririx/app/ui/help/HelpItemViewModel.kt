/*
 * Wraps one help entry for a list row and keeps a per-row visibility flag that a click command
 * flips.
 */
package com.lorririx.app.ui.help

import android.view.View
import androidx.databinding.ObservableInt

import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.altemex.server.bean.response.HelpResult

open class HelpItemViewModel(viewModel: HelpViewModel, val bean: HelpResult) :
    BaseItemViewModel<HelpViewModel>(viewModel) {

    var visible = ObservableInt(View.GONE)
    /**
     * Toggles rather than sets: VISIBLE becomes GONE, and any other value, including the initial
     * GONE, becomes VISIBLE.
     */
    var visibleClick = BindingCommand<Void>(BindingAction {
        if (visible.get() == View.VISIBLE) {
            visible.set(View.GONE)
        } else {
            visible.set(View.VISIBLE)
        }
    })
}
