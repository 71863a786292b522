/*
 * Drives the device list screen, refetching device details on an IO task at every resume and
 * rebuilding datas on the main thread. While started it listens to NotifyUtil. Notification 1
 * closes the progress indicator, reports a user-started connect and reloads the list. The toolbar
 * right action opens ConnectActivity only after checking Bluetooth, stopping any scan and
 * disconnecting the current device.
 */
package com.lorririx.app.ui.devices

import androidx.databinding.ObservableArrayList
import com.clj.fastble.BleManager
import com.lorririx.app.R
import com.lorririx.app.ui.connect.ConnectActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil

class DevicesViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    var page = 0
    var position = 0
    var datas = ObservableArrayList<DevicesItemViewModel?>()
    var status = 0

    // 绑定变量 id 与条目布局
    var res = intArrayOf(6, R.layout.item_devices)
    /**
     * Set by DevicesItemViewModel.connectClick, then read and cleared in call, so each user
     * connect produces at most one toast.
     */
    var isUserClickConnect = false


    init {
        setTitleText("我的设备")
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        if (!BleManager.getInstance().isBlueEnable) {
            toast("手机蓝牙未开启，请先开启蓝牙")
            return //手机蓝牙是否开启
        }
        // 非空闲时先取消扫描
        if (!BleManager.getInstance().isIdle) {
            BleManager.getInstance().cancelScan()
        }
        repository.disconnect(true)
        startActivity(ConnectActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        notifyList()
    }

    private fun notifyList() {
        requestIO {
            val res =
                repository.queryDetail("YOUR_DEVICE_KEY")
            runMain {
                // The list is cleared even when the request fails or returns nothing, which leaves
                // the screen empty. Rows are added only when errorCode is "0" and result is
                // non-empty.
                datas.clear()
                LogUtil.d(
                    "notifyList",
                    " res " + res + " result " + res.result
                )
                if (res.errorCode == "0" && res.result != null && res.result!!.isNotEmpty()
                ) {
                    for (it in res.result!!) {
                        datas.add(DevicesItemViewModel(this@DevicesViewModel, it))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unRegister in onStop, so notifications reach this view model
        // only between start and stop.
        NotifyUtil.getInstance()
            .register(this)
    }

    override fun onStop() {
        super.onStop()
        NotifyUtil.getInstance()
            .unRegister(this)
    }

    override fun onDestory() {
        super.onDestory()

    }

    override fun call(notifyId: Int) {
        when (notifyId) {
            1 -> {
                dismissProgress()
                val deviceBean = repository.deviceBean
                LogUtil.d("DevicesViewModel", "dismissProgress $isUserClickConnect deviceBean $deviceBean")
                if (isUserClickConnect) {
                    // A missing bean, a null ble handle or a connectStatus of 0 all count as a
                    // failed connection.
                    if (deviceBean == null ||
                        deviceBean.ble == null ||
                        deviceBean.connectStatus == 0
                    ) {
                        toast("连接失败")
                    } else {
                        toast("连接成功")
                    }
                }
                isUserClickConnect = false
                notifyList()
            }
        }
        LogUtil.d("DevicesViewModel", "call 56\t: $notifyId")
    }


}
