/*
 * Drives a Bluetooth search-and-bind screen. A scan checks permissions, runs a BleManager scan and
 * adds each device whose name carries PRE_NAME and a model found in filterName to datas as list
 * items. A lone match is selected automatically. The bind command waits for the repository
 * device's MAC, checks it against the account's device list (loaded in onResume) and then the
 * server, and either treats it as already bound or saves it. On success page moves to 2 and a
 * three-step countdown on count drives countObservable, which opens MainActivity. NotifyUtil
 * events reach call between registration in init and onDestory.
 */
package com.lorririx.app.ui.connect

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.R
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.view.BaseViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.Action0
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.BleResult
import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.UserResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectViewModel : BaseViewModel(), NotifyUtil.OnObserverableListener {
    /**
     * Set to true only after a first-time server save succeeds; backMain passes it to MainActivity
     * and then sends SHOW_VIP.
     */
    var showVip = false
    /**
     * Chosen once in init: on Android 12 (S) and later the BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * runtime permissions are added to the two location permissions.
     */
    private val permission: Array<String>
    /**
     * matchDevice keeps a device only when this text contains the model part of the device name,
     * ignoring case; with null, no device is ever added.
     */
    var filterName: String? = ""
    var showScanFailDesc = ObservableString()
    /**
     * Mutated in place rather than replaced, so every add or clear must be followed by
     * notifyChange for bound views to refresh.
     */
    var datas = ObservableField<ArrayList<ConnectItemViewModel>?>()

    /**
     * page: 1：请求扫描，2：绑定成功，3: 未找到设备，4：绑定失败
     */
    val page = ObservableInt(0)
    /**
     * Holds the spinner while scanning; failure paths swap in a scale-1-to-1 ScaleAnimation, which
     * shows no motion, to stop the spin.
     */
    var scanningAnimation = ObservableField<Animation>()
    var scanning = ObservableBoolean(false)
    /**
     * Countdown shown after a successful bind; downToZero lowers it once per second and
     * countObservable reacts when it reaches 0.
     */
    var count = ObservableInt(3)

    /**
     * The account's devices from the server, refilled on each onResume; bindingDevice compares
     * each udid with the hex MAC of the device being bound.
     */
    var devices = ArrayList<BleResult>()
    /**
     * Bound to the looper of the thread that builds the view model, so construction throws if that
     * thread has no looper; any message it handles shows the bind-failed page 4.
     */
    private val bindFailHandler: Handler? = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            scanningAnimation.set(ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f))
            page.set(4)
        }
    }
    /**
     * Unregistering stops call from receiving notifications after the view model is finished.
     */
    override fun onDestory() {
        super.onDestory()
        NotifyUtil.getInstance().unRegister(this)
    }

    /**
     * Registration here pairs with the unregister in onDestory; datas starts as an empty list so
     * later get()!! calls never see null.
     */
    init {
        datas.set(ArrayList<ConnectItemViewModel>())
        NotifyUtil.getInstance().register(this)
        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    }

    /**
     * One-shot events the view observes: permission fires when askScan finds permissions missing,
     * mandatoryUpdate on notify id 21.
     */
    class UIChangeObservable {
        val permission = SingleLiveData<Void>()
        val mandatoryUpdate = SingleLiveData<Void>()
    }


    var uc = UIChangeObservable()

    /**
     * Gives up on scanning: detaches the countdown callback, stops the spinner, shows page 3 and
     * drops any pending what=0 fail messages.
     */
    var noScanClick = BindingCommand<Void>(Action0 {
        LogUtil.d(TAG, "noScanClick。。。。")
        count.removeOnPropertyChangedCallback(countObservable)
        scanning.set(false)
        scanningAnimation.set(ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f))
        page.set(3)
        bindFailHandler?.removeMessages(0)

    })

    /**
     * Clearing the selection lets onScanFinished auto-select a single result again; page 1, the
     * spinner and the permission check follow.
     */
    var startScanClick = BindingCommand<Void>(Action0 {
        selectItem.set(null)
        LogUtil.d(TAG, " 41\t: ")
        page.set(1)
        startRotateAnimation()
        askScan()
    })

    var selectItem = ObservableField<ConnectItemViewModel?>()
    /**
     * Pivot sits at the 120dp value converted by AppUtil.dip2Px on both axes, in absolute pixels;
     * one full turn every 3000 ms at constant speed, repeating without end.
     */
    fun startRotateAnimation() {
        val px120 = AppUtil.dip2Px(application, 120f)
        val rotateAnimation = RotateAnimation(
            0f, 360f, px120.toFloat(), px120
                .toFloat()
        )
        rotateAnimation.duration = 3000
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        scanningAnimation.set(rotateAnimation)
    }

    /**
     * Empties the list first so stale results never mix with the new scan; this only checks
     * permissions, and a denial hands off to the view through uc.permission instead of asking
     * here.
     */
    private fun askScan() {
        LogUtil.d(TAG, "scan 93\t: ")
        datas.get()!!.clear()
        datas.notifyChange()
        PermissionUtil.check(
            application, permission, object : PermissionUtil.OnPermissionListener {
                override fun denied(permission: Array<String>) {
                    LogUtil.d(TAG, "denied 101\t: ")
                    uc.permission.call()
                }

                override fun granted() {
                    scan()
                }
            }
        )
    }

    /**
     * cancelScan runs only once checkAndRequest reports the permissions granted; a denial is only
     * logged.
     */
    fun stopScan() {
        PermissionUtil.checkAndRequest(
            application, permission, object : PermissionUtil.OnPermissionListener {
                override fun denied(permission: Array<String>) {
                    LogUtil.d(TAG, "stopScan denied 101\t: ")
                }

                override fun granted() {
                    LogUtil.d(TAG, "stopScan granted 105\t: ")
                    BleManager.getInstance().cancelScan()
                }

            }
        )
    }

    /**
     * Before scanning, the connect-check loop of TokenBatteryBleHandler is stopped and a scan
     * still in progress (BleManager not idle) is cancelled, so startScan begins from an idle
     * scanner.
     */
    fun scan(){
        PermissionUtil.checkAndRequest(
            application, permission, object : PermissionUtil.OnPermissionListener {
                override fun denied(permission: Array<String>) {
                    LogUtil.d(TAG, "denied 101\t: ")
                }

                override fun granted() {
                    LogUtil.d(TAG, "granted 105\t: ")
                    TokenBatteryBleHandler.getInstance().stopCheckConnect()
                    if (!BleManager.getInstance().isIdle) {
                        BleManager.getInstance().cancelScan()
                    }
                    startScan()
                }

            }
        )
    }

    /**
     * Without repository.deviceBean the not-found page 3 is shown; with a selected item, progress
     * appears and bindingDevice runs on the IO dispatcher; with no selection nothing happens.
     */
    var bindClick = BindingCommand<Void>(Action0 {

        if (repository.deviceBean == null) {
            LogUtil.d(TAG, "bindingDevice bindingDevice is null")
            page.set(3)
            LogUtil.d(TAG, " page  bindClick  3")
            return@Action0
        }
        LogUtil.d(TAG, " 101\t: ")
        if (selectItem.get() != null) {
            LogUtil.d(TAG, " 103\t: ")
            showProgress("绑定中..")
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    bindingDevice()
                }
            }
        }
    })

    /**
     * The callback is removed first, so a countdown that later reaches zero cannot call backMain a
     * second time.
     */
    var startMainClick = BindingCommand<Void>(Action0 {
        count.removeOnPropertyChangedCallback(countObservable)
        backMain()
    })

    /**
     * Example: a name made of PRE_NAME, then "A1-xyz", gives the model "A1", which is kept when
     * filterName is "a1,b2" because the match ignores case. Names without the prefix, or whose
     * first "-" is at index 0, are skipped.
     */
    private fun matchDevice(name: String?, deviceBean: DeviceBean) {
        LogUtil.d(TAG, "matchDevice name " + name + " mac " + deviceBean.ble.mac)
        if (!name.isNullOrEmpty()) {
            val indexOf = name.indexOf(PRE_NAME)
            if (indexOf == -1) {
                return
            }
            val modelStart = indexOf + PRE_NAME.length
            if (name.indexOf("-") > 0 && modelStart >= 0) {
                LogUtil.d(TAG, "matchDevice index $indexOf")
                // The model is the text between the end of the prefix and the first "-" in the
                // whole name.
                val deviceModel = name.substring(modelStart, name.indexOf("-"))
                LogUtil.d(TAG, "matchDevice device model $deviceModel , filterName $filterName")

                if (filterName != null && filterName!!.contains(deviceModel, true)) {
                    LogUtil.d(TAG, "matchDevice name " + name + " filterName " + filterName)
                    val accountViewModel = ConnectItemViewModel(this, deviceBean, selectItem)
                    datas.get()!!.add(accountViewModel)
                    datas.notifyChange()
                }

            }
        }
    }

    /**
     * cancelDelay runs first for every id, including ids not handled below.
     */
    override fun call(notifyId: Int) {
        cancelDelay()
        when (notifyId) {
            21 -> {
                runMain {
                    uc.mandatoryUpdate.call()
                }
            }
            // CONNECT_STATU
            1 -> {
                // A status of 0 counts as a failure: the first failure retries with connectNow,
                // and the second (connectErrorCount reaches 2) gives up with a toast and clears
                // the selection. Status 2 or 3 moves to page 5.
                LogUtil.d(TAG, "CONNECT_STATU")
                runMain {
                    val connectItemViewModel = selectItem.get()
                    if (connectItemViewModel != null) {
                        LogUtil.d(TAG, " CONNECT_STATU " + connectItemViewModel.device.connectStatus)
                        if (connectItemViewModel.device.connectStatus == 0) {
                            connectErrorCount++
                            LogUtil.d(TAG, " connectErrorCount $connectErrorCount")
                            if (connectErrorCount >= 2) {
                                dismissProgress()
                                toast("连接失败")
                                selectItem.set(null)
                            } else {
                                LogUtil.d(TAG, " re connect $connectErrorCount")
                                TokenBatteryBleHandler.getInstance()
                                    .connectNow(selectItem.get()!!.device)

                            }
                        } else if (connectItemViewModel.device.connectStatus == 3 || connectItemViewModel.device.connectStatus == 2) {
                            page.set(5)
                        }
                    }
                }
            }
            // Progress is dismissed only when a selected item exists and its device already has a
            // mac; otherwise the event is ignored.
            15 -> {
                val deviceBean = selectItem.get()?.device
                LogUtil.d(TAG, "call 288\t: $deviceBean")
                if (deviceBean == null) {
                    return
                }
                val mac = deviceBean.mac
                val ver = deviceBean.ver
                LogUtil.d(TAG, "call 292\t: $mac    $ver")
                if (deviceBean.mac == null) {
                    return
                }
                runMain {
                    dismissProgress()
                }
            }
            29 -> {
                // notifyBle is empty in this class, so id 29 currently has no effect beyond
                // cancelDelay.
                notifyBle()
            }
            // SEND_UN_BIND_DEVICE_REPLAY_SUCCESS
            43 -> {
                LogUtil.d(TAG, "SEND_UN_BIND_DEVICE_REPLAY_SUCCESS")
            }
        }
    }

    /**
     * All devices are disconnected before scanning. When the scan starts, devices BleManager still
     * lists as connected are also run through matchDevice, so they can appear in the list.
     */
    private fun startScan() {
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                scanning.set(success)
                LogUtil.d(TAG, "onScanStarted 199\t: $success")
                if (success) {
                    val allConnectedDevice = BleManager.getInstance().allConnectedDevice
                    LogUtil.d(TAG, "onScanStarted 227\t: " + allConnectedDevice.size)
                    if (allConnectedDevice != null && allConnectedDevice.size != 0) {
                        for (bleDevice in allConnectedDevice) {
                            LogUtil.d(
                                TAG,
                                "onScanStarted 230\t: " + bleDevice.name + " filterName " + filterName
                            )
                            val deviceBean = DeviceBean()
                            deviceBean.setDeviceName(bleDevice.name)
                            deviceBean.ble = bleDevice
                            matchDevice(bleDevice.name, deviceBean)
                        }
                    }
                }
            }

            // result!! treats a null callback argument as impossible; each reported device is
            // wrapped in a fresh DeviceBean and filtered by matchDevice.
            override fun onScanning(result: BleDevice?) {
                LogUtil.d(
                    TAG,
                    "onScanning 199\t: " + HexUtil.encodeHexStr(
                        result!!.scanRecord
                    ) + "   " + result.mac + "  " + result.name + " filterName " + filterName
                )
                val deviceBean = DeviceBean()
                deviceBean.ble = result
                matchDevice(result.name, deviceBean)
            }

            // No match leads to page 3. Exactly one match is selected through its selectClick when
            // nothing is selected yet. With several matches the user picks one.
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                scanning.set(false)
                scanningAnimation.get()?.cancel()
                if (datas.get().isNullOrEmpty()) {
                    page.set(3)
                    LogUtil.d(TAG, " page  onScanFinished  3")
                } else if (datas.get()!!.size == 1) {
                    request {
                        val viewModel = datas.get()!![0]
                        if (viewModel.selectItem.get() == null) {
                            viewModel.selectClick.execute()
                            Log.d(TAG, " only device,auto connect!! ${viewModel.name}")
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs in a standalone IO scope, not viewModelScope, so clearing the view model does not
     * cancel it. It reports the bind, updates the connected record, waits one second and then
     * shows page 2 with the countdown.
     */
    private fun countDownTo() {
        CoroutineScope(Dispatchers.IO).launch {
            repository.sendBindDevice()
            BLEUtils.updateConnectedRecord()
            delay(1000)
            page.set(2)
            scanningAnimation.get()!!.cancel()
            // Attaching before downToZero ensures the first decrement is observed; from 3 the
            // value hits 0 after about three seconds.
            count.addOnPropertyChangedCallback(countObservable)
            downToZero()
            runMain {
                dismissProgress()
            }
            LogUtil.d(TAG, " 设备返回绑定成功")
        }
    }


    override fun onResume() {
        super.onResume()
        notifyList()
    }

    /**
     * devices is cleared even when the request fails, so after an error bindingDevice skips the
     * local already-bound check and relies on the server.
     */
    private fun notifyList() {
        requestIO {
            val response = repository.deviceList()
            devices.clear()
            if (response.errorCode == "0") {
                if (null != response.result && !response.result!!.isEmpty()) {
                    devices.addAll(response.result!!)
                }
            }
        }
    }

    /**
     * Waits up to about five seconds for the MAC: count runs 0 to 4 with a one-second delay each,
     * and at 5 it exceeds 4 and page 4 is shown. Then comes a local match by hex MAC, then
     * repository.hasBind, and otherwise deviceSave, whose errorCode "0" leads to countDownTo and
     * any other code to disconnectAlreadyBind.
     */
    suspend fun bindingDevice() {
        val deviceBean = repository.deviceBean!!
        var mac = deviceBean.mac
        var ver = deviceBean.ver
        LogUtil.d(TAG, "bindingDevice 324\t: " + mac + "  ---     " + ver)
        var count = 0
        // The loop re-reads deviceBean.mac on each pass, so a MAC filled in elsewhere ends the
        // wait at the next check.
        while (deviceBean.mac == null) {

            if (count > 4) {
                LogUtil.d(TAG, "bindingDevice 330\t: ")
                dismissProgress()
                scanningAnimation.set(ScaleAnimation(1f, 1f, 1f, 1f))
                page.set(4)
                return
            }
            delay(1000)
            count++
        }
        if (devices.size != 0) {
            // This hex string shadows the raw mac above and is the form compared with each udid.
            val mac = HexUtil.encodeHexStr(deviceBean.mac)
            val firstOrNull = devices.firstOrNull { mac == it.udid }
            if (firstOrNull != null) {
                alreadyBind()
                LogUtil.d(TAG, "bindingDevice 429 mac $mac uuid ${firstOrNull.udid}")
                return
            }
        }
        val macId = BLEUtils.getDeviceUUID(deviceBean)
        val productKey = BLEUtils.getDeviceName(deviceBean)
        LogUtil.d(TAG, "bindingDevice  macId $macId")
        if (repository.hasBind(macId)) {
            alreadyBind()
            LogUtil.d(TAG, " 云端已绑定，连接成功!")
        } else {
            val deviceModel = BLEUtils.getDeviceModel(BLEUtils.getDeviceName(deviceBean))
            val deviceSaveBean = repository.deviceSave(deviceBean.ver, productKey, "YOUR_APP_KEY", macId, deviceModel)
            LogUtil.d(TAG, "bindingDevice 454\t: deviceSave.errorCode " + deviceSaveBean.errorCode + " #BLEUtils.getDeviceMac(deviceBean) " + macId)
            if (deviceSaveBean.errorCode == "0") {
                // A name is derived from BLEUtils only when the bean has none.
                if (deviceBean.deviceName.isNullOrEmpty()) {
                    deviceBean.deviceName = (BLEUtils.getDeviceName(deviceBean))
                }
                showVip = true
                countDownTo()
                LogUtil.d(TAG, "云端第一次绑定成功!")
            } else {
                disconnectAlreadyBind(deviceSaveBean)
            }
        }

    }

    /**
     * Reaches the same end state as countDownTo without reporting the bind or the one-second
     * delay, and leaves showVip false; it runs on the caller's dispatcher, with only
     * dismissProgress switched to Main.
     */
    private suspend fun alreadyBind() {
        page.set(2)
        BLEUtils.updateConnectedRecord()
        LogUtil.d(TAG, " 非第一次连接，匹配到绑定关系")
        withContext(Dispatchers.Main) {
            dismissProgress()
        }
        scanningAnimation.get()!!.cancel()
        count.addOnPropertyChangedCallback(countObservable)
        downToZero()
    }

    /**
     * The UI reset is posted to the main thread, while disconnect and the toast run on the
     * caller's thread right away.
     */
    private fun disconnectAlreadyBind(deviceSaveBean: Response<UserResult>) {
        runMain {
            LogUtil.d(TAG, "bindingDevice 405\t: ")
            BleManager.getInstance().disconnectAllDevice()
            scanningAnimation.set(ScaleAnimation(1f, 1f, 1f, 1f))
            page.set(4)
            dismissProgress()
        }
        repository.disconnect(true)
        toast("请重试或联系客服")
    }

    /**
     * Starts MainActivity with the showVip extra, then, only when showVip is true, sends SHOW_VIP
     * after a one-second wait on IO.
     */
    private fun backMain() {
        viewModelScope.launch {

            startActivity(
                MainActivity::class.java,
                bundleOf("showVip" to showVip)
            )
            withContext(Dispatchers.IO) {
                if (showVip) {
                    delay(1000)
                    NotifyUtil.getInstance().send(Notifys.SHOW_VIP)
                }
            }
            LogUtil.d(TAG, "backMain showVip $showVip")
        }

    }

    /**
     * Always performs three decrements a second apart whatever the start value: 3 becomes 2, 1, 0.
     * Each set notifies countObservable from an IO thread.
     */
    private fun downToZero() {
        CoroutineScope(Dispatchers.IO).launch {

            repeat(3) {
                delay(1000)
                count.set(count.get() - 1)

            }

        }
    }

    var res = intArrayOf(6, R.layout.item_connect)

    override fun notifyBle() {
    }

    companion object {
        const val TAG = "ConnectViewModel"

        /**
         * Prefix that matchDevice requires in an advertised name before it reads the model.
         */
        private const val PRE_NAME = "录音笔"
    }

    /**
     * Raised on each status-0 report for the selected item; reaching 2 ends the retries in call.
     */
    var connectErrorCount = 0

    // Returns to the main page once the countdown reaches zero
    private val countObservable = object : Observable.OnPropertyChangedCallback() {
        // Removing itself after backMain makes the return to the main page happen once per
        // attached countdown.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (count.get() == 0) {
                backMain()
                count.removeOnPropertyChangedCallback(this)
            }
        }
    }
}
