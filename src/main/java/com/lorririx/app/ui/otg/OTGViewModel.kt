/*
 * Backs a screen that lists files from an attached device, lets the user select some and raises an
 * import event for the view to handle. loadAlreadyExistsFiles caches the stored type-1 files, and
 * submitFile uses that cache to drop names already present before replacing datas. It then calls
 * notifyCount, which recomputes the selected count and the all-selected flag from each item's
 * selected flag. Between onStart and onStop it receives NotifyUtil notifications: connection
 * results can produce a toast, and attach events fire uc.deviceAttached. The toolbar's right text
 * stops any scan, disconnects and opens ConnectActivity.
 */
package com.lorririx.app.ui.otg

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.clj.fastble.BleManager
import com.lorririx.app.R
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.ui.connect.ConnectActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import java.util.concurrent.locks.ReentrantLock

class OTGViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    val empty = ObservableBoolean(false)
    var page = 0
    var position = 0
    var datas = ObservableArrayList<OTGItemViewModel>()
    private val sync = ReentrantLock()
    // binding variable id and item layout
    var res = intArrayOf(6, R.layout.otg_item_file)
    val totalRecordCount = ObservableInt(0)
    val usedSize = ObservableString("0B")
    val totalSize = ObservableString("0B")

    val allSelected = ObservableBoolean(false)
    val selectInputCount = ObservableInt(0)

    var uc = UIChangeObservable()
    var status = 0
    var isUserClickConnect = false

    /**
     * Filled only by loadAlreadyExistsFiles and read only by exists, so submitFile filters nothing
     * until that load has run.
     */
    private var existsFileList = arrayListOf<FileBean?>()

    init {
        setTitleText("OTG导入")
    }

    val alertStep: SpannableString
        get() {
            val stepTwoText = MyApp.instance.getString(R.string.otg_alert_step_two)
            val ssb = SpannableString(stepTwoText)
            // Bolds characters 2 through 10 (end index 11 is exclusive); the string resource must
            // be at least 11 characters long, or setSpan throws IndexOutOfBoundsException.
            ssb.setSpan(StyleSpan(Typeface.BOLD), 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb
        }

    class UIChangeObservable {
        //导入事件
        val import = SingleLiveData<Void>()
        val deviceAttached = SingleLiveData<Void>()
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // Returns before disconnecting, so the current connection is kept and no navigation
        // happens while Bluetooth is off.
        if (!BleManager.getInstance().isBlueEnable()) {
            toast("手机蓝牙未开启，请先开启蓝牙")
            return
        }
        if (!BleManager.getInstance().isIdle()) {
            BleManager.getInstance().cancelScan()
        }
        repository.disconnect(true)
        startActivity(ConnectActivity::class.java)
    }

    //导入事件
    val inputClick = BindingCommand<Void>() {
        // selectInputCount is only updated by notifyCount, so it reflects item selection as of the
        // last notifyCount call.
        if (selectInputCount.get() == 0) {
            toast("请选择导入的文件")
        } else {
            uc.import.call()
        }
    }

    val allClick = BindingCommand<Void> {
        LogUtil.d("DevicesItemViewModel", "CLICK")
        // Toggles as a group: if every item counts as selected, all are cleared, otherwise all are
        // selected. With 3 items and 2 selected, 2 >= 3 is false, so all three become selected and
        // the count becomes 3.
        val isSelectedAll = selectInputCount.get() >= datas.size
        datas.forEach { item ->
            item.selected.set(!isSelectedAll)
        }
        notifyCount()
    }

    override fun onResume() {
        super.onResume()
    }

    fun convert(files: List<FileHolder>):List<OTGItemViewModel>{
        return files.map { file ->
            OTGItemViewModel(this, file)
        }
    }

    fun loadAlreadyExistsFiles() {
        val sl = MyApp.instance.repository
        val currentUser = sl.currentUser
        // With no current user the safe call gives null, and toString turns it into the text
        // "null", which is passed as the id.
        val oldList = sl.loadAllFile(currentUser?.passportId.toString())
        // If loadAllFile returns null, the previous cache is kept unchanged rather than cleared.
        oldList?.let {
            LogUtil.d("OTGManager", " oldList " + oldList.size)
            existsFileList.clear()
            val list = arrayListOf<FileBean?>()
            for (fb in oldList) {
                LogUtil.d("OTGManager", " fb name " + fb?.name + " type =" + fb?.type.toString())
                if (fb?.type == 1) {
                    list.add(fb)
                }
            }
            existsFileList.addAll(list)
            LogUtil.d("OTGManager", " loadAlreadyExistsFiles " + existsFileList.size)
        }
    }

    /**
     * Matches by name alone, so a different file with a stored name is treated as already
     * imported.
     */
    private fun exists(name: String) = existsFileList.any { it?.name == name }

    fun submitFile(files: List<OTGItemViewModel>) {
        val list = files.filter {
            !exists(it.file.name)
        }
        // When every file is already imported, or the device is released, datas is emptied and the
        // empty flag set.
        if (list.isNullOrEmpty()) {
            datas.clear()
            empty.set(datas.isNullOrEmpty())
            LogUtil.d("OTGViewModel", " submitFile; datas is empty! ")
            return
        }
        // The names are compared, so only the same files in the same order leave datas unchanged.
        if (list.map { it.file.name } == datas.map { it.file.name }) {
            LogUtil.d("OTGViewModel", " submitFile; data no change! ")
            return
        }
        sync.lock()
        datas.clear()
        sync.unlock()
        datas.addAll(list)
        // The new items keep whatever selected state they were created with, and the count is
        // rebuilt from them.
        notifyCount()
        empty.set(false)
        // Counts the filtered list, not the files passed in.
        totalRecordCount.set(list.size)
        LogUtil.d("OTGViewModel", " submitFile; size " + datas.size)
    }

    fun notifyCount() {
        selectInputCount.set(datas.count { it.selected.get() })
        // For an empty list, 0 == 0 makes allSelected true.
        allSelected.set(selectInputCount.get() == datas.size)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unRegister in onStop, so notifications reach call only while the screen is
        // started.
        NotifyUtil.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        NotifyUtil.getInstance().unRegister(this)
    }
    override fun onDestory() {
        super.onDestory()
    }

    override fun call(notifyId: Int) {
        when (notifyId) {
            // connection result
            Notifys.CONNECT_STATU -> {
                dismissProgress()
                val deviceBean = repository.deviceBean
                LogUtil.d("DevicesViewModel", "dismissProgress $isUserClickConnect deviceBean $deviceBean")
                if (isUserClickConnect) {
                    // Success needs deviceBean, its ble and a nonzero connectStatus. A missing
                    // bean or a zero status toasts failure.
                    if (deviceBean != null && deviceBean.ble != null && deviceBean.connectStatus != 0) {
                        toast("连接成功")
                    } else toast("连接失败")
                }
                // Cleared after every connection notification, so later results stay silent until
                // the flag is set again.
                isUserClickConnect = false
            }
            // device attached
            Notifys.OTG_ON_ATTACHED -> {
                uc.deviceAttached.call()
            }
        }
        LogUtil.d("DevicesViewModel", "call 56\t: $notifyId")
    }
}
