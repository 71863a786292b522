/*
 * Backs one device file row: it copies the file's name and size into observables at construction,
 * and each click flips the selected flag, then asks the parent view model to recount.
 */
package com.lorririx.app.ui.otg

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

open class OTGItemViewModel(viewModel: OTGViewModel, val file: FileHolder) : BaseItemViewModel<OTGViewModel>(
        viewModel) {
    var name = ObservableString("")
    var size = ObservableLong(0L)
    var selected = ObservableBoolean(false)
    var checkClick = BindingCommand<Nothing>({
        selected.set(!selected.get())
        viewModel.notifyCount()
        LogUtil.d("DevicesItemViewModel", "CLICK")
    })

    init {
        name.set(file.name)
        size.set(file.size)
    }
}
