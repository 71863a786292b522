/*
 * Receives an audio file streamed from a device and writes it to local storage while keeping its
 * repository record in step. A device reply carrying the file name (replayImport) opens an append
 * stream; for a resumed transfer, the first chunk after STATUS_START opens it instead. write then
 * appends chunks, and replyAudioFinish, stop or stopByDisconnect settle the record and end the
 * task. The task's status, its stream and the FileBean are shared by all of these paths.
 * Subclasses supply start and sendStop, and ImportStatusListener hears each reply and the finish.
 */
package com.lorririx.app.data.input

import android.text.TextUtils
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.Repository
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.utils.AudioUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.UserResult
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * importFile is changed in place throughout (path, sizes, inputType, duration) and then persisted
 * through the repository, so the caller's FileBean reflects the task's progress.
 */
abstract class AbsImportTask(val importFile: FileBean, listener: ImportStatusListener, val cmd: ImportAudioManager.Cmd) {

    companion object {
        const val TAG = "ImportAudioManager"

        /**
         * STATUS_* values track the task's own state in status; 3, 6 and 7 are also the codes that
         * stop passes to sendStop.
         */
        const val STATUS_IDLE = 0   //空闲
        const val STATUS_WRITE = 1   //开始写入，导入中
        const val STATUS_END = 2    //导入结束
        const val STATUS_STOP_BY_DISCONNECT = 3 //设备断开连接，停止

        const val STATUS_START = 4
        const val STATUS_REPLY_NAME = 5
        const val STATUS_STOP_BY_USER = 6
        const val STATUS_STOP_BY_APP = 7


        /**
         * TYPE_* values are stored in importFile.inputType; saveImportFile's code 2 writes the
         * literal 2, the same value as TYPE_WAITING_IMPORT.
         */
        const val TYPE_IDLE = 0
        const val TYPE_IMPORTING = 1    //正常导入中
        const val TYPE_WAITING_IMPORT = 2   //等待导入
        const val TYPE_APP_PAUSE = 3    //app 暂停
        const val TYPE_INTERRUPT_IMPORT = 4 //中断导入
        const val TYPE_CONVERT = 5
        const val TYPE_USER_STOP = 6

        /**
         * Reasons accepted by stop, each mapped to its own inputType and sendStop code; for
         * example STOP_BY_APP (1) gives TYPE_APP_PAUSE and STATUS_STOP_BY_APP (7).
         */
        const val STOP_BY_USER = 0
        const val STOP_BY_APP = 1
        const val STOP_BY_DISCONNECT = 2
    }

    protected val repository = MyApp.instance.repository
    val inputFile: FileBean
        get() {
        return importFile
    }

    /**
     * Null until a name reply or a resume opens it, and null again after finish; while it is null,
     * write drops incoming chunks.
     */
    private var fileOutputStream: FileOutputStream? = null

    /**
     * writeCount limits the progress log to one line per printWriteCountMax (26) chunks;
     * updateCount triggers a flush and a record save every 15 chunks.
     */
    private var writeCount = 0
    private var updateCount = 0


    var status = STATUS_IDLE
    abstract fun start()
    abstract fun sendStop(stopType: Int)

    /**
     * Records the outcome for the device's finish code first, then notifies the listener, then
     * closes the stream and marks the task ended.
     */
    fun replyAudioFinish(status: Int) {
        LogUtil.d(TAG, "replyAudioFinish")
        saveImportFile(status)
        listener.onStopReply(this)
        finish()
    }

    private var stopReason = -1//app发给设备结束的原因

    protected val listener: ImportStatusListener = listener

    fun replayImport(fileName: String) {
        this.replayName = fileName
        deviceBackUpImportName(fileName)
        LogUtil.d(TAG, " replayImport  fileName " + fileName)
    }

    /**
     * Set only once a local record is found, so the resume is opened at most once; while no record
     * exists, the lookup repeats on every dropped chunk.
     */
    private var happenBreakpointBeExecute: Boolean = false


    fun write(data: ByteArray, start: Int, size: Int) {
        var fileOutputStream = fileOutputStream
        if (fileOutputStream == null) {
            // A resumed task (STATUS_START) gets no name reply, so its first chunk reopens the
            // record's file in append mode; that chunk itself is still discarded by the return
            // below.
            if (status == STATUS_START && !happenBreakpointBeExecute) {
                val findLocalFile = findLocalFile()
                if (findLocalFile != null) {
                    initOutPutStreamBreakpoint()
                    happenBreakpointBeExecute = true
                }
                LogUtil.d(TAG, "write 开始的任务未收到文件名，初始化OutputStream")
            }
            LogUtil.d(
                TAG, " write 没有收到文件名的回复，可能会导致内容和文件时长对不上，丢弃，暂停. " + this.toString()
            )
            return
        }
        try {
            writeCount++
            updateCount++
            fileOutputStream.write(data, start, size)
            if (status == STATUS_REPLY_NAME) {
                status = STATUS_WRITE
                LogUtil.d(TAG, "status  状态为正在写入 " + importFile.name)
            }
            // Only reached when the write did not throw, so a failed chunk is not counted in
            // inputSize.
            importFile.inputSize += size
            if (writeCount >= printWriteCountMax) {
                writeCount = 0
                LogUtil.d(
                    TAG,
                    "write inputFileName ${importFile.name} size ${importFile.size} " + " input size ${importFile.inputSize}"
                )
            }
            // Every 15 chunks the progress is saved and an IMPORT_PROGRESS notification is sent,
            // so listeners see progress in steps rather than per chunk.
            if (updateCount >= 15) {
                this.fileOutputStream?.flush()
                insertFile()
                NotifyUtil.getInstance().send(Notifys.IMPORT_PROGRESS)
                updateCount = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var replayName: String = ""

    private fun saveImportFile(status: Int) {
        LogUtil.d(
            TAG, "saveImportFile  status  $status  inputType ${importFile.inputType}"
        )
        val repository = MyApp.instance.repository
        // Throws if no user is signed in; the record is looked up by the current user's passportId
        // and the file name.
        val userId = repository.currentUser?.passportId!!
        val fileByName = repository.getFileByName(userId.toString(), importFile.name)
        LogUtil.d(TAG, "fileByName $fileByName ")
        // A record deleted during the import stays deleted, and the finish code is ignored.
        if (fileByName == null) {
            LogUtil.d(TAG, " 文件已被删除..")
            return
        }


        LogUtil.d(TAG, "saveImportFile status $status fileByName ${fileByName.name}")
        when (status) {
            // Code 0 is a normal finish. The import counts as complete when size is zero, below 32
            // KiB, or within 5% of inputSize with a floor of 2048 bytes. For example, size 100000
            // allows a 5000-byte gap, so inputSize 96000 completes; size 40000 gives 2000, which
            // is raised to 2048.
            0 -> {
                importFile.isNew = true
                var t = importFile.size * 0.05f
                LogUtil.d(TAG, "importFile.size ${importFile.size} importFile.size - importFile.inputSize ${importFile.size - importFile.inputSize}  INPUT siez ${importFile.inputSize}")
                if ((importFile.size == 0L || importFile.size < 1024 * 32) || abs(importFile.size - importFile.inputSize) <= t.coerceAtLeast(2048.0f)
                ) {
                    importFile.duration = AudioUtil.getAudioFileVoiceTime(importFile.filePath)
                    importFile.inputType = 0
                    importFile.inputSize = importFile.inputSize!!
                    insertFile()
                    LogUtil.d(TAG, "fileByName  10944 ${fileByName.name} ")
                } else {
                    LogUtil.d(TAG, " inputFile!!.name ${importFile.name} fileByName.name ${fileByName.name} inputFile!!.inputType ${importFile.inputType}")
                    // Past the tolerance, a full inputSize still completes. A short one from
                    // importSource 0 is accepted as complete by shrinking size to inputSize.
                    // Otherwise the record is saved with its current inputType.
                    if (importFile.name == fileByName.name) {
                        if (importFile.inputSize >= importFile.size) {
                            LogUtil.d(TAG, " 10954  文件导入完成")
                            updateFile(0)
                            return
                        } else if (importFile.size > importFile.inputSize && importFile.importSource == 0) {
                            importFile.size = importFile.inputSize
                            // Duration is inputSize scaled by 1000/4000; with integral sizes the
                            // division truncates first, so 9999 bytes gives 2000.
                            importFile.duration = importFile.inputSize / 4000 * 1000
                            updateFile(0)
                            LogUtil.d(
                                TAG,
                                " 文件总大小异常，文件实际已经导入完成，直接使用inputSize 作为文件大小。 duration ${importFile.duration} size ${importFile.size}"
                            )
                            return
                        } else {
                            LogUtil.d(TAG, " 10955 ${fileByName.inputType} fileByName.inputSize ${fileByName.inputSize}")
                        }
                    }
                    insertFile()
                    LogUtil.d(TAG, "insertFile 222 ${fileByName.name} ")
                }
            }
            // Once the record is gone, insertFile finds nothing, so any later save from this task
            // does nothing.
            1 -> {//文件不存在，删除
                LogUtil.d(TAG, "导入的文件在设备不存在，删除${fileByName.name}")
                MyApp.instance.repository.delFile(fileByName)
            }
            2 -> {//重新导入，文件丢弃
                val file = File(importFile.filePath)
                if (file.exists()) {
                    file.delete()
                }
                // The empty file keeps filePath valid, so a later append to this path starts from
                // zero bytes.
                file.createNewFile()
                importFile.inputSize = 0
                importFile.inputType = 2
                insertFile()
            }
            // Codes 3, 4 and any other value only save the current progress.
            3 -> {
                insertFile()
            }
            4 -> {
                LogUtil.d(TAG, "主动停止，${importFile.name} input size ${importFile.inputSize}")
                insertFile()
                LogUtil.d(TAG, "主动停止")
            }
            else -> {
                insertFile()
                LogUtil.d(TAG, "-1  也先保存文件")
            }
        }
    }

    /**
     * On a name reply, opens the stream and reports onStartReply, unless initOutPutStream has
     * already finished the task.
     */
    private fun deviceBackUpImportName(fileName: String) {
        if (initOutPutStream(fileName)) return
        status = STATUS_REPLY_NAME
        listener.onStartReply(this)
    }

    private fun findLocalFile(): FileBean? {
        val repository = repository
        return repository.getFileByName(
            repository.currentUser?.passportId!!.toString(), importFile.name
        )
    }

    /**
     * Resumes into the record's existing file, or audio/<name> if there is none, in append mode,
     * so bytes written earlier are kept and new chunks follow them.
     */
    private fun initOutPutStreamBreakpoint() {
        val repository = MyApp.instance.repository
        val userId = MyApp.instance.repository.currentUser?.passportId!!

        val fileByName = repository.getFileByName(userId.toString(), importFile.name)
        LogUtil.d(
            TAG,
            "断点续传 task 文件名 ${importFile.name} " + "本地查询的文件名 ${fileByName?.name}  size@@@@ ${importFile.size}" + " inputSize@@@@ ${importFile.inputSize}" + " inputType ${importFile.inputType}"
        )
        if (fileByName == null) {
            LogUtil.d(TAG, "文件已被删除")
            finish()
            return
        }

        val filePath: String
        val absolutePath: String
        val file =
            if (!TextUtils.isEmpty(fileByName.filePath) && File(fileByName.filePath!!).exists()) File(fileByName.filePath!!)
            else File(
                MyApp.instance.getExternalFilesDir("audio")!!.absolutePath + "/" + importFile.name
            )
        filePath = file.absolutePath
        absolutePath = filePath
        LogUtil.d(TAG, "断点续传 absolutePath $absolutePath")
        importFile.filePath = absolutePath
        val fileOutputStream = FileOutputStream(file, true)
        this.fileOutputStream = fileOutputStream
        // STATUS_REPLY_NAME lets the next successful write move the task to STATUS_WRITE, as after
        // a normal name reply.
        status = STATUS_REPLY_NAME
        LogUtil.d(TAG, "断点续传 fileOutputStream $fileOutputStream")
    }

    private fun initOutPutStream(fileName: String): Boolean {
        val repository = MyApp.instance.repository
        val userId = MyApp.instance.repository.currentUser?.passportId!!

        val fileByName = repository.getFileByName(userId.toString(), importFile.name)
        val name = fileByName?.name
        val size = fileByName?.size
        val inputSize = fileByName?.inputSize
        LogUtil.d(
            TAG, "设备回传的文件名 $fileName " + "本地查询的文件名 $name  size@@@@ $size" + " inputSize@@@@ $inputSize"
        )
        // true means the task has finished because its record is gone or empty, and no stream was opened.
        if (fileByName == null) {
            LogUtil.d(TAG, "文件已被删除")
            finish()
            return true
        } else {
            // A record with size 0 or less is marked inputType 0 and the task ends without opening
            // a stream.
            if (fileByName.size <= 0) {
                updateFile(0)
                finish()
                return true
            }
        }

        val file: File
        // Reuses an existing local file so its earlier bytes are kept; if there is none, a new
        // timestamp-named .mp3 is created in the app's audio directory.
        if (!TextUtils.isEmpty(importFile.filePath) && File(importFile.filePath!!).exists()) {
            file = File(importFile.filePath!!)
        } else {
            file = File(
                MyApp.instance.getExternalFilesDir("audio")!!.absolutePath + "/" + System.currentTimeMillis() + ".mp3"
            )
        }
        importFile.filePath = file.absolutePath
        LogUtil.d(TAG, "importFile.filePath " + importFile.filePath)
        // Saves the chosen path before any data arrives, and closes any stream left from an
        // earlier reply so only one stays open.
        insertFile()
        fileOutputStream?.close()
        fileOutputStream = FileOutputStream(file, true)
        status = STATUS_REPLY_NAME
        return false
    }

    /**
     * Saves progress and ends the task without sending a stop or reporting onStopReply.
     */
    fun deviceForceStop() {
        LogUtil.d(TAG, "saveNow ${importFile.name}")
        insertFile()
        finish()
        LogUtil.d(TAG, "deviceForceStop...")

    }

    /**
     * Runs stop, then reports the reply straight away because the device cannot answer, then
     * finishes.
     */
    fun stopByDisconnect() {
        stop(STOP_BY_DISCONNECT)
        listener.onStopReply(this)
        finish()
    }

    /**
     * Stores the reason, sets the record's inputType and sends the matching stop code; an unknown
     * reason is only stored.
     */
    fun stop(stopReason: Int) {
        LogUtil.d(TAG, " stop reason $stopReason")
        this.stopReason = stopReason
        when (stopReason) {
            STOP_BY_USER -> {
                updateFile(TYPE_USER_STOP)
                sendStop(STATUS_STOP_BY_USER)
                listener.onStopSend(this)
            }
            STOP_BY_APP -> {
                updateFile(TYPE_APP_PAUSE)
                sendStop(STATUS_STOP_BY_APP)
                listener.onStopSend(this)

            }
            // Unlike the other reasons, no onStopSend is reported here.
            STOP_BY_DISCONNECT -> {
                updateFile(TYPE_WAITING_IMPORT)
                sendStop(STATUS_STOP_BY_DISCONNECT)
            }
        }
    }

    override fun hashCode(): Int {
        return importFile.hashCode()
    }

    /**
     * Tasks compare equal by their FileBean's name alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AbsImportTask) {
            val name = this.importFile.name
            return name == other.inputFile.name
        }
        return false
    }


    private var save = false
    var isSendStop = false
    protected fun updateFile(t: Int) {
        importFile.inputType = t
        LogUtil.d(TAG, "updateFile bean ${importFile.name} input inputType $t")
        insertFile()
    }

    /**
     * Writes importFile only if its record still exists for the current user, so progress saves
     * never recreate a record deleted during the import.
     */
    protected fun insertFile() {

        val name = importFile.name ?: ""
        LogUtil.d(
            TAG,
            "insertFile name $name inputType ${importFile.inputType} sourceType ${importFile.importSource} inputSize ${importFile.inputSize}"
        )
        val repository = repository
        val userId = repository.currentUser
        val fileByName = repository.getFileByName(userId?.passportId.toString(), name)
        if (fileByName == null) {
            LogUtil.d(TAG, " insertFile  $name 文件已经被删除，不再更新!")
            return
        }
        repository.insertFile(importFile)
    }

    /**
     * Nulls the stream after closing it, so a repeated call does not close it again and write
     * drops any later chunks; onFinish is reported on every call.
     */
    private fun finish() {
        fileOutputStream?.close()
        fileOutputStream = null
        status = STATUS_END
        this.listener.onFinish(this)
    }


    /**
     * Number of written chunks between progress log lines.
     */
    private val printWriteCountMax = 26
}
