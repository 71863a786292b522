/*
 * Represents one folder row in the move dialog, and every row shares the parent's select value, so
 * choosing one folder replaces any earlier choice.
 */
package com.lorririx.app.ui.dialog_file_move

import androidx.databinding.ObservableLong
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.FolderBean
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

open class DialogFileMoveItemViewModel(
    viewModel: DialogFileMoveViewModel, val bean: FolderBean?,
    val select: ObservableLong
) : BaseItemViewModel<DialogFileMoveViewModel>(viewModel) {
    //点击事件
    var selectClick: BindingCommand<Void> =
        BindingCommand<Void> {
            LogUtil.d(
                "DialogFileMoveItemViewModel",
                " 20\t: " + select.get() + "   " + bean!!._id
            )
            // Toggles the selection: with select at 5, tapping folder 7 sets it to 7, while
            // tapping folder 5 again resets it to 0.
            if (select.get() != bean._id) {
                select.set(bean._id)
                select.notifyChange()
            } else {
                select.set(0)
                select.notifyChange()
            }
        }

}
