/*
 * Wraps one audio file for the list, with whether the database already has it and whether the user
 * has selected it. Tapping the check toggles select and hands this item to the parent view model's
 * updateCheckState.
 */
package com.lorririx.app.ui.input_audio

import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.FileBean
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

open class InputAudioItemViewModel(viewModel: InputAudioViewModel, val file: FileBean, val exists: Boolean) : BaseItemViewModel<InputAudioViewModel>(viewModel) {
    var select: Boolean = false
    var status: Boolean = false
    var checkClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        LogUtil.d(
            "InputAudioItemViewModel",
            "checkClick  ${file.name}"
        )
        // The flag flips before the parent is notified, so the parent sees the new state.
        select = !select
        viewModel.updateCheckState(this@InputAudioItemViewModel)
    })

    override fun equals(other: Any?): Boolean {
        // True only when other is this same instance, so two distinct items for the same file
        // never compare equal.
        return other === this && file.name === (other as InputAudioItemViewModel).file.name && select == other.select
    }

    override fun hashCode(): Int {
        // Select is mutable and part of the hash, so the hash changes each time the item is
        // toggled.
        var result = file.hashCode()
        result = 31 * result + exists.hashCode()
        result = 31 * result + select.hashCode()
        result = 31 * result + checkClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "(name =${file.name}, exists=${exists}, select=${select})"
    }
}
