/*
 * Imports a file from external storage. start looks up the file through the shared OTGManager by
 * name and import source, then asks the manager to read its content up to the file's inputSize. If
 * no file is found, the file is updated with 3 and the listener gets onFinish instead of
 * onStarSend. After a read starts, the file is updated with 1, status becomes 4 and onStarSend
 * fires. sendStop records the status and stop flag and then stops the manager's read.
 */
package com.lorririx.app.data.input.external

import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.AbsImportTask
import com.lorririx.app.data.input.ImportStatusListener
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.ui.otg.FileHolder
import com.lorririx.lib.utils.LogUtil

class ImportExternalStorageTask(
    cmd: ImportAudioManager.Cmd,
    fileBean: FileBean,
    listener: ImportStatusListener
) :
    AbsImportTask(fileBean, listener, cmd) {
    /**
     * This reference is taken from OTGManager.getInstance() when the task is created, and both
     * start and sendStop use it.
     */
    private val otgManager: OTGManager = OTGManager.getInstance()

    override fun start() {
        LogUtil.d("ImportAudioManager", "start() source " + importFile.importSource)
        val file: FileHolder? = otgManager.find(importFile.name, importFile.importSource)
        // A failed lookup ends the task at once: no read is started, status is not changed, and
        // the listener gets onFinish.
        if (file == null) {
            updateFile(3)
            LogUtil.d("ImportAudioManager", "No Find Import File !")
            listener.onFinish(this)
            return
        }
        // The read is started before updateFile(1) and the status change, with inputSize passed as
        // the amount to read.
        otgManager.readFileContent(file, importFile.inputSize)
        updateFile(1)
        LogUtil.d(
            "ImportAudioManager", "start() send file name " + importFile.name
                    + " cmd  inputType " + importFile.inputType + "  input size " + importFile.inputSize
        )
        status = 4
        listener.onStarSend(this)
    }

    override fun sendStop(status: Int) {
        this.status = status
        isSendStop = true
        // Only the read is stopped here, and no listener callback is made.
        otgManager.stopRead()
    }

    override fun toString(): String {
        return "ImportExternalStorageTask(otgManager=" + otgManager + " status " + status + "  cmd " + cmd + ")"
    }
}
