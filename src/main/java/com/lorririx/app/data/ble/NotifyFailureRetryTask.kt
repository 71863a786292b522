/*
 * Retries enabling notifications after a failure: it waits 100 ms, calls startNotify again and
 * logs the exception.
 */
package com.lorririx.app.data.ble

import com.clj.fastble.exception.BleException
import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.delay

/**
 * 通知失败重试任务
 */
class NotifyFailureRetryTask(private val owner: BleDataSourceImpl, private val exception: BleException) {

    suspend fun run() {
        delay(100)
        owner.startNotify()
        LogUtil.d("UNI_Bluetooth", "onNotifyFailure 485  重试  startNotify \t: $exception")
    }

}
