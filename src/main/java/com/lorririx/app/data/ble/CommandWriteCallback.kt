/*
 * Logs the outcome of a BLE write under the Command tag and does nothing else.
 */
package com.lorririx.app.data.ble

import android.util.Log
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

class CommandWriteCallback : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {//指令发送成功回调
        Log.d("Command", "  命令发送成功")
    }

    /**
     * A failed write is only logged: it is not retried and no exception is raised.
     */
    override fun onWriteFailure(exception: BleException) {//指令发送失败回调
        Log.d("Command", "  命令发送失败")
    }
}
