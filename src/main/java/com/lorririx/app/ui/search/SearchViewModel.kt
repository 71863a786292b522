/*
 * Keeps a searchable list of the current user's files for a search screen. A key entered through
 * keyClick drives notifyFileList, which reloads all of the user's files from the repository and
 * keeps those whose edit name or content contains the key. onResume loads the user first and then
 * refreshes the list. Between onStart and onStop, NotifyUtil notifications either refresh the list
 * or show a toast. Beans held by ImportAudioManager and the repository's record file replace
 * loaded beans of the same name, and datas is one ArrayList changed in place and then announced
 * with notifyChange.
 */
package com.lorririx.app.ui.search

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.utils.FileUtils
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.command.BindingConsumer
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.UserResult

class SearchViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    /**
     * Null until notifyUser succeeds, and while it is null notifyFileList returns at once, so the
     * list stays empty.
     */
    val user = ObservableField<UserResult>()

    // 列表项绑定变量 id 与布局
    var res = intArrayOf(6, R.layout.item_search)

    /**
     * Given an empty list in init, and every later access unwraps it with !!, so it must never be
     * set to null.
     */
    var datas = ObservableField<ArrayList<SearchItemViewModel>>()

    var key = ObservableString()

    var uc = UIChangeObservable()

    var keyClick: BindingCommand<String>

    init {
        datas.set(ArrayList())
        // An empty key clears the list without reading the repository, while any other key reloads
        // and filters it.
        keyClick = BindingCommand(BindingConsumer<String> { s ->
            key.set(s)
            if (TextUtils.isEmpty(s)) {
                datas.get()!!.clear()
                datas.notifyChange()
            } else {
                notifyFileList()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        notifyUser()
        notifyFileList()
    }

    /**
     * 网络请求用户数据
     */
    fun notifyUser() {
        requestIO {
            val userInfo = repository.getUserInfo()
            // When the session check fails, the user select request is not made and the login flow
            // starts instead.
            if (!userInfo.isSuccess) {
                goLogin()
                return@requestIO
            }
            val userResultResponse = repository.userSelect()
            if (userResultResponse.errorCode == "0") {
                // The four fields are copied onto the repository's current user object, and that
                // same object is then published through user, so it must already exist when
                // errorCode is "0".
                val bean = repository.currentUser
                bean!!.nickName = (userResultResponse.result as UserResult).nickName
                bean.avatarUrl = (userResultResponse.result as UserResult).avatarUrl
                bean.phoneNumber = (userResultResponse.result as UserResult).phoneNumber
                bean.vipStatus = (userResultResponse.result as UserResult).vipStatus
                user.set(bean)
                user.notifyChange()
                // The list refresh waits for this point because it depends on user, and it is
                // posted to the main thread.
                runMain { notifyFileList() }
            } else {
                goLogin()
            }
        }
    }

    /**
     * 按搜索关键字刷新文件列表
     */
    fun notifyFileList() {
        LogUtil.d("SearchViewModel", "notifyFileList 87\t: ")
        val bean = user.get() ?: return
        if (!TextUtils.isEmpty(bean.passportId.toString())) {
            LogUtil.d("SearchViewModel", "notifyFileList 93\t: ")
            val filter = repository.loadAllFile(bean.passportId.toString())
            LogUtil.d("SearchViewModel", "notifyFileList 96\t: " + filter?.size.toString())
            // The list is cleared and announced before the key check, so an empty key leaves an
            // empty list on screen.
            datas.get()!!.clear()
            datas.notifyChange()
            if (TextUtils.isEmpty(key.get())) {
                return
            }
            for (fileBean in filter!!) {
                // The content is no column of the database: it is read from contentPath, as
                // MainItemViewModel reads it.
                if (TextUtils.isEmpty(fileBean.content) && !TextUtils.isEmpty(fileBean.contentPath)) {
                    fileBean.content = FileUtils.read(fileBean.contentPath)
                }
                if (!TextUtils.isEmpty(key.get())
                    && (TextUtils.isEmpty(fileBean.editName) || !fileBean.editName.orEmpty()
                        .contains(key.get()!!)) && (TextUtils.isEmpty(fileBean.content) || !fileBean.content.orEmpty()
                        .contains(key.get()!!))
                ) {
                    continue
                }
                val item = SearchItemViewModel(this, fileBean)
                val inputFile: FileBean? = ImportAudioManager.getInstance().inputFile
                LogUtil.d(
                    "SearchViewModel",
                    "inputFile " + inputFile?.name + " type " + inputFile?.type + " bean name " + fileBean.name + " bean type " + fileBean.inputType
                )
                // An import in progress with the same name shows its live bean instead of the
                // stored one.
                if (inputFile != null && inputFile.name == fileBean.name) {
                    item.bean!!.set(inputFile)
                }
                datas.get()!!.add(item)
                datas.notifyChange()
            }
            val recordFile = repository.recordFile
            // The record file is not filtered by the key. It replaces the bean of every item with
            // its name, or is inserted at index 0 when no item matches, so it appears for any
            // non-empty key.
            if (recordFile != null && recordFile.recordType != 0) {
                var flag = false
                for (itemViewModel in datas.get()!!) {
                    if (itemViewModel.bean!!.get()!!.name == recordFile.name) {
                        itemViewModel.bean!!.set(recordFile)
                        flag = true
                    }
                }
                if (!flag) {
                    datas.get()!!.add(0, SearchItemViewModel(this, recordFile))
                }
            }
            datas.notifyChange()
            if (datas.get()!!.size != 0) {
                for (model in datas.get()!!) {
                    // Every item, the record file's included, gets the current key, which is
                    // non-null here because the empty case returned earlier.
                    model.containerKey(key.get()!!)
                }
            }
        }
    }

    /**
     * 删除文件
     */
    fun delFile(item: SearchItemViewModel) {
        // Files with a recordType other than 0 are deleted behind a progress indicator, and other
        // files are deleted locally only when they have an _id.
        val bean = item.bean!!
        if (bean.get()!!.recordType != 0) {
            showProgress()
            repository.delFile(item.bean!!.get()!!)
            dismissProgress()
        } else {
            if (bean.get()!!._id != null) {
                repository.delFile(item.bean!!.get()!!)
            }
        }
        // Task cancellation and cloud deletion by name always run, even when no local delete took
        // place.
        requestIO {
            repository
                .cancelTransTask(
                    listOf(
                        bean.get()!!.name
                    )
                )
            repository
                .cancelSummarizeTask(
                    listOf(
                        bean.get()!!.name
                    )
                )
            SyncManager.getInstance()
                .deleteCloudFile(
                    listOf(
                        bean.get()!!.name
                    )
                )
        }
    }

    override fun onStart() {
        super.onStart()
        NotifyUtil.getInstance().register(this)
        // Runs after registering, so a list built before the screen stopped picks up the current
        // import bean.
        syncInputFile()
    }

    override fun onStop() {
        super.onStop()
        NotifyUtil.getInstance().unRegister(this)
    }

    /**
     * Ids that can change the file list rebuild it on the main thread, and error ids only show a
     * toast.
     */
    override fun call(notifyId: Int) {
        when (notifyId) {
            Notifys.INPUT_AUDIO_OVER -> {
                LogUtil.d("SearchViewModel", "INPUT_AUDIO_START")
                runMain { notifyFileList() }
            }
            Notifys.DEVICE_NEW_RECORD -> runMain {
                LogUtil.d("SearchViewModel", "call 562\t: ??????????????????????????????")
                notifyFileList()
            }
            Notifys.START_RECORD_REPLAY_SUCCESS -> runMain { notifyFileList() }
            Notifys.TRANS_FILE_CODE_FAIL, Notifys.TRANS_FILE_CODE_SUCCESS -> runMain { notifyFileList() }
            // These two ids call notifyFileList on the main thread.
            Notifys.SYNC_OR_UPLOAD_FILE_START, Notifys.SYNC_OR_UPLOAD_FILE_END -> runMain { notifyFileList() }
            Notifys.ERR_UPLOADING -> runMain { toast("文件上传中!!") }
            Notifys.ERR_FILE_CONTENT_EMPTY -> runMain {
                toast(
                    "音频文件或者内容文件为空,请先点击条目下载!!"
                )
            }
            Notifys.ERR_SYNCHRONIZING -> runMain {
                toast("文件信息同步中")
            }
            Notifys.ERR_TASK_REACH_MAX -> runMain { toast("已达最大任务数!!") }
            Notifys.ERR_DOWNLOAD_FAIL -> runMain { toast("下载失败!!") }
            Notifys.ERR_UPLOAD_FAIL -> runMain { toast("上传失败!!") }
        }
    }

    private fun syncInputFile() {
        val inputFile: FileBean? = ImportAudioManager.getInstance().inputFile
        // Only the first item with the input file's name is updated, whereas notifyFileList
        // updates every item whose name matches.
        val item = datas.get()!!.firstOrNull { model -> model.bean!!.get()!!.name == inputFile?.name }
        item?.bean?.set(inputFile)
        LogUtil.d("SearchViewModel", "INPUT_AUDIO_START map ${item?.bean}inputFile $inputFile")
    }

    /**
     * One-shot event channels for the view, none of which is posted by the code in this class.
     */
    class UIChangeObservable {
        val disconnect = SingleLiveData<Void>()
        val connect = SingleLiveData<Void>()
        val add = SingleLiveData<Void>()
        val showDrawer = SingleLiveData<Void>()
        val exit = SingleLiveData<Void>()
        val editName = SingleLiveData<SearchItemViewModel>()
        val move = SingleLiveData<SearchItemViewModel>()
        val uploadFileBean = SingleLiveData<SearchItemViewModel>()
        val del = SingleLiveData<SearchItemViewModel>()
        val dels = SingleLiveData<SearchItemViewModel>()
        val moves = SingleLiveData<SearchItemViewModel>()
        val vipInit = SingleLiveData<Void>()
        val mandatoryUpdate = SingleLiveData<Void>()
    }
}
