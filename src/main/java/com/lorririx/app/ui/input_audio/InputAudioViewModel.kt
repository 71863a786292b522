/*
 * View model for an audio import screen. It supplies a paged list from AudioListDataSource and
 * turns button taps into one-shot events on uc for the view to observe. On resume it reloads the
 * user and asks the repository for the file total on an IO thread. The answer arrives through
 * call() as notify id 67, which updates the counts and fires requestAudioList on the main thread.
 * Registration with NotifyUtil in init is undone in onDestory.
 */
package com.lorririx.app.ui.input_audio

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorririx.app.R
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.UserResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.ceil

class InputAudioViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {

    var type = ObservableInt(0)
    var page = 0
    /**
     * Set from repository.getFileTotal() when id 67 arrives, and totalPage is derived from it
     * there.
     */
    var totalCount = 0
    var totalPage = 1
    val user = ObservableField<UserResult>()

    var allCount = ObservableInt(0)
    val allSelected = ObservableBoolean(false)

    /**
     * Read once at construction; inputClick fetches a fresh device bean instead.
     */
    var device: DeviceBean? = repository.getDeviceBean()

    var selectInputCount = ObservableInt(0)

    var uc = UIChangeObservable()

    var status = 0
    var position = 0

    init {
        showProgress()
        setTitleText(application.getString(R.string.file_type_import))
        // Registering here lets NotifyUtil deliver ids to call() for the whole life of the view
        // model.
        NotifyUtil.getInstance().register(this)
    }

    /**
     * Void events carry no payload; clickCheck carries the item that was tapped.
     */
    public class UIChangeObservable {
        val showDelAudio = SingleLiveData<Void>()
        val fetchAudioListDone = SingleLiveData<Void>()
        val requestAudioList = SingleLiveData<Void>()
        val doInputAudio = SingleLiveData<Void>()
        val requestDel = SingleLiveData<Void>()
        val doSelectAll = SingleLiveData<Void>()
        val notifyCount = SingleLiveData<Void>()
        val clickCheck = SingleLiveData<InputAudioItemViewModel>()
    }

    /**
     * Each call builds a Pager that loads 25 items per page and prefetches when within 2 items of
     * the end, creating a new AudioListDataSource bound to this view model.
     */
    fun getData(): Flow<PagingData<InputAudioItemViewModel>> {
        return Pager(
            PagingConfig(
                pageSize = 25, prefetchDistance = 2
            ),
            pagingSourceFactory = {
                AudioListDataSource(this)
            }).flow
    }

    override fun onResume() {
        super.onResume()
        // A new standalone scope is created on every resume, so this work is not cancelled with
        // the view model.
        CoroutineScope(Dispatchers.IO).launch {
            notifyInfo()
        }
    }

    override fun onDestory() {
        super.onDestory()
        NotifyUtil.getInstance().unRegister(this)
    }

    private fun notifyInfo() {
        notifyUser()
        repository.getSize()
        // The total is not returned here; it comes back later through call() with id 67.
        requestIO { repository.requestAudioFileTotal() }
    }

    private fun notifyUser() {
        val user = repository.getCurrentUser()
        this.user.set(user)
    }

    var delClick = BindingCommand<Void> {
        // With nothing checked, a toast is shown and no delete event is fired.
        if (selectInputCount.get() == 0) {
            toast("请选择删除的文件")
            return@BindingCommand
        }
        uc.showDelAudio.call()

    }


    /**
     * Checks run in this order and the first failure toasts and stops: device missing or status 0,
     * import running, USB mode, recording, busy.
     */
    var inputClick = BindingCommand<Void> {
        val device = repository.getDeviceBean()
        if (device == null || device.getConnectStatus() == 0) {
            toast("设备未连接，请先连接.")
            return@BindingCommand
        }
        if (repository.isInputAudio()) {
            toast(R.string.inputing_toast)
            return@BindingCommand
        }
        if (repository.isUSBMode()) {
            toast("录音笔正处于U盘模式，请稍后再试。")
            return@BindingCommand
        }
        if (repository.isRecording()) {
            toast(R.string.recording_toast)
            return@BindingCommand
        }
        if (repository.isBusy()) {
            toast(R.string.busy_toast)
            return@BindingCommand
        }
        uc.doInputAudio.call()
    }


    fun delFiles() {
        this.uc.requestDel.call()
    }


    var allClick = BindingCommand<Void> {
        this.uc.doSelectAll.call()
    }

    private fun notifyCheckedCount()   {
        this.uc.notifyCount.call()
    }

    /**
     * clickCheck is set before notifyCount fires.
     */
    fun updateCheckState(item: InputAudioItemViewModel) {
        this.uc.clickCheck.setValue(item)
        notifyCheckedCount()
    }

    override fun call(notifyId: Int) {
        when (notifyId) {
            18,
            20 -> {
                status = 0
            }
            67 -> {
                totalCount = repository.getFileTotal()
                // 25 items per page, matching the pager's page size
                totalPage = ceil(repository.getFileTotal() / 25f).toInt()
                allCount.set(repository.getFileTotal())
                runMain { uc.requestAudioList.call() }
            }
            68 -> {
                // Asks for the total again, the same request that notifyInfo makes.
                requestIO { repository.requestAudioFileTotal() }
            }
        }
    }

    fun updateData() {

    }


}
