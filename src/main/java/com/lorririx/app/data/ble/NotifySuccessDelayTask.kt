/*
 * After notifications open, sets the device's connect status to 3 and calls the owner's
 * notifyConnectStatus. It then waits 100 ms before returning.
 */
package com.lorririx.app.data.ble

import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.delay

/**
 * 打开通知成功延迟任务
 */
class NotifySuccessDelayTask(private val owner: BleDataSourceImpl) {

    suspend fun run() {
        LogUtil.d("UNI_Bluetooth", "onNotifySuccess deviceUploadStatus ${owner.deviceUploadStatus}")
        owner.sDeviceBean?.connectStatus = 3
        owner.notifyConnectStatus()
        delay(100)
    }

}
