/*
 * Backs one row of the BLE device list. All rows share selectItem, which holds one row at a time.
 * Tapping the selected row disconnects it and clears the selection. Tapping another row selects
 * it, shows progress, stops scanning and connects that row's device through
 * TokenBatteryBleHandler.
 */
package com.lorririx.app.ui.connect

import android.view.animation.ScaleAnimation
import androidx.databinding.ObservableField
import com.clj.fastble.data.BleDevice
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.bean.DeviceBean
import com.lorririx.lib.command.BindingCommand
import kotlinx.coroutines.delay

class ConnectItemViewModel(
    viewModel: ConnectViewModel,
    val device: DeviceBean,
    val selectItem: ObservableField<ConnectItemViewModel?>
) : BaseItemViewModel<ConnectViewModel>(viewModel) {
    val name: String = device.ble.name
    val ble: BleDevice = device.ble
    var selectClick = BindingCommand<Void>({
        // Clicking the selected item disconnects it; any other item gets connected
        if (selectItem.get() == this) {
            viewModel.repository.disconnect(true)
            selectItem.set(null)
        } else {
            viewModel.requestIO {
                viewModel.connectErrorCount = 0
                selectItem.set(this@ConnectItemViewModel)
                viewModel.showProgress("连接中..")
                // A scale from 1 to 1 on both axes keeps the view at normal size and replaces the
                // running scan animation.
                viewModel.scanningAnimation.set(
                    ScaleAnimation(1f, 1f, 1f, 1f)
                )
                selectItem.get()!!.device.ble = ble
                // Waits 100 ms in the coroutine before stopping the scan.
                delay(100)
                viewModel.stopScan()
                TokenBatteryBleHandler.instance.connectNow(selectItem.get()!!.device)
            }
        }
    })
}
