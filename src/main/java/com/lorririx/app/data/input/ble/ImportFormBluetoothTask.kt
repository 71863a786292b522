/*
 * Starts importing a file from the connected device over Bluetooth by sending it a start command
 * built from the task's file, and stops the import through the same BleDataSourceImpl. start first
 * checks the repository's device connection status. If the device is not connected, the listener
 * gets onStartReply and nothing is sent. Otherwise the file is updated with 1, the command is
 * sent, status becomes 4 and the listener gets onStarSend.
 */
package com.lorririx.app.data.input.ble

import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Cmd
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.data.input.AbsImportTask
import com.lorririx.app.data.input.ImportStatusListener
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.lib.utils.LogUtil

class ImportFormBluetoothTask(
    cmd: ImportAudioManager.Cmd,
    fileBean: FileBean,
    listener: ImportStatusListener,
    private val bleDataSourceImpl: BleDataSourceImpl
) :
    AbsImportTask(fileBean, listener, cmd) {
    override fun sendStop(status: Int) {
        // The given status and the isSendStop flag are set before stopFileInput is called, and no
        // check is made on the status value.
        this.status = status
        isSendStop = true
        bleDataSourceImpl.stopFileInput()
    }

    override fun start() {
        LogUtil.d("ImportAudioManager", "start()")

        // connectStatus 3 means the device is connected
        if (repository.deviceBean?.connectStatus != 3) {
            LogUtil.d("ImportAudioManager", "device not connect ! ")
            // When the device is not connected, the task's status and its file are left untouched
            // and onStarSend is never called.
            listener.onStartReply(this)
            return
        }
        updateFile(1)

        // A null command makes the !! below throw NullPointerException. By then updateFile(1) has
        // already run, but status has not changed and the listener has not been told.
        val cmd = Cmd.startFileInput(importFile)
        LogUtil.d(
            "ImportAudioManager", "start() send file name " + importFile.name
                    + " cmd  inputType " + importFile.inputType + "  input size " + importFile.inputSize
        )
        bleDataSourceImpl.send(
            cmd!!, true, 0L
        )
        // Status 4 is set only after send returns, and before the listener is notified.
        status = 4
        listener.onStarSend(this)
    }

    override fun toString(): String {
        return "ImportAudio - " + importFile.name + "  cmd " + cmd + " inputType " + importFile.inputType + " status " + status
    }
}
