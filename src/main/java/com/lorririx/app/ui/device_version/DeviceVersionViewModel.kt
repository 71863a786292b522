/*
 * Drives a firmware update screen for a connected BLE device: `check()` compares the device's
 * version with the server's latest, and the buttons then enable OTA notify on the device. Each
 * path reaches `checkAndRequest()`, which asks for storage permissions and then downloads the
 * firmware file; the download completing hands the file to the OTA manager. Progress comes back
 * through `mOTAManagerCallback` and `NotifyUtil` notifications handled in `call()`, which move
 * `page` between 0 (start), 1 (downloading/upgrading), 2 (finished) and 3 (error). `check()`
 * registers this object with `NotifyUtil` and `onDestory()` unregisters it.
 */
package com.lorririx.app.ui.device_version

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.DeviceVersion
import java.io.File

class DeviceVersionViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    var device = ObservableField<DeviceBean>()

    val mandatoryUpdateVersion = "2001"
    val mandatoryUpdate = ObservableBoolean(false) //是否强制更新
    /**
     * Set to 1 when a download starts or OTA reports progress, 2 when OTA stops, and 3 when OTA
     * fails; back navigation and the reconnect logic in `call()` branch on it.
     */
    var page = ObservableInt(0)
    /**
     * Set to 1 only by a failed download, so the view can offer a retry; reset to 0 when a new
     * download begins.
     */
    val downloadStatus = ObservableInt(0)
    var upgradingHint = ObservableString("正在升级固件，请稍等")
    var version = ObservableField<DeviceVersion>()
    var isNewVersion = ObservableBoolean()
    var upgradeHint = ObservableString("正在升级版本，请稍等...")
    var versionHint = ObservableString("")
    var targetFilePath = ""
    /**
     * Blocks repeated presses of the restart button while a reconnect is pending; `call()` clears
     * it once the device is connected and OTA notify is requested.
     */
    private var restartUpdate = false
    /**
     * Keeps `upgradeNet2` from starting a second download while one runs; it is cleared only on
     * completion or error.
     */
    private var downloading = false

    @SuppressLint("DefaultLocale")
    private val mOTAManagerCallback: IUpgradeCallback = object : IUpgradeCallback {
        private var lastMac = ""
        override fun onStartOTA() {
            LogUtil.d(TAG, "onStartOTA 81	:  ")
        }

        override fun onNeedReconnect(addr: String, isUseAdv: Boolean) {
            LogUtil.d(TAG, "onNeedReconnect 85	: $addr  :isUseAdv $isUseAdv")
            // Reconnects directly only when Bluetooth is on and `BleManager` is idle; otherwise
            // the address is reported as a lost connection.
            if (BleManager.getInstance().isBlueEnable && BleManager.getInstance().isIdle) TokenBatteryBleHandler.getInstance().connectNowForUser(addr) else TokenBatteryBleHandler.getInstance().bluetoothLostConnection(addr)
        }

        override fun onProgress(type: Int, progress: Float) {
            // The first progress callback switches to the upgrading page and sets the repository's
            // upgrade status to 1; later callbacks leave both unchanged.
            if (page.get() != 1) {
                page.set(1)
            }
            LogUtil.d(TAG, "onProgress 89	: type: $type  -- progress $progress")
            if (repository.getUpgradeStatus() != 1) {
                repository.setUpgradeStatus(1)
            }
            // Type 0 is the verify phase and is shown in a progress dialog; any other type
            // dismisses the dialog and updates the inline hint. A progress of 45.678 is shown as
            // "45.68%".
            if (type == 0) {   //校验阶段
                showProgress("正在校验固件\n请稍等 " + String.format("%.2f", progress) + "%")
            } else { //升级阶段
                dismissProgress()
                upgradingHint.set("正在升级固件，请稍等 " + String.format("%.2f", progress) + "%")
            }
        }

        // Finishing OTA clears the upgrade status, shows the done page and disconnects the device.
        override fun onStopOTA() {
            dismissProgress()
            cancelDelay()
            repository.setUpgradeStatus(0)
            val mac = repository.getDeviceBean()?.getBle()?.mac ?: ""
            LogUtil.d(TAG, "onStopOTA 93	: ")
            page.set(2)
            repository.disconnect(false)
            LogUtil.d(TAG, "OTA结束，disconnect 重连")
        }

        override fun onCancelOTA() {
            dismissProgress()
            LogUtil.d(TAG, "onCancelOTA 97	: ")
        }

        // After a failure, the error page is shown and all BLE connections and the OTA manager are
        // released on the main thread.
        override fun onError(error: BaseError) {
            dismissProgress()
            page.set(3)
            LogUtil.d(TAG, "ota onError 101	: " + Gson().toJson(error))
            runMain {
                BleManager.getInstance().disconnectAllDevice()
                BleManager.getInstance().destroy()
                repository.releaseOta()
            }
        }
    }

    /**
     * One-shot events for the view; `checkUpgrade` fires when recording or audio input prevents
     * starting an upgrade.
     */
    class UIChangeObservable {
        val checkUpgrade = SingleLiveData<Void?>()
        val cancelUpgrade = SingleLiveData<Void?>()
    }

    var uc: UIChangeObservable = UIChangeObservable()
    lateinit var startUpgradeClick: BindingCommand<Void?> //开始升级
    lateinit var restartDownloadClick: BindingCommand<Void?> //重新下载
    lateinit var restartUpgradeClick: BindingCommand<Void?> //重新升级

    init {
        // 初始化toolbar
        setTitleText("固件版本")

        // Skips OTA notify and goes straight to the permission check and download, so `version`
        // must already be set by `check()`.
        restartDownloadClick = BindingCommand(BindingAction {
            checkAndRequest()
        })
        // When disconnected, it only starts a connection; the upgrade continues in `call()` on
        // `CONNECT_STATU`, but only if the page is 3. When connected, it requests OTA notify, or
        // downloads at once if notify is already on.
        restartUpgradeClick = BindingCommand(BindingAction {
            if (restartUpdate) return@BindingAction
            LogUtil.d(TAG, " restartUpgradeClick.....")
            val mac: String = repository.getDeviceBean()?.getBle()?.getMac() ?: ""
            restartUpdate = true
            if (!repository.isConnect()) {
                LogUtil.d(TAG, " connectNowForUser " + repository.isConnect())
                showProgress("正在连接设备!!!")
                TokenBatteryBleHandler.getInstance().connectNowForUser(mac)
            } else {
                restartUpdate = false
                showProgress("正在开启OtaNotify")
                LogUtil.d(TAG, " isOtaNotify " + repository.isOtaNotify())
                if (!repository.isOtaNotify()) {
                    repository.startOtaNotifyByUser()
                } else {
                    checkAndRequest()
                }
            }
        })

        // The download normally starts from `DEVICE_OTA_NOTIFY_SUCCESS` in `call()`. For a
        // mandatory update it is also requested right away, and the `downloading` flag stops a
        // second download.
        startUpgradeClick = BindingCommand(BindingAction {
            if (repository.isRecording() || repository.isInputAudio()) {
                uc.checkUpgrade.call()
            } else {
                val mandatoryUpdate = mandatoryUpdate.get()
                showProgress("正在开启OtaNotify")
                repository.startOtaNotifyByUser()
                if (mandatoryUpdate) checkAndRequest()
            }
        })
    }

    /**
     * Builds the local version as a digit string: the dotted parts are joined, with the last part
     * zero-padded to two digits. For example, "1.2.3" becomes "1203". The string stays empty for a
     * mandatory update or a missing version, and an empty local version counts as older than any
     * server version.
     */
    fun check() {
        val device: DeviceBean? = repository.getDeviceBean()
        requestIO {
            val sb = StringBuffer()
            LogUtil.d(TAG, "mandatoryUpdate " + mandatoryUpdate.get())
            if (mandatoryUpdate.get()) { //强制更新
                sb.append("")
            } else {
                if (!TextUtils.isEmpty(device?.getVer())) {
                    if (device != null) {
                        val versionStr = device.getVer()
                        val split = versionStr.split(".")
                        for (i in split.indices) {
                            var str: String = split[i]
                            if (i == split.size - 1) {
                                // `toInt()` throws if the last part is not numeric.
                                str = String.format("%02d", str.toInt())
                            }
                            sb.append(str)
                        }
                    }
                }

            }

            val version = repository.deviceVersion(sb.toString())
            val result = version.result
            if (result != null) {
                LogUtil.d(
                    TAG,
                    "onlien deviceVersion " + result.version + " deviceLocalVersion " + sb
                )
            }
            // A missing server result leaves `isNewVersion` and `version` unchanged.
            if (result == null) {
                return@requestIO
            }
            if (TextUtils.isEmpty(sb.toString()) || sb.toString()
                    .toInt() < result.version
            ) {
                LogUtil.d(TAG, " 115	: ")
                isNewVersion.set(true)
                val value = result.version
                // Decodes the server number back into dotted form. For example, 1203 gives
                // 1203/1000=1, 1203/100%10=2 and 1203%100=3, which is "1.2.3".
                versionHint.set("" + value / 1000 + "." + value / 100 % 10 + "." + value % 100)
                this@DeviceVersionViewModel.version.set(result)
            }
        }
        // Registration runs immediately, before the IO request finishes.
        NotifyUtil.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        notifyBle()
    }

    /**
     * Resets the upgrade and file-input flags in the repository so other screens do not see a
     * stale upgrade state.
     */
    override fun onDestory() {
        repository.setUpgradeStatus(0)
        repository.setUserStopFileInput(false)
        NotifyUtil.getInstance().unRegister(this)
        super.onDestory()
    }

    //下载固件后开始升级
    @SuppressLint("StaticFieldLeak")
    fun upgradeNet2(url: String) {
        // Requires `version` to be set, since the file name is built from the server version
        // number.
        if (downloading) return
        downloading = true
        dismissProgress()
        page.set(1)
        downloadStatus.set(0)
        val parent = application.getExternalFilesDir("ufw")!!.absolutePath
        val path = "$parent/" + version.get()!!.version + ".ufw"
        // Deletes any earlier file with this version's name so the download writes a fresh copy.
        File(path).delete()
        LogUtil.d(TAG, "path $path url $url ")
        FileDownloader.getImpl().create(url)
            .setPath(path).setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {}
                override fun pending(task: BaseDownloadTask?, sofarBytes: Int, totalBytes: Int) {
                    upgradeHint.set("正在等待下载")
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // For example, 512000 of 1024000 bytes shows "50.00%（500.00K/1000.00K）".
                    upgradeHint.set("正在下载" + String.format("%.2f", soFarBytes * 100f / totalBytes) + "%（" + formatFileSize(soFarBytes.toLong()) + "/" + formatFileSize(totalBytes.toLong()) + "），请勿操作设备")
                }

                override fun completed(task: BaseDownloadTask?) {
                    downloading = false
                    upgradeHint.set("下载成功,正在升级\n固件升级过程中录音笔会自动重启")
                    runMain {
                        LogUtil.d(TAG, "completed 193	: " + task!!.getTargetFilePath())
                        targetFilePath = task.getTargetFilePath()
                        LogUtil.d("completed", "targetFilePath $targetFilePath otaManager " + repository.getOtaManager())
                        val mOtaManager = repository.getOtaManager()
                        // The firmware path must be set on the manager's Bluetooth option before
                        // `startOTA`, which runs 2000 ms later.
                        mOtaManager.getBluetoothOption().setFirmwareFilePath(targetFilePath)
                        LogUtil.d("completed", "firmwareFilePath $targetFilePath ")

                        LogUtil.d(TAG, " deviceBean " + repository.getDeviceBean())
                        delay({ mOtaManager.startOTA(mOTAManagerCallback) }, 2000)
                    }
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    upgradeHint.set("暂停下载，请勿操作设备")
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Clears the upgrade status and sets `downloadStatus` to 1 so the retry option
                    // appears.
                    repository.setUpgradeStatus(0)
                    downloading = false
                    LogUtil.d(TAG, "error 117	: $task")
                    e!!.printStackTrace()
                    upgradeHint.set("下载失败")
                    downloadStatus.set(1)
                }

            }).start()
    }

    private fun notifyBle() {
        val device = repository.getDeviceBean()
        this.device.set(device)
    }

    /**
     * On the upgrading page, back cancels and leaves only while the OTA manager is not in OTA;
     * during an active OTA the press is ignored.
     */
    override fun leftIconOnClick() {
        if (page.get() == 1) {
            if (!repository.getOtaManager().isOTA) {
                repository.getOtaManager().cancelOTA()
                backPress(1)
            }
        } else {
            super.leftIconOnClick()
        }
    }

    /**
     * Uses 1024-based units. For example, 500 gives "500Byte", 1536 gives kb=1.5 and so "1.50K",
     * and 0 or a negative size gives "0K".
     */
    fun formatFileSize(size: Long): String {
        if (size > 0) {
            val kb = size / 1024.0
            if (kb < 1 && kb > 0) {
                return size.toString() + "Byte"
            }
            val m = kb / 1024
            if (m < 1) {
                return String.format("%.2f", kb) + "K"
            }
            val g = m / 1024
            if (g < 1) {
                return String.format("%.2f", m) + "M"
            }
            val t = g / 1024
            return if (t < 1) {
                String.format("%.2f", g) + "G"
            } else String.format("%.2f", t) + "T"
        }
        return "0K"
    }

    /**
     * Runs on the main thread so the dialog can be dismissed and the permission request made
     * there. When permissions are granted, the download of the server URL is posted; when they are
     * denied, nothing happens.
     */
    private fun checkAndRequest() {
        runMain {
            dismissProgress()
            PermissionUtil.checkAndRequest(application, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), object : PermissionUtil.OnPermissionListener {
                override fun granted() {
                    delay({
                        val downloadUrl = version.get()!!.downloadUrl
                        upgradeNet2(downloadUrl)
                    }, 0)
                }

                override fun denied(permission: Array<String>) {}
            })
        }
    }

    override fun call(notifyId: Int) {
        when (notifyId) {
            Notifys.CONNECT_STATU -> { // 连接状态变化
                // Resumes a restart requested from the error page: once connected, it requests OTA
                // notify if it is not already on and clears `restartUpdate`.
                if (page.get() == 3 && restartUpdate) {
                    LogUtil.d(TAG, "CONNECT_STATU page " + page.get() + " ")
                    if (repository.isConnect()) {
                        runMain {
                            dismissProgress()
                            if (!repository.isOtaNotify()) {
                                showProgress("正在开启OtaNotify isOtaNotify " + repository.isOtaNotify())
                                repository.startOtaNotifyByUser()
                                restartUpdate = false
                            }
                        }
                    }
                }
                // The connection status is only logged here.
                val device: DeviceBean? = repository.getDeviceBean()
                if (device != null) {
                    when (device.connectStatus) {
                        0 -> {
                            LogUtil.d(TAG, " 未连接 ")
                        }

                        1 -> {
                            LogUtil.d(TAG, " 连接中 ")
                        }

                        2 -> {
                            LogUtil.d(TAG, " 已连接 ")
                        }

                        3 -> {
                            LogUtil.d(TAG, " 已notify ")
                        }
                    }
                }
            }

            // If OTA notify cannot be enabled, every BLE connection is dropped and `BleManager` is
            // destroyed.
            Notifys.DEVICE_OTA_NOTIFY_FAIL -> { // 开启OtaNotify失败
                toast("开启OtaNotify失败!")
                runMain {
                    dismissProgress()
                    BleManager.getInstance().disconnectAllDevice()
                    BleManager.getInstance().destroy()
                }
            }

            Notifys.DEVICE_OTA_NOTIFY_SUCCESS -> { // 开启OtaNotify成功
                LogUtil.d(TAG, " checkAndRequest isNoOTA " + !repository.getOtaManager().isOTA)
                // Starts the download only when no OTA is in progress, so a notify event during an
                // upgrade does not start a new download.
                if (!repository.getOtaManager().isOTA) {
                    checkAndRequest()
                }
            }
        }
    }

    /**
     * Shows a progress dialog, clears the upgrade status and disconnects the device; any exception
     * is only printed.
     */
    fun exit() {
        try {
            showProgress()
            repository.setUpgradeStatus(0)
            repository.disconnect(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "DeviceVersionViewModel"
    }
}
