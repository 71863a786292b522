/*
 * Each instance backs one row of the device list and is built from a server DeviceDetail whose
 * fields are copied once at construction. Tapping connect first checks that Bluetooth is on. It
 * then flags the parent DevicesViewModel so the connection outcome is reported later, and opens
 * ConnectActivity with the model's filter details.
 */
package com.lorririx.app.ui.devices

import android.content.Intent
import com.clj.fastble.BleManager
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.base.MyApp
import com.lorririx.app.ui.connect.ConnectActivity
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil
import com.altemex.server.bean.response.DeviceDetail

open class DevicesItemViewModel(
    viewModel: DevicesViewModel,
    val bean: DeviceDetail
) : BaseItemViewModel<DevicesViewModel>(viewModel) {
    var isConnect = false
    var name: String = ""
    var description: String = ""
    var scanFailDesc: String = ""
    var path: String = ""

    init {
        name = bean.deviceModelName
        path = bean.deviceModelUrl
        description = bean.description
        scanFailDesc = bean.scanFailDesc
        LogUtil.d("DevicesItemViewModel", "name " + name + " path " + path + " description " + description + " scanFailDesc  " + scanFailDesc)
    }

    var connectClick: BindingCommand<Void> =
        BindingCommand<Void> {
            LogUtil.d("DevicesItemViewModel", "connectClick")
            if (!BleManager.getInstance().isBlueEnable) {
                viewModel.toast("手机蓝牙未开启，请先开启蓝牙")
                return@BindingCommand //手机蓝牙是否开启
            }
            // Setting this before leaving lets DevicesViewModel.call show a success or failure
            // toast only for connects the user started.
            viewModel.isUserClickConnect = true
            MyApp.instance.run {
                val intent = Intent(MyApp.instance, ConnectActivity::class.java)
                // The intent is started from the application context rather than an activity, so
                // this flag is required for startActivity to succeed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("scanFailDesc", bean.scanFailDesc)
                intent.putExtra("filter_device_name", bean.deviceModelName)
                startActivity(
                    intent
                )
            }
        }

    /**
     * Only logs the tap; the row takes no other action.
     */
    var click: BindingCommand<Void> =
        BindingCommand<Void> {
            LogUtil.d("DevicesItemViewModel", "CLICK")

        }
}
