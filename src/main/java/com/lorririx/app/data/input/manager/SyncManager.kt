/*
 * Keeps a cached list of the current user's cloud files and runs download, upload and rename tasks
 * for local files. init must run first: it stores the context and repository and registers for
 * notifications. On the login notification, call fetches the cloud list through syncList and
 * merges each entry into the local store with updateFileBean. syncFile and uploadFile add a
 * SyncTask to the shared taskList, which is capped at MAX. Each task runs on an IO coroutine and
 * reports through a listener that stores the result, removes the task and sends an end or error
 * notification.
 */
package com.lorririx.app.data.input.manager

import android.content.Context
import android.util.Log
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.Repository
import com.lorririx.app.utils.GsonInstance
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.CloudFileInfo
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers reach one shared object through the companion's instance or getInstance(); init and the
 * notification registration belong to that object.
 */
class SyncManager : NotifyUtil.OnObserverableListener {

    /**
     * Reading ctx or repository before init throws UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * Holds only the cloud entries that needDownload accepted at the last successful fetch. The
     * copy-on-write list lets IO coroutines replace it while callers such as needSync iterate over
     * it.
     */
    private val syncCloudFileInfoList = CopyOnWriteArrayList<CloudFileInfo>()

    private lateinit var repository: Repository

    /**
     * Throws NullPointerException when no user is logged in, so every path that calls it needs a
     * current user.
     */
    private fun getPassportId(): String = repository.getCurrentUser()!!.passportId.toString()

    /**
     * Registers this object as a notification observer, so login notifications reach call.
     */
    fun init(context: Context, repository: Repository) {
        this.ctx = context
        this.repository = repository
        NotifyUtil.getInstance().register(this)
    }

    /**
     * Example: if the cloud returns entries A and B, and B is older than a local file named B, the
     * cached list becomes [A]. The shared list itself is returned, so a caller sees later
     * replacements of it.
     */
    private suspend fun syncList(userId: String): List<CloudFileInfo> {
        val response = repository.syncFileList(userId)
        LogUtil.d(TAG, "syncList isSuccess ${response.isSuccess}")
        // Replaced after every fetch, so after a failed response the list is empty and needSync
        // returns false for every file.
        val fetched = mutableListOf<CloudFileInfo>()
        if (response.isSuccess) {
            response.result?.let {
                // The local files are loaded once per fetch and compared against every cloud
                // entry.
                val loadAllFile = loadAllFile()
                it.forEach { cloudFileInfo ->
                    if (needDownload(loadAllFile, cloudFileInfo))  {
                        LogUtil.d(TAG, "syncList file name  ${cloudFileInfo.name} audioUrl ${cloudFileInfo.audioUrl} #### transResultUrl${cloudFileInfo.transResultUrl} cf id ${cloudFileInfo.id}")
                        fetched.add(cloudFileInfo)
                    }
                }
            }
        } else {
            LogUtil.d(TAG, "syncList fail $response")
        }
        syncCloudFileInfoList.clear()
        syncCloudFileInfoList.addAll(fetched)
        return syncCloudFileInfoList
    }

    private fun syncOK(fileBean: FileBean) {
        // Replaces the estimated size from updateFileBean with the real length of the downloaded
        // file. File.length() gives 0 when the file is missing.
        fileBean.size = File(fileBean.filePath).length()
        repository.insertFile(fileBean)
    }

    /**
     * Local paths come from the text after the last '-' in each URL. For example, "x-y.wav" gives
     * "y.wav" under the app's external "audio" directory. A URL with no '-' is used whole as the
     * name.
     */
    private fun updateFileBean(
        fileBean: FileBean,
        cloudFileInfo: CloudFileInfo,
    ): FileBean {
        cloudFileInfo.audioUrl?.let {
            if (it.isNotEmpty()) {
                val audioFileName = it.substringAfterLast('-')
                fileBean.filePath = ctx.getExternalFilesDir(
                    "audio"
                )!!.absolutePath + "/" + audioFileName

                LogUtil.d(TAG, "filePath ${fileBean.filePath}")
            }
        }

        cloudFileInfo.transResultUrl?.let {
            if (it.isNotEmpty()) {
                val txtFileName = it.substringAfterLast('-')
                // The name is empty only when the URL ends with '-'. In that case no content path
                // is set and the entry is marked as untranslated.
                if (txtFileName.isEmpty()) {
                    fileBean.translate=false
                } else {
                    fileBean.contentPath = ctx.getExternalFilesDir(
                        "wrt"
                    )!!.absolutePath + "/" + txtFileName
                    LogUtil.d(TAG, "txt name ${fileBean.contentPath}")
                    fileBean.translate=true
                }
            } else {
                fileBean.translate = false
            }
        } ?: let{
            fileBean.translate = false
        }

        fileBean.uploaded = true
        fileBean.type = cloudFileInfo.type
        fileBean.name = cloudFileInfo.name
        fileBean.editName = cloudFileInfo.editName
        fileBean.content = cloudFileInfo.content
        fileBean.duration = cloudFileInfo.duration.toLong()
        // The size is an estimate from the duration. For example, a duration of 15 gives 60000.
        // syncOK later replaces it with the real file length.
        fileBean.size = (cloudFileInfo.duration * 4000).toLong()

        // Only type 1 copies the estimate into inputSize; other types keep their earlier
        // inputSize.
        if (fileBean.type == 1) {
            fileBean.inputSize = fileBean.size
        }
        fileBean.createTime = cloudFileInfo.createTime
        fileBean.modifyTime = cloudFileInfo.modifyTime
        fileBean.userId = getPassportId()

        LogUtil.d(TAG, " duration ${fileBean.duration} size ${fileBean.size} inputSize ${fileBean.inputSize} type ${fileBean.type}  cloudFileInfo id ${cloudFileInfo.id}")
        fileBean.isNew = true
        return fileBean
    }

    /**
     * Returns true when there is no local list or no local file with this name. Otherwise it
     * returns true only when no local file with this name has a newer modifyTime than the cloud
     * entry.
     */
    private fun needDownload(
        loadAllFile: List<FileBean?>?,
        cloudFileInfo: CloudFileInfo
    ): Boolean {
        loadAllFile?.forEach {
            LogUtil.d(TAG, "fileBean file name  ${it?.name} modifyTime ${it?.modifyTime}")
        }
        LogUtil.d(TAG, "cloudFileInfo file name  ${cloudFileInfo.name} modifyTime ${cloudFileInfo.modifyTime}")
        loadAllFile?.let {
            val filterList = it.filter { item ->
                item?.name == cloudFileInfo.name
            }
            if (filterList.isEmpty()) {
                return true
            }
            // Example: local copies with modifyTime 100 and 200 against a cloud modifyTime of 150
            // give false, because the copy at 200 is newer.
            return filterList.all { item ->
                item != null && cloudFileInfo.modifyTime >= item.modifyTime
            }
        } ?: run {
            return true
        }

    }

    /**
     * Returns true only when the cached cloud list has an entry with this name. That holds when
     * there is no local record, when the first matching cloud entry is newer, or when the local
     * audio or content file is missing.
     */
    fun needSync(file: FileBean): Boolean  {
        val localFileBean = repository.getFileByName(getPassportId(), file.name)
        var filterList = syncCloudFileInfoList.filter {
            it.name == file.name
        }
        return (localFileBean == null && filterList.isNotEmpty())
                || (localFileBean !=null && filterList.isNotEmpty() && (
                        filterList[0].modifyTime > localFileBean.modifyTime || localAudioContentNoExists(localFileBean)
                )
                )
    }

    /**
     * Rename tasks count as uploads here, so a pending rename also blocks an upload of the same
     * name.
     */
    fun isUploading(file: FileBean): Boolean {
        return taskList.filter { it.file.name == file.name && (it.type == TYPE_UPLOAD || it.type == TYPE_UPDATE_EDIT_NAME) }.isNotEmpty()
    }

    fun isSynchronizing(file: FileBean): Boolean {
        return taskList.filter { it.file.name == file.name && it.type == TYPE_SYNC }.isNotEmpty()
    }

    /**
     * A duplicate sync for the same name sends ERR_SYNCHRONIZING without creating a task.
     */
    fun syncFile(file: FileBean) {
        LogUtil.d(TAG, "syncFile!!")
        val syncListener = createSyncListener()
        if (isSynchronizing(file)) {
            LogUtil.d(TAG, "file synchronizing!!")
            syncListener.onError(Notifys.ERR_SYNCHRONIZING, null)
            return
        }
        add(file, syncListener, TYPE_SYNC)
    }

    fun uploadFile(file: FileBean, type: Int) {
        LogUtil.d(TAG, "uploadFile!!")
        val syncListener = createSyncListener()
        // An upload needs both the audio and the content file on disk.
        if (localAudioContentNoExists(file)) {
            syncListener.onError(Notifys.ERR_FILE_CONTENT_EMPTY, null)
            LogUtil.d(TAG, "file or content no exists!!")
            return
        }
        if (isUploading(file)) {
            syncListener.onError(Notifys.ERR_UPLOADING, null)
            LogUtil.d(TAG, "file uploading!!")
            return
        }
        add(file, syncListener, type)
    }

    /**
     * Refreshes the cached list first, then deletes the cloud ids whose names are in rmNames.
     */
    suspend fun deleteCloudFile(rmNames: List<String>) {
        val passportId = getPassportId()
        syncList(passportId)
        val rmList = syncCloudFileInfoList.filter{
            LogUtil.d(TAG, "rmName ${GsonInstance.get().toJson(rmNames)} cloud name ${it.name}")
            rmNames.contains(it.name)
        }.map {
           // Throws if a matching cloud entry has a null id.
           it.id!!
        }
        if (rmList.isEmpty()) {
            LogUtil.d(TAG, "deleteCloudFile rmList is empty!!!")
            return
        }
        val responseResult = repository.deleteCloudFile(rmList.toMutableList())
        // The deleted ids are removed from the cache whatever the response's isSuccess value.
        syncCloudFileInfoList.removeIf {
            var flag = false
            rmList.forEach { cloudId->
                if (cloudId == it.id) {
                    flag = true
                    return@forEach
                }
            }
            return@removeIf flag
        }
        LogUtil.d(TAG, "deleteCloudFile rmList $rmList result ${responseResult.isSuccess}")
    }

    /**
     * True when either path is null or either file does not exist on disk.
     */
    private fun localAudioContentNoExists(file: FileBean) =
        file.filePath == null || !File(file.filePath).exists() || file.contentPath == null || !File(
            file.contentPath
        ).exists()

    private fun loadAllFile(): List<FileBean> {
        return repository.loadAllFile(getPassportId())
    }

    /**
     * Each call launches an independent coroutine on the IO dispatcher. The caller neither waits
     * for it nor receives its result.
     */
    private fun <T> request(execute: suspend CoroutineScope.() -> T) {
        CoroutineScope(Dispatchers.IO).launch {
            execute()
        }
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SyncManager()
        }

        /**
         * The same instance, for callers that ask with getInstance().
         */
        @JvmStatic
        fun getInstance(): SyncManager = instance
        /**
         * add compares the number of pending tasks against MAX before it starts a new one.
         */
        const val MAX = 10
        const val TAG = "SyncManager"
        /**
         * Lives in the companion, so it is shared process-wide. Tasks leave it only through
         * removeTask, which the listener callbacks call.
         */
        val taskList = CopyOnWriteArrayList<SyncTask>()

        const val TYPE_SYNC = 0
        const val TYPE_UPLOAD = 1
        const val TYPE_UPDATE_EDIT_NAME = 2
    }

    /**
     * As an inner class, each task uses the outer repository and the cached cloud list.
     */
    inner class SyncTask(val file: FileBean, val syncListener: SyncListener, val type: Int) {
        // Downloads into a temporary "copy" file, then replaces the file at oldPath with it
        internal suspend fun download(
            url: String,
            oldPath: String
        ): Boolean {

            var outStream: FileOutputStream? = null
            var inStream: InputStream? = null
            try {
                val bytes = repository.download(url)
                LogUtil.d(TAG, "byteStream $bytes")
                val oldFile = File(oldPath)
                // Copies the response in 8 KB chunks.
                val buffer = ByteArray(1024 * 8)
                var len: Int
                inStream = bytes!!.byteStream()

                // Example: "/d/a.m4a" becomes "/d/copya.m4a" as the temporary file.
                val tempName = oldFile.absolutePath.replace(oldFile.name, "copy${oldFile.name}")
                val tempFile = File(tempName)

                outStream = FileOutputStream(tempFile)
                LogUtil.d(TAG, "tempName $tempName")
                while (inStream.read(buffer).also { len = it } != -1) {
                    outStream.write(buffer, 0, len)
                }
                outStream.close()
                inStream.close()
                // The old file is deleted first because File.renameTo may not replace an existing
                // target on every platform.
                if (oldFile.exists()) {
                    val result = oldFile.delete()
                    LogUtil.d(TAG, "del old  ${oldFile.name} ret $result")
                }
                tempFile.renameTo(File(oldPath))
                LogUtil.d(TAG, "sync ok!!! " + File(oldPath).absolutePath)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outStream?.close()
                inStream?.close()
            }
            return false
        }

        fun start() {
            request {
                when (type) {
                    TYPE_SYNC -> {
                        // With no cloud entry of this name, needContinue stays false and the task
                        // ends with ERR_DOWNLOAD_FAIL.
                        val cloudFileInfo =
                            syncCloudFileInfoList.firstOrNull {
                                it.name == file.name
                            }
                        var needContinue = false

                        cloudFileInfo?.audioUrl?.let {
                            Log.d(TAG, " audioUrl $it")
                            // Throws inside the coroutine when the file has no filePath.
                            val filePath = file.filePath!!
                            needContinue = download(it, filePath)
                        }
                        cloudFileInfo?.transResultUrl?.let {
                            // When contentPath is null or empty, the transcript is skipped and the
                            // result rests on the audio download alone.
                            if (file.contentPath != null && file.contentPath!!.isNotEmpty()) {
                                val contentPath = file.contentPath!!
                                // The audio result is kept, so when both URLs exist both
                                // downloads must succeed.
                                needContinue = download(it, contentPath) && (cloudFileInfo?.audioUrl == null || needContinue)
                            }
                        }

                        if (needContinue) {
                            syncListener.onSyncComplete(file, this@SyncTask)
                        } else {
                            syncListener.onError(Notifys.ERR_DOWNLOAD_FAIL, this@SyncTask)
                        }
                    }
                    // Upload and rename share notifyResult, so both report success through
                    // onUploadComplete.
                    TYPE_UPLOAD -> {
                        val result = repository.uploadFileBean(file, getPassportId())
                        notifyResult(result.isSuccess, this@SyncTask)
                    }
                    TYPE_UPDATE_EDIT_NAME -> {
                        val result = repository.updateEditName(file, getPassportId())
                        notifyResult(result.isSuccess, this@SyncTask)

                    }
                    else -> LogUtil.d(TAG, "unknown type")
                }
            }
        }
    }

    /**
     * Each call builds a new listener. Every callback removes its task from the shared taskList,
     * so the same name can be queued again.
     */
    private fun createSyncListener(): SyncListener {
        return object : SyncListener {
            override fun onSyncComplete(file: FileBean, task: SyncTask) {
                // syncOK runs before the task is removed, so the stored size reflects the
                // downloaded file.
                syncOK(file)
                removeTask(task)
                NotifyUtil.getInstance().send(Notifys.SYNC_OR_UPLOAD_FILE_END)
                LogUtil.d(TAG, "onSyncComplete..... name ${file.name}")
            }

            override fun onUploadComplete(file: FileBean, task: SyncTask) {
                file.uploaded = true
                repository.insertFile(file)
                removeTask(task)
                NotifyUtil.getInstance().send(Notifys.SYNC_OR_UPLOAD_FILE_END)
                LogUtil.d(TAG, "onUploadComplete..... name ${file.name}")
                // Refreshes the cached cloud list after an upload.
                request {
                   syncList(getPassportId())
                }
            }

            override fun onError(err: Int, task: SyncTask?) {
                // The task is null for errors raised before a task exists, such as a duplicate or
                // the MAX limit; then only the notification is sent.
                if (task != null) {
                    removeTask(task)
                }
                NotifyUtil.getInstance().send(err)
                LogUtil.d(TAG, "onError..... $err")
            }
        }
    }

    fun removeTask(syncTask: SyncTask) {
        taskList.remove(syncTask)
    }

    interface SyncListener {
        fun onSyncComplete(file: FileBean, task: SyncTask)
        fun onUploadComplete(file: FileBean, task: SyncTask)
        fun onError(err: Int, task: SyncTask?)
    }

    /**
     * The file is stored before its task starts. At the MAX limit nothing is stored and
     * ERR_TASK_REACH_MAX is sent.
     */
    private fun add(file: FileBean, syncListener: SyncListener, type: Int) {
        if (taskList.size < MAX) {
            repository.insertFile(file)
            val task = SyncTask(file, syncListener, type)
            taskList.add(task)
            task.start()
            notifyFiles()
        }else {
            syncListener.onError(Notifys.ERR_TASK_REACH_MAX, null)
        }
    }

    private fun notifyFiles() {
        NotifyUtil.getInstance().send(Notifys.SYNC_OR_UPLOAD_FILE_START)
    }

    /**
     * A true result leads to onUploadComplete, which marks the file uploaded, stores it, removes
     * the task and refreshes the cloud list. A false result leads to ERR_UPLOAD_FAIL.
     */
    private fun notifyResult(isSuccess: Boolean, syncTask: SyncTask) {
        if (isSuccess) {
            LogUtil.d(TAG, "上传成功!!!")
            syncTask.syncListener.onUploadComplete(
                syncTask.file,
                syncTask
            )
        } else {
            LogUtil.d(TAG, "上传失败!!!")
            syncTask.syncListener.onError(Notifys.ERR_UPLOAD_FAIL, syncTask)
        }
    }

    override fun call(notifyId: Int) {
        // 69: login notification
        if (notifyId == Notifys.ON_LOGIN) {
            LogUtil.d(TAG, "ON_LOGIN")
            request {
                // Waits 2000 ms before fetching the cloud list.
                delay(2000)
                syncList(getPassportId())
                syncCloudFileInfoList.forEach {
                    // Reuses the local record with the same name, or starts a new FileBean.
                    // updateFileBean changes paths only for non-empty URLs, and a start
                    // notification is sent for each entry.
                    val fileBean = repository.getFileByName(getPassportId(), it.name) ?: FileBean()
                    val updateFileBean = updateFileBean(fileBean, it)
                    repository.insertFile(updateFileBean)
                    notifyFiles()
                }
            }
        }
    }
}
