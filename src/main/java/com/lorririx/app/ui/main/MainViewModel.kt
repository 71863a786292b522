/*
 * Backs the main file-list screen. It keeps `datas`, a list of MainItemViewModel built from
 * repository files, filters it by the current folder and search key, and sorts it by name or
 * modify time. Broadcasts from NotifyUtil arrive through `call` once `onStart` has registered the
 * model, and most of them end in `postNotifyFileList`, which rebuilds the list later through
 * `delay`. Binding commands and `UIChangeObservable` events carry user actions to the view.
 * Several pieces of state are shared across these paths: `datas`, `folder`, `key`, `chooseType`,
 * `isDesc` and `multipartSelect`.
 */
package com.lorririx.app.ui.main

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.ui.about.AboutActivity
import com.lorririx.app.ui.devices.DevicesActivity
import com.lorririx.app.ui.folder.FolderActivity
import com.lorririx.app.ui.my_device.MyDeviceActivity
import com.lorririx.app.ui.otg.OTGActivity
import com.lorririx.app.ui.record.RecordActivity
import com.lorririx.app.ui.search.SearchActivity
import com.lorririx.app.ui.setting.SettingActivity
import com.lorririx.app.ui.suggest.SuggestActivity
import com.lorririx.app.ui.user_info.UserInfoActivity
import com.lorririx.app.ui.vip.VipActivity
import com.lorririx.app.utils.AudioUtil
import com.lorririx.app.view.BaseViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.DeviceVersion
import com.altemex.server.bean.response.UserResult
import kotlinx.coroutines.launch
import java.io.File

/**
 * Gets notify ids through `call`, but only between `onStart`, which registers it with NotifyUtil,
 * and `onStop`, which unregisters it.
 */
class MainViewModel : BaseViewModel(), NotifyUtil.OnObserverableListener {
    /**
     * Set true in `onResume` and false in `onPause`.
     */
    var isResume = false
    val ble = ObservableField<DeviceBean?>()
    val user = ObservableField<UserResult?>()
    val chooseVisible = ObservableBoolean(false)
    var isDesc = ObservableBoolean(false)
    /**
     * Reconciled in place by `notifyFileList` rather than replaced, so an item whose file survives
     * a refresh keeps its `select` flag.
     */
    val datas: MutableList<MainItemViewModel> = ArrayList()
    val tabs = ObservableField<List<String?>>()
    /**
     * Holds folders in the same order as `tabs`, with null at index 0 for the all-files tab, so
     * `list[i]` belongs to `tabs[i]`.
     */
    val list = ArrayList<FolderBean?>()
    /**
     * When null, files are loaded with `loadAllFile`; otherwise with `getFileByFolder` for this
     * folder's id.
     */
    var folder: FolderBean? = null
    /**
     * A value of 1 sorts by name, descending; any other value sorts with FileModifyTimeComparator.
     */
    val chooseType = ObservableInt(1)
    val multipartSelect = ObservableInt(0) // 0: 未开启  1：已经开启
    var key = ObservableString()
    var multipartCheck: ArrayList<ObservableBoolean> = ArrayList()
    /**
     * Recomputed by `notifyFileList` and `notifyCount`; `allClick` compares it with `datas.size`
     * to decide whether to select or clear everything.
     */
    var selectInputCount = ObservableInt(0)
    var version = ObservableField<DeviceVersion?>()
    /**
     * Maps each notify id to a UI reaction; unknown ids are ignored.
     */
    override fun call(notifyId: Int) {
        when (notifyId) {
            Notifys.CONNECT_STATU -> {
                dismissProgress()
                val deviceBean = repository.deviceBean
                ble.set(deviceBean)
            }

            // Each of these file-related events triggers the same deferred full list rebuild.
            Notifys.INPUT_AUDIO_OVER, Notifys.FIRST_DEVICE_CONNECT, Notifys.TRANS_FILE_CODE_FAIL,
            Notifys.TRANS_FILE_CODE_SUCCESS, Notifys.IMPORT_CHANGE_END, Notifys.START_RECORD_REPLAY_SUCCESS,
            Notifys.SYNC_OR_UPLOAD_FILE_START, Notifys.SYNC_OR_UPLOAD_FILE_END, Notifys.DEL_FILE -> postNotifyFileList()

            Notifys.DEVICE_NEW_RECORD -> {
                LogUtil.d(TAG, "call 562\t: DEVICE_NEW_RECORD")
                postNotifyFileList()
            }

            Notifys.MANDATORY_UPDATE -> runMain { uc.mandatoryUpdate.call() }

            // The repository may hand back the same DeviceBean that is already set, and
            // ObservableField.set does not notify for an equal value, so `notifyChange` is forced
            // on the main thread.
            Notifys.GET_BATTERY -> {
                val deviceBean = repository.deviceBean
                ble.set(deviceBean)
                runMain {
                    ble.notifyChange()
                }
            }

            Notifys.DEVICE_UNBIND -> {
                notifyBle()
                runMain {
                    toast("设备端主动发起解绑!")
                }

            }

            // Recording is paused before the toast is shown.
            Notifys.NETWORK_ERROR -> {
                repository.pauseRecord()
                toast("网络异常，暂停录音.")
            }

            Notifys.INPUT_AUDIO_IMPORTING -> toast("还有内容未导入，如要开始，请先暂停")

            Notifys.IMPORT_PROGRESS -> postNotifyImportFile()

            Notifys.SHOW_VIP -> runMain { uc.showVip.call() }
            Notifys.ERR_UPLOADING -> runMain { toast("文件上传中!!") }
            Notifys.ERR_FILE_CONTENT_EMPTY -> runMain { toast("音频文件或者内容文件为空，如果是导入音频，请先智能转写后再上传!!") }
            Notifys.ERR_SYNCHRONIZING -> runMain { toast("文件信息同步中") }
            Notifys.ERR_TASK_REACH_MAX -> runMain { toast("已达最大任务数!!") }
            Notifys.ERR_DOWNLOAD_FAIL -> runMain { toast("下载失败!!") }
            Notifys.ERR_UPLOAD_FAIL -> runMain { toast("上传失败!!") }
            else -> {}
        }
    }

    /**
     * Built on the looper of the thread that creates the model. Its callback returns false, so the
     * Handler's own `handleMessage` still runs after it.
     */
    private val mHandle = Handler(Looper.myLooper()!!) {
        LogUtil.d(TAG, " ble notifyChange。。。")
        ble.notifyChange()
        false
    }
    /**
     * Switches the sort key, rebuilds the list off the main thread, and closes the choose menu.
     */
    fun changeChooseType(type: Int) {
        chooseType.set(type)
        requestIO {
            postNotifyFileList()
        }
        chooseVisible.set(false)
    }

    /**
     * Refreshes folders, user, device and list together whenever the screen returns.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        requestIO {
            notifyDatas()
            notifyUser()
            notifyBle()
            postNotifyFileList()
        }
        Log.d(TAG, " onResume postNotifyFileList")
    }

    /**
     * Always publishes the current device. A battery query is sent only when `connectStatus` is 3,
     * no audio import is running and no recording is in progress.
     */
    override fun notifyBle() {
        val device = repository.deviceBean
        ble.set(device)
        if (device?.connectStatus != 3) return
        if (ImportAudioManager.getInstance().isImporting()) return
        if (repository.isRecording) return
        repository.getBattery()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onStart() {
        super.onStart()
        NotifyUtil.getInstance().register(this)
    }

    /**
     * `cancelDelay` runs before unregistering.
     */
    override fun onStop() {
        super.onStop()
        cancelDelay()
        NotifyUtil.getInstance().unRegister(this)
    }

    var uc = UIChangeObservable()
    /**
     * While the network is down, this calls itself again every 100 ms. Once connected, it fetches
     * user info. On success, it merges the server profile and refreshes the list; otherwise it
     * goes to login. If user info fails, it fetches a new access token, saves it, retries user
     * info, and recurses when that retry succeeds.
     */
    private fun notifyUser() {
        if (!AppUtil.isNetworkConnected(MyApp.getInstance())) {
            LogUtil.d(TAG, "网络未连接，先不踢出登录")
            delay({ notifyUser() }, 100L)
            return
        }
        requestIO {
            var userInfo = repository.getUserInfo()
            if (userInfo.isSuccess) {
                val serverUser = repository.userSelect()
                if (serverUser.errorCode == "0") {
                    // Prefers the cached `currentUser`, so only the four fields below are
                    // overwritten and other local fields stay as they are.
                    val u = repository.currentUser ?: userInfo.result!!
                    u.nickName = serverUser.result!!.nickName
                    u.avatarUrl = serverUser.result!!.avatarUrl
                    u.phoneNumber = serverUser.result!!.phoneNumber
                    u.vipStatus = serverUser.result!!.vipStatus
                    repository.saveUserInfo(u)
                    user.set(u)
                    user.notifyChange()
                    postNotifyFileList()
                }else{
                    goLogin()
                }
            } else {
                // Reached when the user-info request fails; a successful token refresh leads back
                // into `notifyUser`.
                val response = repository.getAccessToken()
                if (response.isSuccess) {
                    repository.config.save("accessToken", response.result!!.accessToken!!)
                    viewModelScope.launch {
                        userInfo = repository.getUserInfo()
                        if (userInfo.isSuccess) {
                            notifyUser()
                        } else {
                            goLogin()
                        }
                    }
                } else {
                    goLogin()
                }
            }
        }
    }

    /**
     * Rebuilds tabs and folders side by side. For example, folders A and B give tabs [all, A, B]
     * and list [null, A, B].
     */
    private fun notifyDatas() {
        val ts = ArrayList<String?>()
        ts.add("全部")
        list.clear()
        list.add(null)
        val folders = repository.loadAllFolder()
        if (folders != null && folders.isNotEmpty()) {
            for (f in folders) {
                ts.add(f!!.name)
            }
            list.addAll(folders)
        }
        tabs.set(ts)
    }


    /**
     * Counts selected items inside `delay` with a zero delay, so the count runs after the current
     * work instead of inline.
     */
    fun notifyCount() {
        delay({
            var c = 0
            for (item in datas) {
                if (item.select) c++
            }
            selectInputCount.set(c)
        }, 0L)
    }

    /**
     * Both tokens are emptied before `goLogin`, so the login screen starts without stored
     * credentials.
     */
    fun exit() {
        repository.config.save("flushToken", "")
        repository.config.save("accessToken", "")
        goLogin()
        LogUtil.d(TAG, "exit.....")
        backPress()
    }

    /**
     * Does nothing until a user is loaded. A `vipStatus` of 0 opens VipActivity instead of
     * RecordActivity.
     */
    fun startRecord() {
        if (user.get() == null) {
            return
        }
        if (user.get()!!.vipStatus == 0) {
            startActivity(VipActivity::class.java)
        } else {
            startActivity(RecordActivity::class.java)
        }
    }

    /**
     * A lighter update for import progress. It takes the first file with `inputType` 1, copies its
     * `inputSize` into the list item with the same name, re-sorts, and posts only that item's
     * index instead of rebuilding the whole list.
     */
    private fun postNotifyImportFile() {
        delay({
            val u = repository.currentUser
            if (u == null || TextUtils.isEmpty(u.passportId.toString())) {
                LogUtil.d(
                    TAG,
                    "postNotifyImportFile user is null"
                )
                return@delay
            }
            val filter =
                if (folder == null) repository.loadAllFile(u.passportId.toString()) else repository.getFileByFolder(
                    folder!!._id, u.passportId.toString()
                )
            var newFile: FileBean? = null
            if (filter != null) {
                for (bean in filter) {
                    if (bean?.inputType == 1) {
                        newFile = bean
                        break
                    }
                }
            }
            LogUtil.d(
                TAG,
                "postNotifyImportFile newFile " + newFile?.name + " type " + newFile?.type
            )
            // the list item whose file has the same non-empty name as the importing file
            val instanceItem = datas.firstOrNull {
                val name = it.bean?.name
                name != null && name.isNotEmpty() && it.bean?.name == newFile?.name
            }
            // Nothing is posted when no item matches; adding new items is left to
            // `notifyFileList`.
            if (instanceItem == null) {
                return@delay
            }
            if (newFile != null) {
                instanceItem.bean?.inputSize = newFile.inputSize
                LogUtil.d(
                    TAG,
                    "postNotifyImportFile newFile " + instanceItem.bean?.name + " type " + instanceItem.bean?.type
                )
            }
            if (datas.isNotEmpty() && datas.size > 1) {
                datas.sortWith(if (chooseType.get() == 1) compareByDescending { it.bean?.name } else FileModifyTimeComparator())
                if (isDesc.get()) datas.reverse()
            }
            // The index is taken after sorting, so it points at the item's current position.
            uc.updateList.postValue(listOf(datas.indexOf(instanceItem)))
            LogUtil.d(
                TAG,
                "end postNotifyImportFile memory data size " + datas.size + "  "
            )
        }, 0L)
    }



    /**
     * Reconciles `datas` with the repository. It removes items whose bean is no longer in the
     * filtered files, updates beans on matching items, adds new ones, counts selections, sorts,
     * and then asks the view to redraw everything.
     */
    private fun notifyFileList() {
        val u = repository.currentUser
        if (u == null || TextUtils.isEmpty(u.passportId.toString())) {
            LogUtil.d(
                TAG,
                "notifyFileList user is null"
            )
            return
        }
        // An empty key keeps every file. For example, the key "ab" keeps a file whose `editName`
        // is "xabc" or whose content contains "ab".
        val k = key.get().orEmpty()
        val sourceFiles =
            (if (folder == null) repository.loadAllFile(u.passportId.toString()) else repository.getFileByFolder(
                folder!!._id,
                u.passportId.toString()
            )).filter { k.isEmpty() || it.editName.orEmpty().contains(k) || it.content.orEmpty().contains(k) }
        if (sourceFiles != null) {
            for (file in sourceFiles) {
                LogUtil.d(
                    TAG,
                    "removeFile.file " + file?.name + "   "
                )
            }
        }
        // Matching uses FileBean equality, so `contains` decides whether an item survives.
        datas.removeIf { item -> sourceFiles == null || item.bean == null || !sourceFiles.contains(item.bean) }
        var selectCount = 0
        for (bean in sourceFiles!!) {
            if (bean != null) {
                // While recording with no current record file, any file still marked with a
                // non-zero `recordType` is reset to 0 and saved.
                if (bean.recordType != 0 && repository.isRecording && repository.recordFile == null) {
                    bean.recordType = 0
                    repository.insertFile(bean)
                    LogUtil.d(
                        TAG,
                        "蓝牙断开，之前状态暂停的文件，状态改为完成 " + bean.name + " "
                    )
                }
                // Files of type 2 with zero duration get their duration read from the audio file
                // and saved. Later passes see a non-zero duration and skip this.
                if (bean.type == 2) {
                    val file = File(bean.filePath)
                    if (bean.duration == 0L && file.exists()) {
                        bean.duration = AudioUtil.getAudioFileVoiceTime(bean.filePath)
                        repository.insertFile(bean)
                    }
                }
            }
            // An existing item keeps its selection and only receives the fresh bean; a new item
            // starts from its own `select` value.
            val item = datas.firstOrNull { it.bean != null && it.bean == bean }
            if (item == null) {
                val newItem = MainItemViewModel(this, bean!!, multipartSelect)
                datas.add(newItem)
                if (newItem.select) selectCount++
                continue
            }
            item.bean = bean!!
            if (item.select) selectCount++
        }
        // Sorted by name (chooseType 1) or modify time, descending, e.g. "b", "a", "c" becomes
        // "c", "b", "a"; isDesc reverses it.
        if (datas.isNotEmpty() && datas.size > 1) {
            datas.sortWith(if (chooseType.get() == 1) compareByDescending { it.bean?.name } else FileModifyTimeComparator())
            if (isDesc.get()) datas.reverse()
        }
        LogUtil.d(
            TAG,
            "end notifyFileList memory data size " + datas.size + "  "
        )
        // The full redraw is requested before `selectInputCount` is updated.
        uc.updateListALL.call()
        selectInputCount.set(selectCount)
    }


    /**
     * Works in two passes. The first deletes selected files with `recordType` 0 and `inputType`
     * other than 1, and collects the rest. The second pass stops recording for any collected file
     * with a non-zero `recordType`, then deletes those files too. All deleted names then have
     * their transcription and summary tasks cancelled and their cloud copies deleted off the main
     * thread.
     */
    fun delCheckFiles() {
        if (datas.size == 0) return
        val size = datas.size
        val rmNames: MutableList<String> = ArrayList()
        val failDummys = ArrayList<FileBean>()
        var successCount = 0
        for (item in datas) {
            if (item.select) {
                // The file is looked up again by the user's `passportId` and name; selected items
                // with no stored file are skipped.
                val one = repository.getFileByName(
                    user.get()!!.passportId.toString(),
                    item.bean!!.getName()
                )
                    ?: continue
                if (one.recordType != 0) {
                    failDummys.add(one)
                    continue
                }
                if (one.inputType == 1) {
                    failDummys.add(one)
                    continue
                }
                repository.delFile(one)
                rmNames.add(one.name)
                successCount++
            }
        }
        for (dummy in failDummys) {
            if (dummy.recordType != 0) {
                repository.stopRecord()
            }
            repository.delFile(dummy)
            rmNames.add(dummy.name)
            successCount++
        }
        requestIO {
            repository.cancelTransTask(rmNames)
            repository.cancelSummarizeTask(rmNames)
            // 批量删除云端文件
            SyncManager.getInstance().deleteCloudFile(rmNames)
        }
        LogUtil.d(
            TAG,
            " end  delFile " + successCount + " files size  " + size + " multipartSelect " + multipartSelect.get() + " selectInputCount " + selectInputCount.get()
        )
        // Flips `multipartSelect`, then rebuilds the list and resumes importing.
        multipartClick.execute()
        postNotifyFileList()
        ImportAudioManager.getInstance().doResume()
    }

    /**
     * Deletes one item's file. A file with a non-zero `recordType` is deleted under a progress
     * dialog and recording is stopped; either way, pending tasks and the cloud copy are removed.
     */
    fun delFile(item: MainItemViewModel) {
        try {
            val file = repository.getFileByName(
                user.get()!!.passportId.toString(),
                item.bean!!.getName()
            )
                ?: return
            LogUtil.d(
                TAG,
                "delFile 732\t:  recordType " + file.recordType
            )
            if (file.recordType != 0) {
                showProgress()
                repository.delFile(file)
                repository.stopRecord()
                dismissProgress()
            } else {
                repository.delFile(file)
            }
            requestIO {
                repository.cancelTransTask(listOf(file.name))
                repository.cancelSummarizeTask(listOf(file.name))
                SyncManager.getInstance().deleteCloudFile(listOf(file.name))
            }
            postNotifyFileList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules `notifyFileList` through `delay`; the default of 0 still defers it instead of
     * running it inline.
     */
    fun postNotifyFileList(delay: Long = 0L) {
        delay({
            notifyFileList()
        }, delay)
    }

    /**
     * Holds one-shot events the view observes. `updateList` is a plain MutableLiveData, so it
     * keeps its last value.
     */
    class UIChangeObservable {
        val disconnect = SingleLiveData<Void>()
        val connect = SingleLiveData<Void>()
        val add = SingleLiveData<Void>()
        val showDrawer = SingleLiveData<Void>()
        val exit = SingleLiveData<Void>()
        val editName = SingleLiveData<MainItemViewModel>()
        val uploadFileBean = SingleLiveData<MainItemViewModel>()
        val move = SingleLiveData<MainItemViewModel>()
        val del = SingleLiveData<MainItemViewModel>()
        val dels = SingleLiveData<MainItemViewModel?>()
        val moves = SingleLiveData<MainItemViewModel?>()
        val vipInit = SingleLiveData<Void>()
        val mandatoryUpdate = SingleLiveData<Void>()
        /**
         * Carries changed item indexes; `postValue` lets it be set from a background thread.
         */
        val updateList = MutableLiveData<List<Int>>()
        val updateListALL = SingleLiveData<Void>()
        val showVip = SingleLiveData<Void>()
    }

    /**
     * Refreshes the user first. With Bluetooth off it shows a toast. Unless `connectStatus` is 3,
     * it asks the view to connect; otherwise it starts adding.
     */
    var addClick = BindingCommand<Void?> {
        notifyUser()
        if (!BleManager.getInstance().isBlueEnable) {
            toast("手机蓝牙未开启，请先开启蓝牙")
            return@BindingCommand
        }
        val d = repository.deviceBean
        if (d == null || d.connectStatus != 3) {
            uc.connect.call()
            return@BindingCommand
        }
        uc.add.call()
    }
    /**
     * Flips the reversal applied after sorting, then rebuilds the list.
     */
    var descClick = BindingCommand<Void?> {
        isDesc.set(!isDesc.get())
        postNotifyFileList()
    }

    companion object {
        const val TAG = "MainViewModel"
    }
    var chooseBgClick =
        BindingCommand<Void?> { chooseVisible.set(false) }
    var exitClick = BindingCommand<Void?> {
        uc.exit.call()
    }
    var searchMenuClick = BindingCommand<Void?> {
        chooseVisible.set(true)
    }
    /**
     * Ignored when the list is empty. Otherwise it toggles `multipartSelect` between 0 and 1,
     * hides the menu, and redraws all items.
     */
    var multipartClick = BindingCommand<Void?> {
        if (datas.isEmpty()) return@BindingCommand
        if (multipartSelect.get() == 1) multipartSelect.set(0) else multipartSelect.set(1)
        chooseVisible.set(false)
        uc.updateListALL.call()
        LogUtil.d(
            TAG,
            "multipartSelect " + multipartSelect.get()
        )
    }

    var searchClick = BindingCommand<Void?> {
        startActivity(
            SearchActivity::class.java
        )
    }
    /**
     * Stores the search text; the rebuild then filters by `editName` or content.
     */
    var keyClick = BindingCommand { s: String ->
        key.set(s)
        postNotifyFileList()
    }
    var settingClick = BindingCommand<Void?> {
        startActivity(
            SettingActivity::class.java
        )
    }

    var aboutClick = BindingCommand<Void?> {
        startActivity(
            AboutActivity::class.java
        )
    }
    var suggestClick = BindingCommand<Void?> {
        startActivity(
            SuggestActivity::class.java
        )
    }
    var avatarClick = BindingCommand<Void?> {
        startActivity(
            UserInfoActivity::class.java
        )
    }
    var infoClick = BindingCommand<Void?> {
        notifyUser()
        uc.showDrawer.call()
    }
    var vipClick = BindingCommand<Void?> {
        startActivity(
            VipActivity::class.java
        )
    }
    var otgClick = BindingCommand<Void?> {
        if (ImportAudioManager.getInstance().isImporting()) {
            toast("正在导入音频,请结束后重试!")
            return@BindingCommand
        }
        startActivity(
            OTGActivity::class.java
        )
    }
    /**
     * Opens device discovery only when there is no device and no stored connected record. A
     * running scan is cancelled first.
     */
    var myDevicesClick = BindingCommand<Void?> {
        val has = BLEUtils.existsConnectedRecord()
        LogUtil.d(TAG, " 380 : $has")
        if (ble.get() == null && !has) {
            if (!BleManager.getInstance().isBlueEnable) {
                toast("手机蓝牙未开启，请先开启蓝牙")
                return@BindingCommand
            }
            if (!BleManager.getInstance().isIdle) BleManager.getInstance().cancelScan()
            startActivity(
                DevicesActivity::class.java
            )
        } else {
            startActivity(MyDeviceActivity::class.java)
        }
    }
    /**
     * A null device, or one with `connectStatus` 0 or 1, leads to connect; any other status leads
     * to disconnect.
     */
    var connectClick = BindingCommand<Void?> {
        notifyUser()
        if (!BleManager.getInstance().isBlueEnable) {
            toast("手机蓝牙未开启，请先开启蓝牙")
            return@BindingCommand
        }

        val d = repository.deviceBean
        if (d != null && d.connectStatus != 0 && d.connectStatus != 1) uc.disconnect.call() else uc.connect.call()
    }
    var folderClick = BindingCommand<Void?> {
        startActivity(
            FolderActivity::class.java
        )
    }
    /**
     * Stops the whole move as soon as any selected file has `inputType` 1 or `recordType` 1.
     * Otherwise it hands the selected beans to `repository.moveFiles` before firing the `moves`
     * event.
     */
    var movesClick = BindingCommand<Void?> {
        val mForwardFiles = ArrayList<FileBean>()
        for (item in datas) {
            if (item.select) {
                if (item.bean!!.inputType == 1) {
                    toast("正在导入的文件不允许移动")
                    return@BindingCommand
                }
                if (item.bean!!.recordType == 1) {
                    toast("正在录音的文件不允许移动")
                    return@BindingCommand
                }
                mForwardFiles.add(item.bean!!)
            }
        }
        repository.moveFiles = mForwardFiles
        uc.moves.call()
    }
    var delsClick = BindingCommand<Void?> {
        uc.dels.call()
    }
    /**
     * When everything is selected, this clears all; otherwise it selects all. For example, with 3
     * of 5 selected, all 5 become selected.
     */
    var allClick = BindingCommand<Void?> {
        if (selectInputCount.get() == datas.size) {
            for (item in datas) item.select = false
        } else for (item in datas) item.select = true
        uc.updateListALL.call()
        notifyCount()
    }


    /**
     * Needs a non-null `deviceBean`. It hex-encodes the device MAC, requests an `activeCode` for
     * it, and redeems that code with `userActive`. On success, `notifyUser` reloads the profile so
     * the new `vipStatus` shows.
     */
    fun submitVip() {
        requestIO {
            val fw = repository.deviceBean!!
            val mac = HexUtil.encodeHexStr(fw.mac)
            val code = repository.activeCode("YOUR_APP_KEY", mac)
            if (code.errorCode != "0") {
                runMain {
                    toast(code.errorMsg)
                }
                return@requestIO
            }
            val activeCode = code.result!!["activeCode"]!!
            val activeResponse = repository.userActive(activeCode)
            if (activeResponse.errorCode == "0") {
                toast("激活成功")
                notifyUser()
            } else {
                runMain { toast(activeResponse.errorMsg) }
            }
        }
    }

    /**
     * Seeds `user` from the cached current user before any network refresh.
     */
    init {
        user.set(repository.currentUser)
        setNeedUserInfo(false)
    }
}
