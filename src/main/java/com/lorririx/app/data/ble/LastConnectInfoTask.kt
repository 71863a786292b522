/*
 * Handles a disconnect by asking the repository whether the last device's UDID is still bound. A
 * bound device stays on the owner with connect status 0. An unbound one is cleared from the owner.
 * Both branches then broadcast CONNECT_STATU. The status argument is only logged.
 */
package com.lorririx.app.data.ble

import com.lorririx.app.base.MyApp
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.config.Notifys
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil

/**
 * 上一次连接设备的信息处理任务
 */
class LastConnectInfoTask(private val lastUdid: String, private val owner: BleDataSourceImpl, private val status: Int) {

    suspend fun run() {
        LogUtil.d("UNI_Bluetooth", "disconnect lastUDID  $lastUdid ")
        val hasBind = MyApp.getInstance().repository.hasBind(lastUdid)
        LogUtil.d("UNI_Bluetooth", "disconnect lastUDID $lastUdid hasBind $hasBind isUserDisconnect ${owner.isUserDisconnect} status $status")
        if (hasBind) {
            owner.sDeviceBean?.connectStatus = 0
            // Reports a lost connection only when owner.userDisconnect is false. A missing mac is
            // passed as an empty string.
            if (!owner.userDisconnect) {
                TokenBatteryBleHandler.instance.bluetoothLostConnection(owner.sDeviceBean?.ble?.mac ?: "")
            }
            NotifyUtil.getInstance().send(Notifys.CONNECT_STATU)
        } else {
            owner.sDeviceBean = null
            NotifyUtil.getInstance().send(Notifys.CONNECT_STATU)
        }
    }
}
