/*
 * Lets the user pick a target folder for either one file handed over by the activity or the batch
 * in repository.moveFiles, which is read at construction. notifyList adds one row per stored
 * folder, all sharing select. Submitting stamps the chosen folder id and the current time onto
 * each file, saves it through insertFile and closes the screen.
 */
package com.lorririx.app.ui.dialog_file_move

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableLong
import com.google.gson.Gson
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

class DialogFileMoveViewModel : ToolbarViewModel() {
    var datas = ObservableArrayList<DialogFileMoveItemViewModel>()

    // 绑定变量 id 与条目布局
    var res = intArrayOf(6, R.layout.item_dialogfilemove)

    //选中
    val select: ObservableLong = ObservableLong()

    val list: List<FileBean>? = repository.moveFiles

    var bean: FileBean? = null

    override fun onResume() {
        super.onResume()
    }

    fun notifyList() {
        // Nothing is listed when there is neither a single file nor a non-empty batch.
        if (bean == null && (list == null || list.size == 0)) {
            return
        }
        val folderList = repository.loadAllFolder()!!
        for (fol in folderList) {
            if (bean != null) {
                if (fol!!._id == bean!!.folderId) {
                    select.set(fol._id) //可能你要移动的文件 已经在文件夹中 此时给选中
                }
            }
            LogUtil.d("DialogFileMoveViewModel", "notifyList 35\t: " + Gson().toJson(fol))
            datas.add(DialogFileMoveItemViewModel(this, fol, select))
        }
    }

    //取消
    var cancelClick = BindingCommand<Void> {
        backPress()
    }

    //确定
    var submitClick = BindingCommand<Void> {
        // The single file and the batch are both written when both exist, and a select of 0 after
        // deselecting is stored as folderId as well.
        if (bean != null) {
            bean!!.folderId = select.get()
            bean!!.modifyTime = System.currentTimeMillis()
            repository.insertFile(bean)
        }
        if (list != null) {
            for (file in list) {
                file.folderId = select.get()
                file.modifyTime = System.currentTimeMillis()
                repository.insertFile(file)
            }
        }
        backPress()
    }
}
