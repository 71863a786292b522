/*
 * Retries the OTA notify channel. When the device's ble and ota both exist, it calls
 * onBtDeviceConnection with 2, then startOtaNotify after 100 ms.
 */
package com.lorririx.app.data.ble

import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.delay

/**
 * OTA通知失败重试任务
 */
class OtaNotifyFailureRetryTask(private val owner: BleDataSourceImpl) {

    suspend fun run() {
        owner.sDeviceBean?.ble?.let {
            owner.ota?.let {
                LogUtil.d("UNI_Bluetooth", "onNotifyFailure 517\t: startOtaNotify")
                try{
                    owner.ota!!.onBtDeviceConnection(owner.sDeviceBean?.ble?.device, 2)
                }catch (e:NullPointerException){
                    LogUtil.d("BleDataSourceImpl","message:"+e)
                }
            }
        }
        delay(100)
        owner.startOtaNotify()
    }

}
