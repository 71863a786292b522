/*
 * Queues and runs audio import tasks for a single shared instance, built by TaskFactory from each
 * FileBean's importSource. Device data and replies go to the head of importWaitList through write,
 * replayImport, replyAudioFinish and the stop methods. When the queue is empty, notifyListChange
 * picks the next unfinished file from the repository and queues it. pollTask then starts the head
 * task, or acts on the command queued right behind it. removeLock guards the queue and
 * interruptLock serialises doInterrupt and doResume. init must run before any task is built or the
 * queue is refilled.
 */
package com.lorririx.app.data.input.manager

import android.widget.Toast
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.Repository
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.data.input.AbsImportTask
import com.lorririx.app.data.input.ImportStatusListener
import com.lorririx.app.data.input.ble.ImportFormBluetoothTask
import com.lorririx.app.data.input.external.ImportExternalStorageTask
import com.lorririx.app.ui.otg.FileHolder
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tasks report progress back through the ImportStatusListener callbacks below, and NotifyUtil
 * delivers notify ids to call().
 */
open class ImportAudioManager private constructor() : ImportStatusListener, NotifyUtil.OnObserverableListener {
    companion object {
        const val TAG = "ImportAudioManager"

        /**
         * The private constructor plus a synchronized lazy delegate means every caller shares one
         * instance, and with it one queue.
         */
        @get:JvmName("instance")
        val instance: ImportAudioManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ImportAudioManager() }

        /**
         * The same instance, for callers that ask with getInstance().
         */
        @JvmStatic
        fun getInstance(): ImportAudioManager = instance

        /**
         * Guards importWaitList. JVM monitors are re-entrant, so notifyListChange can hold this
         * lock while calling submitTask and pollTask, which take it again.
         */
        val removeLock = Object()

        /**
         * Makes doInterrupt and doResume mutually exclusive, so the interrup flag and the
         * inputType rewrites they perform never interleave.
         */
        val interruptLock = Object()
    }

    /**
     * START is queued by notifyListChange, APP_CLICK by doInterrupt and DEL by delete. pollTask
     * reads CLICK and APP_CLICK behind a running head as stop requests.
     */
    enum class Cmd {
        CMD_IMPORT_START, CMD_IMPORT_CLICK, CMD_IMPORT_DEL
        ,CMD_IMPORT_APP_CLICK
    }
    /**
     * Set by doInterrupt and cleared by doResume. While it is true, onStopReply empties the whole
     * queue.
     */
    var interrup: Boolean = false

    protected val repository: Repository = MyApp.getInstance().repository

    /**
     * Index 0 is the task being run. Index 1 is where pollTask looks for a pending stop or delete
     * command aimed at it.
     */
    private val importWaitList = ArrayList<AbsImportTask>()

    /**
     * Background scope used for the retry loop in notifyListChange, the change-end broadcast and
     * the delayed head removal in onFinish.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Assigned only by init. TaskFactory and notifyListChange read it, so using them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bleDataSourceImpl: BleDataSourceImpl


    /**
     * Reads the head under removeLock and gives null for an empty queue. Every device callback
     * below routes through this, so they all act on the head only.
     */
    private fun getCurrentImportTask(): AbsImportTask? {
        synchronized(removeLock) {
            return if (importWaitList.isNotEmpty()) {
                importWaitList[0]
            } else {
                null
            }
        }
    }

    /**
     * Bytes are dropped with no error when the queue is empty or the head has already been sent a
     * stop (isSendStop).
     */
    @Throws(FileNotFoundException::class)
    fun write(byteArray: ByteArray, start: Int, size: Int) {
        val importTask = getCurrentImportTask()
        if (importTask != null && !importTask.isSendStop) {
            importTask.write(byteArray, start, size)
        }
    }

    @Throws(FileNotFoundException::class)
    fun replayImport(fileName: String) {
        val importTask = getCurrentImportTask()
        if (importTask != null) {
            importTask.replayImport(fileName)
        } else {
            LogUtil.d(TAG, """ task null replayImport !!""")
        }
    }

    @Throws(IOException::class)
    fun replyAudioFinish(status: Int) {
        val importTask = getCurrentImportTask()
        if (importTask != null) {
            LogUtil.d(TAG, """replyAudioFinish ${importTask.inputFile.name}""")
            importTask.replyAudioFinish(status)
        } else {
            LogUtil.d(TAG, """ task null replyAudioFinish !!""")
        }
        //忽略通知或者错误操作，都刷新下文件列表
        NotifyUtil.getInstance().send(Notifys.IMPORT_CHANGE_END)
    }

    /**
     * The head is force-stopped if present, but nothing is removed from the queue here.
     */
    fun replayDeviceStop() {
        LogUtil.d(TAG, """ replayDeviceStop """)
        val importTask = getCurrentImportTask()
        if (importTask != null) {
            importTask.deviceForceStop()
        }
        //忽略通知或者错误操作，都刷新下文件列表
        NotifyUtil.getInstance().send(Notifys.IMPORT_CHANGE_END)
    }

    /**
     * Unlike the two methods above, this sends no change notification.
     */
    fun stopByDisconnect() {
        val importTask = getCurrentImportTask()
        if (importTask != null) {
            LogUtil.d(TAG, """ stopByDisconnect """)
            importTask.stopByDisconnect()
        }
    }

    /**
     * Registering as an observer is what lets call() receive the OTG-related notify ids.
     */
    fun init(bleDataSourceImpl: BleDataSourceImpl) {
        this.bleDataSourceImpl = bleDataSourceImpl
        NotifyUtil.getInstance().register(this)
    }


    /**
     * With no current user, the null passportId becomes the string "null", and that is what the
     * repository is queried with.
     */
    private fun passportID(): String {
        return MyApp.getInstance().repository.currentUser?.passportId.toString()
    }

    private fun loadAll(): List<FileBean>? {
        return MyApp.getInstance().repository.loadAllFile(passportID())
    }

    /**
     * Compares by file name against the head only; files queued further back count as not live.
     */
    private fun hasTaskLive(file: FileBean): Boolean {
        val task = getCurrentImportTask()
        return task?.inputFile?.name == file.name
    }

    /**
     * Returns at once if already interrupted. Otherwise every stored type-1 file whose inputType
     * is outside {0, 5, -1, 6} is examined. A file that is not the head's is set to inputType 3
     * and saved, and match() then skips it. Example: a waiting file with inputType 2 becomes 3.
     * The head's file is left unchanged and instead gets an APP_CLICK queued, which pollTask turns
     * into stop(1), unless submitTask refuses because the device is busy.
     */
    fun doInterrupt() {
        synchronized(interruptLock) {
            LogUtil.d(TAG, """interrupt()  importAudio """)

            if (interrup) {
                LogUtil.d(TAG, """onInterrupt return ; is interrup""")
                return
            }
            interrup = true
            var interupt: FileBean? = null
            val fileBeans = loadAll()
            fileBeans?.forEach { fileBean ->
                if (fileBean != null && fileBean.type == 1
                        && fileBean.inputType != 0
                        && fileBean.inputType != 5
                        && fileBean.inputType != -1
                        && fileBean.inputType != 6) {
                    if (hasTaskLive(fileBean)) {
                        interupt = fileBean
                    } else {
                        fileBean.inputType = 3
                        MyApp.getInstance().repository.insertFile(fileBean)
                    }
                }
            }
            // interupt is a local var reassigned inside the lambda, so the compiler cannot
            // smart-cast it and needs the !! here.
            if (interupt != null) {
                submitTask(Cmd.CMD_IMPORT_APP_CLICK,  interupt!!)
                LogUtil.d(TAG, """interrupt stop name  ${interupt!!.name}""")
            }
            LogUtil.d(TAG, """interrupt() isImporting ${isImporting()} """)
        }
    }

    fun restore() {
        LogUtil.d(TAG, """restore()""")
        notifyListChange()
    }

    /**
     * True when any stored type-1 file comes from source 1 or 2, the sources served by
     * ImportExternalStorageTask.
     */
    fun isOtgImportWait(): Boolean {
        return  loadAll()?.any {
            it != null && it.type == 1 &&
                    (it.importSource == 1
                            || it.importSource == 2)
        } ?: false
    }

    /**
     * Undoes doInterrupt. Type-1 files parked at inputType 3 go back to 2, so match() accepts them
     * again, and then notifyListChange refills the queue. It does nothing unless an interrupt is
     * in effect.
     */
    fun doResume() {
        synchronized(interruptLock) {
            LogUtil.d(TAG, """resume""")
            if (!interrup) {
                LogUtil.d(TAG, """resume return; last no interrup""")
                return
            }
            interrup = false
            val fileBeans = loadAll()
            fileBeans?.forEach { fileBean ->
                if (fileBean != null && fileBean.type == 1 && fileBean.inputType == 3) {
                    fileBean.inputType = 2
                    MyApp.getInstance().repository.insertFile(fileBean)
                    LogUtil.d(TAG, """resume name ${fileBean.name}""")
                }
            }
            notifyListChange()
        }
    }

    /**
     * Callers hold removeLock. With the default needNotify it schedules notifyListChange, which
     * either continues with the remaining queue or looks up the next file.
     */
    private fun removeHead(needNotify: Boolean = true) {
        if (importWaitList.isNotEmpty()) {
            importWaitList.removeAt(0)
        }
        if (needNotify) {
            notifyListChange()
        }
    }


    fun delete(file: FileBean) {
        LogUtil.d(TAG, """delete file Name ${file.name}""")
        submitTask(Cmd.CMD_IMPORT_DEL, file)
    }

    /**
     * 提交任务
     * @param bean FileBean
     */
    fun submitTask(cmd: Cmd, bean: FileBean) {
        // While the device is busy or in USB mode, every command, including deletes and stops, is
        // rejected with a toast rather than queued.
        synchronized(removeLock) {
            if (isBusy()) {
                showBusy()
                LogUtil.d(TAG, """submitTask device is busy!! return!! """)
                return
            }

            LogUtil.d(TAG, """submitTask  """)
            // Throws RuntimeException when importSource is not 0, 1 or 2.
            val task = TaskFactory.create(cmd, bean, bean.importSource)
            LogUtil.d(TAG, """add name ${task.inputFile.name}  cmd ${task.cmd} """)

            if (cmd == Cmd.CMD_IMPORT_DEL) {
                // contains uses AbsImportTask's equals to match the freshly built task against
                // queued ones. With no match, the delete is dropped.
                if (!importWaitList.contains(task)) {
                    LogUtil.d(TAG, "删除的文件不在任务列表，返回! ")
                    return
                }

                // The delete goes right after the first entry with the same file name. Example:
                // with queue [A, B], deleting A gives [A, delA, B], so pollTask sees it at index 1
                // and stops A. Deleting B gives [A, B, delB].
                val findTaskIndex = importWaitList.indexOfFirst {
                    bean.name == it.inputFile.name
                }

                LogUtil.d(TAG, "findTaskIndex，$findTaskIndex! ")
                if (findTaskIndex == -1) {
                    LogUtil.d(TAG, "2#已经有删除任务，返回!")
                } else {
                    // A second delete for the same name is not added again.
                    val findTask = importWaitList.findLast {
                        bean.name == it.inputFile.name
                                && task.cmd == it.cmd
                    }

                    if (findTask != null) {
                        LogUtil.d(TAG, "1#已经有删除任务，返回！ ")
                        return
                    }
                    LogUtil.d(TAG, "插入删除任务！ ${findTaskIndex + 1}")
                    importWaitList.add(findTaskIndex + 1, task)
                }

            } else {
                importWaitList.add(task)
            }
        }
        // Called outside the synchronized block, but pollTask takes removeLock itself.
        pollTask()
    }


    /**
     * 处理等待导入列表的头部任务
     */
    private fun pollTask() {
        synchronized(removeLock) {
            if (importWaitList.isNotEmpty()) {
                val size = importWaitList.size
                val headTask = importWaitList[0]
                val name = headTask.inputFile.name
                // 校验文件
                if (MyApp.getInstance().repository.getFileByName(MyApp.getInstance().repository.currentUser?.passportId.toString(), headTask.inputFile.name) == null) {
                    LogUtil.d(TAG, """ 文件已经不存在,task name $name""")
                    removeHead()
                    return
                }


                LogUtil.d(TAG, """ pollTask task size  $size file size ${headTask.importFile.size} input_size ${headTask.importFile.inputSize} headTask $headTask""")
                // A head still at status 0 is started for both START and CLICK. Any other state is
                // handled only when a second entry is waiting behind it.
                if (headTask.status == 0 && Cmd.CMD_IMPORT_START == headTask.cmd) {
                    headTask.start()
                } else if (headTask.status == 0 && Cmd.CMD_IMPORT_CLICK == headTask.cmd) {
                    headTask.start()
                } else if (size > 1) {
                    val nextTask = importWaitList[1]
                    val isSendStop = headTask.isSendStop
                    LogUtil.d(TAG, """ pollTask nextTask ${nextTask}  headTask $headTask  headTask.isSendStop $isSendStop""")
                    // Other command types queued behind the head, such as START, are left waiting.
                    when (nextTask.cmd) {
                        Cmd.CMD_IMPORT_CLICK -> {
                            // The stop is skipped if the head is already stopping, so repeated
                            // clicks never send a second stop.
                            if (!headTask.isSendStop) {
                                if (headTask == nextTask) {
                                    removeNext()
                                    LogUtil.d(TAG, """ pollTask remove $nextTask""")
                                }
                                LogUtil.d(TAG, """ CMD_IMPORT_CLICK pollTask stopBy User $headTask""")

                                headTask.stop(0)
                            }
                        }
                        // Same as CLICK but calls stop(1), the variant doInterrupt's APP_CLICK
                        // asks for.
                        Cmd.CMD_IMPORT_APP_CLICK -> {
                            if (!headTask.isSendStop) {
                                LogUtil.d(TAG, """ CMD_IMPORT_CLICK pollTask stopBy User $headTask""")
                                if (headTask == nextTask) {
                                    removeNext()
                                    LogUtil.d(TAG, """ pollTask remove $nextTask""")
                                }
                                headTask.stop(1)
                            }
                        }
                        // A delete that matches the head stops it with stop(0) and is removed. A
                        // delete for any other entry is simply taken off index 1.
                        Cmd.CMD_IMPORT_DEL -> {
                            if (headTask == nextTask) {
                                if (!headTask.isSendStop) {
                                    LogUtil.d(TAG, """ CMD_IMPORT_DEL pollTask stopBy User $headTask""")
                                    removeNext()
                                    headTask.stop(0)
                                    LogUtil.d(TAG, """ CMD_IMPORT_DEL pollTask remove $nextTask""")
                                }
                            }
                            else{
                                removeNext()
                                LogUtil.d(TAG, "删除的不是当前运行的任务，返回! $nextTask")
                            }
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // An empty queue triggers notifyListChange, which searches for the next file to
                // import.
                LogUtil.d(TAG, """ pollTask 等待导入列表无数据""")
                notifyListChange()
            }
        }
    }

    private fun removeNext() {
        if (importWaitList.size > 1) {
            importWaitList.removeAt(1)
        }
    }

    fun startImportTask() {
        notifyListChange()
    }

    /**
     * Posted to the main dispatcher because submitTask can run on background threads, and Toast
     * needs the main thread.
     */
    private fun showBusy() {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(MyApp.getInstance().applicationContext, "设备正忙!!", Toast.LENGTH_LONG).show()
        }
    }

    private fun isBusy(): Boolean {
        return repository.isBusy() || repository.isUSBMode()
    }

    /**
     * 设备忙时延时重试；列表为空时查找待导入文件，否则处理列表
     */
    private fun notifyListChange() {
        // While busy it waits 1000 ms and launches itself again, so it keeps retrying every second
        // until the device frees up.
        scope.launch {
            if (isBusy()) {
                LogUtil.d(TAG, """notifyListChange device is busy!! delay 1000ms""")
                delay(1000)
                notifyListChange()
                return@launch
            }
            // Checked and filled under removeLock, so two of these running at once (a reconnect and
            // an import request) queue a file only once.
            synchronized(removeLock) {
            val isEmpty = importWaitList.isEmpty()
            LogUtil.d(TAG, """notifyListChange empty $isEmpty size ${importWaitList.size}""")
            if (isEmpty) {
                // When nothing is found, file input on the BLE source is stopped.
                val importFile = findImportFile()
                if (importFile != null) {
                    LogUtil.d(TAG, """notifyListChange  ${importFile.name} size ${importFile.size} input size ${importFile.inputSize}""")
                    submitTask(Cmd.CMD_IMPORT_START, importFile)
                    pollTask()
                } else {
                    bleDataSourceImpl.stopFileInput()
                }
            } else {
                pollTask()
            }
            }
        }

    }

    /**
     * The file of the task now at the head, or null when idle.
     */
    val inputFile: FileBean?
        get() {
        val importAudioTask = getCurrentImportTask()
        return importAudioTask?.inputFile
    }

    /**
     * 是否存在导入任务
     */
    private fun importAudioLive(): Boolean {
        // Reads the list without removeLock, so the answer may already be stale when used.
        return importWaitList.isNotEmpty()
    }


    fun isImporting(): Boolean {
        return importAudioLive()
    }

    /**
     * Accepts a file only when it is not fully imported and its inputType is outside {0, 5, -1, 6,
     * 3}. Example: size 100, inputSize 40 and inputType 2 matches. The same file after doInterrupt
     * sets inputType 3 does not.
     */
    private fun match(fileBean: FileBean?): Boolean {
        return fileBean != null &&
                fileBean.size != fileBean.inputSize
                && fileBean.inputType != 0
                && fileBean.inputType != 5
                && fileBean.inputType != -1
                && fileBean.inputType != 6
                && fileBean.inputType != 3
    }

    /**
     * 按导入来源优先级查找待导入文件
     */
    private fun findImportFile(): FileBean? {
        // Priority: source 1 while OTG is connected, then source 0 when the BLE device's
        // connectStatus is 3, then source 2 with no connection check. Within each source, the
        // repository's order decides.
        val loadAllFile = MyApp.getInstance().repository.loadAllFile(passportID()) ?: return null
        val list = mutableListOf<FileBean>()
        loadAllFile.forEach {
            val match = match(it)
            if (!match && it != null) {
                LogUtil.d(TAG, """findImportFile-> name  ${it.name} inputType ${it.inputType}  sourceType ${it.importSource}""")
            }
            if (match) {
                list.add(it)
            }
        }

        val deviceBean = bleDataSourceImpl.deviceBean
        val connectStatus = deviceBean?.connectStatus
        val otgConnected = OTGManager.getInstance().isConnected
        LogUtil.d(TAG, """findImportFile-> inputType  connectStatus $connectStatus otgConnected  $otgConnected""")

        var fileBean: FileBean? = null
        if (OTGManager.getInstance().isConnected) {
            fileBean = list.firstOrNull{
                it != null && it.importSource == 1
            }
        }
        if (fileBean == null && connectStatus != null && connectStatus == 3) {
            fileBean = list.firstOrNull{
                it != null && it.importSource == 0
            }
        }

        if (fileBean == null) {
            fileBean = list.firstOrNull {
                it != null && it.importSource == 2
            }
        }

        return fileBean
    }

    private fun notifyChangeEnd() {
        scope.launch {
            NotifyUtil.getInstance().send(Notifys.IMPORT_CHANGE_END)
            LogUtil.d(TAG, """ IMPORT_CHANGE_END """)
        }
    }

    /**
     * Lets a command queued during start-up, such as a click or a delete, be acted on once sending
     * begins.
     */
    override fun onStarSend(importTask: AbsImportTask) {
        pollTask()
    }

    override fun onStartReply(importTask: AbsImportTask) {
        notifyChangeEnd()
    }

    /**
     * During an interrupt the whole queue is dropped without a notification, so nothing refills it
     * until doResume calls notifyListChange.
     */
    override fun onStopReply(importTask: AbsImportTask) {

        LogUtil.d(TAG, """   onStopReply interrup  $interrup  importTask status ${importTask.status} """)
        if (interrup) {
            synchronized(removeLock) {
                importWaitList.clear()
            }
            LogUtil.d(TAG, """   onStopReply interrup $interrup importWaitList clear """)
        }
    }

    override fun onStopSend(importTask: AbsImportTask) {
    }

    /**
     * INPUT_AUDIO_OVER goes out at once, while the head is removed only after 500 ms. That removal
     * then triggers notifyListChange to pick the next file.
     */
    override fun onFinish(importTask: AbsImportTask) {
        LogUtil.d(TAG, """   onFinish""")
        scope.launch {
            delay(500L)
            synchronized(removeLock) {
                removeHead()
            }
        }
        NotifyUtil.getInstance().send(Notifys.INPUT_AUDIO_OVER)
    }

    /**
     * Factory
     */
    object TaskFactory {
        /**
         * 根据不同的fileBean 来源，提供不同类型的task
         * @param cmd Cmd
         * @param file FileBean
         * @param type Int
         */
        fun create(cmd: Cmd, file: FileBean, type: Int): AbsImportTask {
            // Source 0 builds the Bluetooth task, which also needs bleDataSourceImpl. Sources 1
            // and 2 share the external-storage task.
            return when (type) {
                0 -> ImportFormBluetoothTask(
                        cmd, file, instance, instance.bleDataSourceImpl
                )
                1,
                2 -> ImportExternalStorageTask(
                        cmd, file, instance
                )
                else -> {
                    throw RuntimeException("error file type !")
                }
            }
        }
    }


    /**
     * Only ids 69 and 70 are handled, by asking OTGManager for its device contents. All other ids
     * are ignored.
     */
    override fun call(notifyId: Int) {
        when (notifyId) {
            69,
            70 -> {
                OTGManager.getInstance().requestDevice(mListener, true)
                return
            }
        }
    }

    /**
     * Once the OTG device has been read, a waiting source-1 or source-2 file causes restore(),
     * which restarts queue processing.
     */
    private val mListener = object : OTGManager.OnRequestDeviceListener {
        override fun onFetch(data: List<FileHolder>) {
            val bool = ImportAudioManager.instance.isOtgImportWait()
            LogUtil.d(TAG, "call $bool")
            if (bool) {
                ImportAudioManager.instance.restore()
            }
        }

        override fun onDeviceInfo(usedSpace: Long, totalSpace: Long) {

        }

        override fun onRelease() {
        }
    }
}
