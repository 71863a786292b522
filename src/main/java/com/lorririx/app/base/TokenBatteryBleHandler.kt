/*
 * Runs three self-rescheduling jobs on one main-looper Handler for a singleton: an access token
 * refresh every four hours, a battery poll, and a Bluetooth LE connection check that reconnects to
 * the device. init must run before any other call, because it sets the lateinit handler,
 * repository and context and starts all three loops. checkConnect is the only place that queues
 * MSG_QUERY_CONNECT. When that message is handled, it either queues a delayed recheck through
 * checkConnect or hands off to fetchMacAndConnect. That method resolves a MAC, checks binding on
 * IO, then connects or disconnects on Main. The shared flag stopCheck gates both checkConnect and
 * matches from the scan callback.
 */
package com.lorririx.app.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.Repository
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenBatteryBleHandler private constructor() : NotifyUtil.OnObserverableListener {

    private val app = MyApp.instance
    private val bleScanCallBack = MyBleScanCallback()

    /**
     * Set by stopCheckConnect and cleared by restoreCheckConnect; while true, checkConnect queues
     * nothing and scan matches are ignored.
     */
    private var stopCheck = false
    lateinit var repository: Repository
    private lateinit var context: Application

    private lateinit var mHandler: MyHandler

    fun toast(text: String) {
        // Posting through the main-looper handler lets callers on any thread show the toast.
        mHandler.post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }

    /**
     * Keeps at most one pending MSG_QUERY_CONNECT. With now true, it replaces any pending check
     * and fires after 200 ms. With now false, an already pending check wins; otherwise it fires
     * after CHECK_DELAY (4000 ms). For example, three calls with now false within four seconds
     * leave one queued message.
     */
    private fun checkConnect(now: Boolean, mac: String, ignoreUserDisconnect: Boolean = false) {
        val delayMs = if (now) 200L else CHECK_DELAY
        LogUtil.d(
            TAG,
            "checkConnect delay $delayMs MS, StopCheck $stopCheck ignoreUserDisconnect $ignoreUserDisconnect"
        )
        if (now) {
            // The removal happens before the stopCheck test, so an immediate call while stopped
            // still cancels the pending check.
            mHandler.removeMessages(MSG_QUERY_CONNECT)
        } else if (mHandler.hasMessages(MSG_QUERY_CONNECT)) {
            LogUtil.d(TAG, "checkConnect not now hasMessages  break!")
            return
        }
        if (stopCheck) {
            LogUtil.d(TAG, "checkConnect  break!")
            return
        }
        if (app.repository.isConnect()) {
            LogUtil.d(TAG, "checkConnect  break! is Connected!!!")
            return
        }
        // A disconnect made by the user blocks automatic reconnection unless the caller passes
        // ignoreUserDisconnect, as login and connectNowForUser do.
        if (repository.userDisconnect && !ignoreUserDisconnect) {
            LogUtil.d(TAG, "checkConnect  break! userDisconnect! ")
            return
        }
        // obtainMessage already fills what and obj; the bundle adds the flag that the handler
        // reads back when the message arrives.
        val message = mHandler.obtainMessage(MSG_QUERY_CONNECT, mac)
        with(message) {
            what = MSG_QUERY_CONNECT
            obj = mac
            data.putBoolean("ignoreUserDisconnect", ignoreUserDisconnect)
        }
        mHandler.sendMessageDelayed(message, delayMs)
    }

    /**
     * 用户变化通知
     */
    private fun userChangeNotify() {
        LogUtil.d(TAG, "userChangeNotify ")
        // An empty MAC makes fetchMacAndConnect resolve it later from the current device or the
        // stored connection record.
        checkConnect(true, "", true)
        // Each updateToken run queues its successor, so this guard keeps a login from starting a
        // second refresh chain.
        if (!mHandler.hasMessages(MSG_UPDATE_TOKEN)) {
            mHandler.sendEmptyMessage(MSG_UPDATE_TOKEN)
        }
    }

    fun notifyLoginOut() {
        // Only token and connect messages are removed; the battery poll keeps running.
        clearAllMessage()
    }


    //立即连接
    fun connectNowForUser(mac: String) {
        LogUtil.d(TAG, "connectNowForUser mac $mac")
        checkConnect(true, mac, ignoreUserDisconnect = true)
    }

    fun bluetoothLostConnection(mac: String) {
        checkConnect(true, mac)
    }

    /**
     * 停止监测连接
     */
    fun stopCheckConnect() {
        LogUtil.d(TAG, "stopCheckConnect stopCheck $stopCheck")
        scanCount = 0
        clearCheckConnectMessage()
        stopCheck = true
    }

    /**
     * 恢复或开始监测连接
     */
    fun restoreCheckConnect() {
        LogUtil.d(TAG, "restoreCheckConnect stopCheck $stopCheck")
        stopCheck = false
        // Uses now false, so a check that is already pending keeps its original timing.
        checkConnect(false, "")
    }

    fun onResumeApp() {
        //恢复显示前台
        checkConnect(false, "")
    }

    fun onBackgroundApp() {
        scanCount = 0
    }

    fun clearCheckConnectMessage() {
        LogUtil.d(TAG, "clearScanDeviceMessage")
        mHandler.removeMessages(MSG_QUERY_CONNECT)
    }

    private fun clearAllMessage() {
        LogUtil.d(TAG, "clearAllMessage")
        mHandler.removeMessages(MSG_UPDATE_TOKEN)
        mHandler.removeMessages(MSG_QUERY_CONNECT)
    }

    private var scanCount = 0

    fun connectNow(deviceBean: DeviceBean) {
        LogUtil.d(TAG, "connectNow  ")
        // Cancels the pending automatic check so that it does not start a second connection
        // alongside this explicit one.
        clearCheckConnectMessage()
        CoroutineScope(Dispatchers.Main).launch {
            repository.connect(deviceBean)
        }
    }

    /**
     * Every message is handled serially on the main thread, which is where stopCheck, scanCount
     * and the repository state are also touched by the callbacks.
     */
    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_UPDATE_TOKEN -> {
                    updateToken()
                }

                MSG_BATTERY -> {
                    if (repository.isConnect()) {
                        repository.getBattery()
                        LogUtil.d(TAG, "getBattery ")
                    }
                    // Reschedules whether or not a device is connected, so once started the poll
                    // never ends on its own.
                    checkBatteryDelay()
                }

                MSG_QUERY_CONNECT -> {
                    val mac = msg.obj as String
                    val accessTokenIsEmpty = repository.config.accessToken.isEmpty()
                    // Each failed precondition queues another delayed check instead of giving up;
                    // the Bluetooth-off branch drops the MAC and passes an empty one.
                    if (!BleManager.getInstance().isBlueEnable) {
                        LogUtil.d(
                            TAG,
                            "MSG_QUERY_CONNECT  bluetooth disable! open it!"
                        )
                        checkConnect(false, "")
                        return
                    }
                    if (!BleManager.getInstance().isIdle) {
                        checkConnect(false, mac)
                        LogUtil.d(TAG, "MSG_QUERY_CONNECT  break! scan buys! ")
                        return
                    }
                    if (accessTokenIsEmpty) {
                        LogUtil.d(
                            TAG,
                            "MSG_QUERY_CONNECT  break! getAccessToken empty! "
                        )
                        checkConnect(false, mac)
                        return
                    }
                    val userDisconnect = repository.userDisconnect
                    val ignoreUserDisconnect =
                        msg.data.getBoolean("ignoreUserDisconnect", false)
                    LogUtil.d(
                        TAG,
                        "userDisconnect  $userDisconnect ignoreUserDisconnect $ignoreUserDisconnect"
                    )
                    // Tested again here because the user may have disconnected during the delay
                    // since checkConnect queued this message.
                    if (repository.userDisconnect && !ignoreUserDisconnect) {
                        checkConnect(false, mac)
                        return
                    }
                    val deviceBean = repository.deviceBean
                    val connectStatus = repository.deviceBean?.connectStatus
                    LogUtil.d(
                        TAG,
                        "MSG_CHECK_CONNECT deviceBean $deviceBean connectStatus $connectStatus "
                    )
                    // A connection attempt happens only in the foreground and only when there is
                    // no device or its connectStatus is 0. That path returns without rescheduling,
                    // so the loop pauses until something calls checkConnect again. The background
                    // case and any other status recheck after four seconds.
                    if (!app.isBackground) {
                        // 在前台
                        if (repository.deviceBean == null) {
                            fetchMacAndConnect(mac)
                            return
                        } else if (repository.deviceBean?.connectStatus == 0) {
                            fetchMacAndConnect(mac)
                            return
                        }
                    }
                    checkConnect(false, "")
                }
            }
        }
    }

    /**
     * Resolves the MAC from the argument first, then the current device's BLE MAC, then the stored
     * connection record. If all of these are empty, it stops without queuing another check.
     */
    private fun fetchMacAndConnect(mac: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val localMac = mac.ifEmpty {
                repository.deviceBean?.ble?.mac ?: BLEUtils.getConnectedRecordMac()
            }
            if (localMac.isEmpty()) {
                LogUtil.d(TAG, "queryDeviceAndScan  connected record is Null!")
                return@launch
            }
            // The bind lookup runs on the IO dispatcher with a UUID derived from the MAC, before
            // the code switches back to Main.
            val lastDeviceUUID = BLEUtils.convertMac2UUID(localMac)
            val hasBind = repository.hasBind(lastDeviceUUID)
            LogUtil.d(
                TAG,
                "queryDeviceAndScan  last DeviceId :$localMac  lastUUID $lastDeviceUUID bind $hasBind"
            )
            withContext(Dispatchers.Main) {
                // Every BLE connection is dropped and the manager is torn down before the new
                // connect, so a stale link does not linger alongside the new one.
                BleManager.getInstance().disconnectAllDevice()
                BleManager.getInstance().destroy()
                if (hasBind) {
                    LogUtil.d(TAG, "connect lastMac:$localMac")
                    repository.connect(localMac)
                } else {
                    LogUtil.d(TAG, "云端无绑定关系，断开连接!")
                    repository.disconnect(true)
                }
            }
        }
    }

    inner class MyBleScanCallback : BleScanCallback() {

        /**
         * target is the MAC to look for during a scan; applyMac resets match and returns this so a
         * call can be chained into a scan start.
         */
        var target: String = ""
        //记录是否搜索到
        private var match = false

        fun applyMac(target: String): MyBleScanCallback {
            this.target = target
            match = false
            return this
        }

        override fun onScanStarted(success: Boolean) {
            LogUtil.d(TAG, "onScanStarted  $scanCount")
            scanCount++
        }

        override fun onScanning(bleDevice: BleDevice?) {
            LogUtil.d(TAG, "search device  $bleDevice !")
            val deviceName = bleDevice?.name ?: bleDevice?.device?.name
            val deviceMac = bleDevice?.mac
            val hasTarget = target.isNotEmpty()
            // A match needs a non-empty target and checking not stopped. The connect is posted 100
            // ms later, after cancelScan has been requested and the pending check cleared.
            if (deviceMac == target && hasTarget && !stopCheck) {
                LogUtil.d(TAG, "search device  $deviceName  reconnect!")
                mHandler.postDelayed({
                    repository.connect(bleDevice)
                }, 100)
                scanCount = 0
                clearCheckConnectMessage()
                BleManager.getInstance().cancelScan()
                match = true
            }
        }

        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            val size = scanResultList?.size
            LogUtil.d(TAG, "onScanFinished $size match $match")
            // Runs whether or not a match occurred; after a match, the reconnect usually makes
            // checkConnect return early or the recheck find a device.
            checkConnect(false, target)
        }
    }

    private fun checkBatteryDelay() {
        // Removing first keeps a single MSG_BATTERY queued. While importing or recording, the
        // delay is 240,000 ms (four minutes) instead of 30,000 ms.
        mHandler.removeMessages(MSG_BATTERY)
        if (ImportAudioManager.instance.isImporting() || repository.isRecording()) {
            mHandler.sendEmptyMessageDelayed(MSG_BATTERY, CHECK_BATTERY_BUSY_INTERVAL)
            LogUtil.d(TAG, "check Battery delay buys")
            return
        }
        mHandler.sendEmptyMessageDelayed(MSG_BATTERY, CHECK_BATTERY_INTERVAL)
        LogUtil.d(TAG, "check Battery delay ")
    }

    /**
     * Skips the refresh unless user info loads successfully, then saves the new token under
     * "accessToken". The next run is queued right away on the main thread, whatever the network
     * outcome. The interval is UPDATE_DELAY: 4 × 3600 × 1000 = 14,400,000 ms.
     */
    private fun updateToken() {
        CoroutineScope(Dispatchers.IO).launch {
            val userInfo = repository.getUserInfo()
            if (!userInfo.isSuccess) {
                return@launch
            }
            val res = repository.refreshAccessToken()
            if (res.isSuccess) {
                repository.config.save(
                    "accessToken", res.result!!.accessToken!!
                )
                LogUtil.d(
                    TAG, "定时更新 accessToken 成功 "
                )
            }
        }
        mHandler.sendEmptyMessageDelayed(
            MSG_UPDATE_TOKEN, UPDATE_DELAY
        )
    }

    /**
     * Order matters: the handler must exist before the first messages are queued. The first token
     * refresh comes after four hours, the battery poll starts, and a connect check fires in four
     * seconds, ignoring any earlier user disconnect.
     */
    fun init(repository: Repository, context: Application) {
        LogUtil.d(TAG, "init()")
        NotifyUtil.getInstance().register(this)
        this.context = context
        this.repository = repository
        mHandler = MyHandler()
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TOKEN, UPDATE_DELAY)
        checkBatteryDelay()
        checkConnect(false, "", true)
    }

    override fun call(notifyId: Int) {
        // Only ON_LOGIN is acted on; every other notification id is ignored.
        when (notifyId) {
            Notifys.ON_LOGIN -> {
                userChangeNotify()
            }
        }
    }

    companion object {
        /**
         * Worked values: 4 × 60 × 1000 = 240,000 ms, used while busy; otherwise 30,000 ms between
         * battery reads and 4000 ms between connection checks.
         */
        const val CHECK_BATTERY_BUSY_INTERVAL = 4 * 60 * 1000L
        const val CHECK_BATTERY_INTERVAL = 30000L
        const val CHECK_DELAY = 4000L
        private const val UPDATE_DELAY = 4 * 3600 * 1000L
        const val MAX_TRY = 10

        private const val TAG = "TokenBatteryBleHandler"
        const val MSG_UPDATE_TOKEN = 0
        const val MSG_BATTERY = 1
        const val MSG_QUERY_CONNECT = 2

        /**
         * The private constructor plus this synchronized lazy makes one shared instance, created
         * on first access from any thread.
         */
        @get:JvmName("instance")
        val instance: com.lorririx.app.base.TokenBatteryBleHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            com.lorririx.app.base.TokenBatteryBleHandler()
        }

        /**
         * The same instance, for callers that ask with getInstance().
         */
        @JvmStatic
        fun getInstance(): com.lorririx.app.base.TokenBatteryBleHandler = instance
    }
}
