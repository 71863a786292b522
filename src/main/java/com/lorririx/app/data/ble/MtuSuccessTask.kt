/*
 * Applies a negotiated MTU to the device and passes it to the OTA objects when ota is set. It then
 * opens the notify channel after a 100 ms pause.
 */
package com.lorririx.app.data.ble

import com.clj.fastble.BleManager
import com.lorririx.app.bean.DeviceBean
import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.delay

/**
 * 设置MTU成功任务
 */
class MtuSuccessTask(private val device: DeviceBean?, private val mtu: Int, private val owner: BleDataSourceImpl) {

    suspend fun run() {
        device?.let {
            LogUtil.d("BleDataSourceImpl", "onRequestMtuSuccess mtu $mtu")
            if (owner.ota != null) {
                owner.ota?.onBtDeviceConnection(it.ble?.device, 4)
                owner.otaManager.onMtuChanged(it.gatt, mtu, 0)
            }
            it.connectStatus = 3
            it.mtu = mtu
            // Subtracts the 3-byte ATT header, so an MTU of 247 gives write packets of 244 bytes.
            BleManager.getInstance().setSplitWriteNum(mtu - 3) //修改蓝牙分包大小
            delay(100)
            owner.startNotify()//开启蓝牙消息接收通道
        }
    }
}
