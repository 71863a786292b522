/*
 * Backs a device screen: it copies the repository's current DeviceBean into bindable fields and
 * checks connection state before each user action (audio import, connecting, the version page,
 * three device switches, unbinding). onResume registers this object with NotifyUtil and refreshes
 * through notifyBle, and onStop unregisters it, so call(notifyId) only reacts between those two
 * points. Across the checks, connectStatus 0 counts as disconnected, 1..2 as a connection in
 * progress and 3 as connected. Unbinding either sends a device command when connected, with
 * notification 43 then running deviceUnBind, or runs deviceUnBind at once.
 */
package com.lorririx.app.ui.my_device

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.clj.fastble.BleManager
import com.lorririx.app.R
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.ui.device_version.DeviceVersionActivity
import com.lorririx.app.ui.devices.DevicesActivity
import com.lorririx.app.ui.help.HelpActivity
import com.lorririx.app.ui.input_audio.InputAudioActivity
import com.lorririx.app.view.BaseViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.command.BindingConsumer
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.DeviceVersion
import kotlinx.coroutines.delay

class MyDeviceViewModel : BaseViewModel(), NotifyUtil.OnObserverableListener {

    companion object {
        const val TAG = "MyDeviceViewModel"
    }

    var device: ObservableField<DeviceBean> = ObservableField()

    var isClear = ObservableBoolean()
    var isHidden = ObservableBoolean()
    /**
     * Starts true and is later set to whether the shown device name contains "m3pro", ignoring
     * case.
     */
    var versionCheckHidden =ObservableBoolean(true)

    var isPrivacy = ObservableBoolean()

    var isUserConnect = false

    /**
     * Keeps the property callback in notifyBle from being attached more than once, since notifyBle
     * runs on every resume and after notification 1.
     */
    private var nameCallbackAdded = false

    var deviceName: ObservableField<String> = ObservableField()

    var isNewVersion = ObservableBoolean()
    /**
     * Default text; showVersion replaces it with the server version when a newer one exists.
     */
    var upgradeHint = ObservableString("有最新版本")
    var version = ObservableField<DeviceVersion>()
    

    var uc =  UIChangeObservable()

    /**
     * One-shot events for the view; unbindClick only fires userUnbind, and the unbinding work
     * itself is in removeDevice.
     */
    class UIChangeObservable {
        val userUnbind: SingleLiveData<Void> = SingleLiveData()
    }

    var audioClick: BindingCommand<Void>
    var connectClick: BindingCommand<Void>
    var versionClick: BindingCommand<Void>
    var helpClick: BindingCommand<Void>

    var unbindClick: BindingCommand<Void>
    var clearClick: BindingCommand<Boolean>
    var hiddenClick: BindingCommand<Boolean>
    var privateClick: BindingCommand<Boolean>


    init {
        setTitleText("我的设备")
        audioClick = BindingCommand(BindingAction {
            val deviceBean = device.get()
            // The checks run in this order: disconnected, importing, USB mode, recording, busy.
            // The first that matches shows its toast and stops the command.
            if (deviceBean == null || deviceBean.connectStatus == 0) {
                toast("录音笔已断开连接")
                return@BindingAction
            }
            if (repository.isInputAudio()) {
                toast(R.string.inputing_toast)
                return@BindingAction
            }
            if (repository.isUSBMode()) {
                toast("录音笔正处于U盘模式，请稍后再试。")
                return@BindingAction
            }
            if (repository.isRecording()) {
                toast(R.string.recording_toast)
                return@BindingAction
            }
            if (repository.isBusy()) {
                toast(R.string.busy_toast)
                return@BindingAction
            }
            runMain {
                startActivity(InputAudioActivity::class.java, bundleOf(Pair("type", 1)))
            }
        })
        // No current device and no stored connected record sends the user to the device list.
        // Otherwise a connect is attempted only when no connection is in progress and BLE is idle,
        // and an already connected device (status 3) only gets a toast.
        connectClick = BindingCommand(BindingAction {
            if (!BleManager.getInstance().isBlueEnable) {
                toast("手机蓝牙未开启，请先开启蓝牙")
                return@BindingAction
            }

            val connectedRecordExists = BLEUtils.existsConnectedRecord()
            LogUtil.d(TAG, " connectClick \t: ${connectedRecordExists}")
            if (device.get() == null && connectedRecordExists.not()) {
                startActivity(DevicesActivity::class.java)
                return@BindingAction
            } else {
                // A null device gives null, which is not in 1..2, so status is false and the
                // connect branch can be taken. For example, status 2 leads to the "connecting"
                // toast instead.
                val status = device.get()?.connectStatus in 1..2
                if (status.not() && BleManager.getInstance().isIdle) {
                    val connectStatus = device.get()?.connectStatus == 3
                    if (device.get() != null && connectStatus) {
                        toast("设备已连接....")
                        return@BindingAction
                    }

                    // Uses the repository's BLE MAC first and falls back to the MAC of the stored
                    // connected record.
                    val bleMac = repository.deviceBean?.ble?.mac ?: BLEUtils.getConnectedRecordMac()
                    toast("正在连接....")
                    TokenBatteryBleHandler.getInstance().connectNowForUser(bleMac)
                } else {
                    toast("设备正在连接....")
                }
            }
        })
        versionClick = BindingCommand(BindingAction {
            if (device.get() == null || device.get()!!.connectStatus == 0) {
                toast("录音笔已断开连接")
               return@BindingAction
            }
            // The version page receives mandatory_update=true only when the repository reports
            // that a mandatory update is needed.
            val bundle =
                if (repository.needMandatoryUpdate()) bundleOf(Pair("mandatory_update", true))
                else bundleOf()
            startActivity(DeviceVersionActivity::class.java, bundle)
        })
        helpClick = BindingCommand(BindingAction {
            startActivity(HelpActivity::class.java)
        })
        unbindClick = BindingCommand(BindingAction {
            uc.userUnbind.call()
        })
        clearClick = BindingCommand(object : BindingConsumer<Boolean> {
            override fun call(clear: Boolean) {
                if (device.get() == null || device.get()!!.connectStatus == 0) {
                    toast("设备未连接")
                    return
                }
                // Each switch writes the flag into the repository bean and then sends it as
                // setting code 7, 8 or 9. When disconnected, the bound switch value is left
                // unchanged here.
                repository.deviceBean?.isClear  = clear
                repository.setSetting(7, clear)
            }
        })
        hiddenClick = BindingCommand(object : BindingConsumer<Boolean> {
            override fun call(hidden: Boolean) {
                if (device.get() == null || device.get()!!.connectStatus == 0) {
                    toast("设备未连接")
                    return
                }
                repository.deviceBean?.isHidden = hidden
                repository.setSetting(8, hidden)
            }
        })
        privateClick = BindingCommand(object: BindingConsumer<Boolean> {
            override fun call(privacy: Boolean) {
                if (device.get() == null || device.get()!!.connectStatus  == 0) {
                    toast("设备未连接")
                    return
                }
                repository.deviceBean?.isPrivacy = privacy
                repository.setSetting(9, privacy)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        NotifyUtil.getInstance().register(this)
        // Clears any earlier upgrade banner; only showVersion sets it to true again, after
        // notification 1 or 16.
        isNewVersion.set(false)
        notifyBle()
    }

    override fun notifyBle() {
        LogUtil.d(TAG, "notifyBle ${repository.getDeviceBean()}")
        var deviceName: String? = null
        // When no bean exists, this block is skipped and the fallback below uses the stored record
        // name.
        repository.getDeviceBean()?.let { device ->
            this.device.set(device)
            if (!nameCallbackAdded) {
                nameCallbackAdded = true
                // Copies the bean's deviceName into the deviceName field whenever the device field
                // changes, including on the notifyChange call below.
                this.device.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        this@MyDeviceViewModel.device.get()?.deviceName?.let { name ->
                            this@MyDeviceViewModel.deviceName.set(name)
                            LogUtil.d(TAG, "deviceName $name")
                        }
                    }
                })
            }
            LogUtil.d(TAG, "notifyBle ${device.connectStatus} deviceName ${this.deviceName}")

            // Only when connected, on the IO side: stops any audio import and recording,
            // re-notifies the device field, then waits 200 ms before copying the three switch
            // states from the bean.
            if (device.connectStatus == 3) {
                requestIO(execute = {
                    ImportAudioManager.getInstance().doInterrupt()
                    repository.stopRecord()
                    this@MyDeviceViewModel.device.notifyChange()
                    delay(200L)
                    this@MyDeviceViewModel.isClear.set(device.isClear)
                    this@MyDeviceViewModel.isHidden.set(device.isHidden)
                    this@MyDeviceViewModel.isPrivacy.set(device.isPrivacy)
                })
            }

            // An empty or missing bean name falls back to the name of the last connected record.
            deviceName = device.deviceName
            if (deviceName.isNullOrEmpty())
                deviceName = lastDeviceName()

            this.deviceName.set(deviceName)
            hiddenVersionCheck(deviceName!!)
            LogUtil.d(TAG, "Device Not NUll  deviceOldName ${device.deviceName} LstDeviceName ${deviceName}")
        }

        // Inside the block above, deviceName always becomes non-null, so this returns whenever a
        // bean exists and the code below runs only without one.
        deviceName?.let { return }

        val deviceLastName = lastDeviceName()
        LogUtil.d(TAG, "device null last name $deviceLastName")
        deviceName = deviceLastName
        this.deviceName.set(deviceName)
        hiddenVersionCheck(deviceLastName)
    }

    private fun hiddenVersionCheck(deviceName: String) {
        // For example, "M3Pro-A1" gives true, which hides the version check.
        val isM3Pro = deviceName.contains("m3pro", ignoreCase = true)
        versionCheckHidden.set(isM3Pro)
    }

    private fun lastDeviceName(): String {
        return BLEUtils.getConnectedRecordName()
    }

    override fun onStop() {
        super.onStop()
        NotifyUtil.getInstance().unRegister(this)
    }

    /**
     * Branches wrapped in runMain switch to the main thread. The others run on whatever thread
     * NotifyUtil uses.
     */
    override fun call(notifyId: Int) {
        when (notifyId) {
            43 -> {
                deviceUnBind()
            }
            29 -> runMain {
                toast("解除绑定成功!")
                backPress(1)
            }
            1 -> runMain {
                dismissProgress()
                val device = repository.getDeviceBean()
                // Both a BLE object and a non-zero status are needed to avoid the failure toast.
                // Success is shown only for status 3, so statuses 1..2 dismiss the progress and do
                // nothing else.
                if (device != null && device.ble != null && device.connectStatus != 0) {
                    if (device.ble != null && device.connectStatus == 3) {
                        toast("连接成功")
                        notifyBle()
                        showVersion()
                    }
                } else
                    toast("连接失败")
            }
            16 -> {
                runMain {
                    showVersion()
                }
                LogUtil.d(TAG, "GET_VERSION Done!")
            }
            49 -> {
                dismissProgress()
                device.set(repository.deviceBean)
                toast("连接成功")
                LogUtil.d(TAG, "CHECK_TIME_REPLAY_SUCCESS Done!")
            }

            17 -> runMain {
                // Assumes the repository still holds a bean when this notification arrives.
                val device = repository.getDeviceBean()!!
                isClear.set(device.isClear)
                isHidden.set(device.isHidden)
                isPrivacy.set(device.isPrivacy)
            }
        }
    }

    private fun showVersion() {
        val device = repository.deviceBean
        // Stops early when there is no device, it is disconnected, or it has no version string.
        if (null === device || device.connectStatus == 0
                || TextUtils.isEmpty(device.ver )) {
            return
        }
        LogUtil.d(TAG, "getVersion 251\t: ")

        requestIO(execute = {
            val verT = device.ver

            val split = verT.split(".")
            val buffer = StringBuffer()
            for (i in split.indices) {
                 // Every segment except the last is kept as is, and the last is zero-padded to two
                 // digits: "1.2.3" becomes "1", "2", "03" and joins to "1203". A non-numeric last
                 // segment makes toInt throw.
                 val ver = if (i == split.size -1) String.format("%02d", split[i].toInt()) else split[i]
                 buffer.append(ver)
            }

            val ver = buffer.toString()
            val response = repository.deviceVersion(ver)

            if (response.result != null) {
                // The joined string is compared as an integer with the server's integer version,
                // for example 1203 < 1204 means an update exists.
                val vCurrent = ver.toInt()
                val vServer = (response.result as DeviceVersion).version
                if (vCurrent < vServer) {
                    isNewVersion.set(true)
                    version.set(response.result)

                    val version = this@MyDeviceViewModel.version.get()!!.version

                    // Splits the server number back into a version: 1204 gives 1204/1000=1,
                    // 1204/100%10=2, 1204%100=4, which is V1.2.4.
                    val upgradeHintText ="有最新版本:V${version / 1000}.${version / 100 % 10}.${version % 100}"
                    upgradeHint.set(upgradeHintText)
                } else {
                    isNewVersion.set(false)
                }
            } else {
                isNewVersion.set(false)
            }
        })
    }

    fun removeDevice() {
        showProgress("解绑中...")
        // When connected, the device is sent an unbind command and the result arrives as
        // notification 43. Otherwise the server-side unbind runs at once.
        if (repository.deviceBean?.connectStatus == 3) {
            repository.sendUnBindDevice()
        } else {
            deviceUnBind()
        }
    }

    private fun deviceUnBind ()  {
        LogUtil.d(TAG, "deviceUnBind")
        // Identifier fallback: the UUID from the current bean, else the stored record's UUID. The
        // name falls back in the same way: bean deviceName, then BLE name, then record name.
        val macName =  device.get()?.let { BLEUtils.getDeviceUUID(it) } ?: BLEUtils.getConnectedRecordUUID()
        val deviceName = device.get()?.deviceName
        var name = deviceName ?: device.get()?.ble?.name
        name = name ?: BLEUtils.getConnectedRecordName()

        LogUtil.d(TAG, "mac.. $macName name $name")

        requestIO(execute = {
            if (macName.isEmpty()) {
                runMain { dismissProgress() }
                return@requestIO
            }

            val deviceRome =
                repository.deviceRome(
                    device.get()?.ver ?: "",
                    name,
                    "YOUR_APP_KEY",
                    macName,
                    BLEUtils.getDeviceModel(name))

                LogUtil.d(TAG, "deviceRome.. $deviceRome")
                if (deviceRome.errorCode == "0") {
                    repository.disconnect(true)
                    // Requires a logged-in user, since the record is removed by that user's
                    // passportId.
                    val currentUser = repository.getCurrentUser()!!
                    repository.removeBluetoothRecord(currentUser.passportId.toString())
                    backPress()
                    toast("解除绑定成功")
                } else {
                    runMain { dismissProgress() }
                    toast(deviceRome.errorMsg)
                }
        })
    }
}
