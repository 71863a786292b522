/*
 * Holds the folder list for FolderActivity and keeps it in step with the repository. Every add,
 * rename and delete saves through the repository and then rebuilds datas with notifyFolderList,
 * which also runs on each onResume. Each FolderBean has a 1-based location that gives its order:
 * on load, rows at 0 get their index plus one, new folders go after the highest, and notifyList
 * rewrites all of them after a drag. moveFile, set by the activity, switches the rows into
 * target-picking mode.
 */
package com.lorririx.app.ui.folder

import androidx.databinding.ObservableField
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.utils.LogUtil

class FolderViewModel : ToolbarViewModel() {

    /**
     * Non-null only while the screen is used to choose a folder for this file.
     */
    var moveFile: FileBean? = null

    var position = 0

    var datas = ObservableField<ArrayList<FolderItemViewModel>>()

    var res = intArrayOf(6, R.layout.item_folder)

    /**
     * One-shot events observed by FolderActivity to open its dialogs.
     */
    var uc = UIChangeObservable()

    init {
        setTitleText("分类管理")
        setRightText("新增")
    }

    class UIChangeObservable {
        val add: SingleLiveData<Void> = SingleLiveData<Void>()
        val editName: SingleLiveData<FolderItemViewModel> = SingleLiveData<FolderItemViewModel>()
        val del: SingleLiveData<FolderItemViewModel> = SingleLiveData<FolderItemViewModel>()
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // Fires add with no payload; the activity answers by showing the add dialog.
        uc.add.call()
    }

    // Stores the current list order as each folder's location
    fun notifyList() {
        val list = datas.get()!!
        for (i in list.indices) {
            // For example, a list of three rows gets locations 1, 2 and 3, each saved with
            // insertFolder.
            list[i].bean!!.location = i + 1
            repository.insertFolder(list[i].bean!!)
        }
    }

    override fun onResume() {
        super.onResume()
        notifyFolderList()
    }

    fun notifyFolderList() {
        // The list is cleared first, so a null or empty result from loadAllFolder leaves it empty.
        datas.set(ArrayList())
        val list: List<FolderBean?>? = repository.loadAllFolder()
        val user = repository.currentUser
        if (null != list && list.isNotEmpty()) {
            val items = ArrayList<FolderItemViewModel>()
            for (i in list.indices) {

                val bean = list[i]!!

                // A location of 0 counts as unset and gets the loaded index plus one, saved at
                // once; the third folder loaded, for example, gets 3.
                if (bean.location == 0) {
                    bean.location = i + 1
                    repository.insertFolder(bean)
                }

                val folderId = bean._id

                // Requires a current user whenever any folder exists; fileSize is the number of
                // that user's files in this folder.
                val fileList = repository.getFileByFolder(folderId, user!!.passportId.toString())!!
                LogUtil.d("FolderViewModel", "notifyFolderList 74\t: " + fileList.size)
                bean.fileSize = fileList.size

                items.add(FolderItemViewModel(this, list[i]))
            }
            datas.set(items)
        }
    }

    fun addFolder(text: String) {
        val bean = FolderBean()
        bean.name = text
        bean.createTime = System.currentTimeMillis()
        // A new folder goes after the last one.
        bean.location = (repository.loadAllFolder().maxOfOrNull { it.location } ?: 0) + 1
        bean.modifyTime = bean.createTime
        repository.insertFolder(bean)
        notifyFolderList()
    }

    fun editFolder(folder: FolderBean) {
        folder.modifyTime = System.currentTimeMillis()
        repository.insertFolder(folder)
        notifyFolderList()
    }

    fun del(folder: FolderBean) {
        // Deletes only the folder record by its _id; this method does nothing to the files that
        // point at it.
        repository.delFolder(folder._id)
        notifyFolderList()
    }

}
