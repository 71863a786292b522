/*
 * Wraps one FolderBean as a list row and routes its taps by mode. When the parent FolderViewModel
 * holds a moveFile, tapping the row moves that file into this folder, saves it and leaves the
 * screen, and the edit and delete actions only fire close. Otherwise edit and delete post this row
 * to uc.editName or uc.del for FolderActivity to open its dialog.
 */
package com.lorririx.app.ui.folder

import androidx.databinding.ObservableBoolean
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.FolderBean
import com.lorririx.lib.command.BindingCommand

open class FolderItemViewModel(
    viewModel: FolderViewModel,
    val bean: FolderBean?
) : BaseItemViewModel<FolderViewModel>(viewModel) {

    /**
     * Only notifyChange is ever called on close, never set, so bound views get a change event
     * while the value stays true.
     */
    val close = ObservableBoolean(true)

    // When a file is being moved, tapping a folder moves the file into it
    var infoClick = BindingCommand<Void>({
        if (null != viewModel.moveFile) {
            // The target folder's bean must be non-null; folderId and modifyTime are both set
            // before insertFile saves the file.
            viewModel.moveFile!!.folderId = bean!!._id
            viewModel.moveFile!!.modifyTime = System.currentTimeMillis()
            viewModel.repository.insertFile(viewModel.moveFile)
            viewModel.toast("操作成功")
            viewModel.backPress()
        }
    })

    var delClick = BindingCommand<Void>({
        if (null != viewModel.moveFile) {
            close.notifyChange()
        } else {
            // Setting the value hands this row to the observer in FolderActivity, which opens the
            // delete confirmation.
            viewModel.uc.del.value = this
            close.notifyChange()
        }
    })

    var editNameClick = BindingCommand<Void>({
        if (null != viewModel.moveFile) {
            close.notifyChange()
        } else {
            viewModel.uc.editName.value = this
            close.notifyChange()
        }
    })
}
