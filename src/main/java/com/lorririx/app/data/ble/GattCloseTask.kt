/*
 * Closes a BluetoothGatt that may be null. A null gatt is skipped, and an exception from close is
 * printed, not thrown.
 */
package com.lorririx.app.data.ble

import android.bluetooth.BluetoothGatt

/**
 * 蓝牙连接关闭任务
 */
class GattCloseTask(private val gatt: BluetoothGatt?) {

    fun run() {
        gatt?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
