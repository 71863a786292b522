/*
 * Callbacks a task reports to its owner on stop commands, device replies and finishing.
 */
package com.lorririx.app.data.input

interface ImportStatusListener {
    fun onStarSend(importTask: AbsImportTask)
    fun onStartReply(importTask: AbsImportTask)
    fun onStopSend(importTask: AbsImportTask)
    fun onStopReply(importTask: AbsImportTask)
    fun onFinish(importTask: AbsImportTask)
}
