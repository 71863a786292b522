/*
 * Keeps app-local data behind LocalDataSource as a lazily created singleton. Folders, files and
 * connected-device records go to DAOs taken from AppDatabase when the instance is created. Bar
 * heights are cached in fields and backed by SPUtils. The current user, the detail device and the
 * move list live only in this object's memory. delFile removes a file's files on disk before its
 * database rows. restoreFileStatus repairs stale file records in the background through the app
 * repository, then sends notification 25.
 */
package com.lorririx.app.data.local

import android.text.TextUtils
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.BluetoothRecordBean
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.data.dao.AppDatabase
import com.lorririx.app.data.dao.ConnectedRecordDao
import com.lorririx.app.data.dao.FileDao
import com.lorririx.app.data.dao.FolderDao
import com.lorririx.app.utils.AudioUtil
import com.lorririx.app.utils.FileUtils
import com.lorririx.app.utils.GsonInstance
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.lorririx.lib.utils.SPUtils
import com.altemex.server.bean.response.UserResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Creating an instance opens the database from MyApp.getInstance() and fetches all three DAOs, so
 * the app object must be ready before the first call.
 */
class LocalDataSourceImpl : LocalDataSource {
    companion object {
        @Volatile
        private var instance: LocalDataSourceImpl? = null


        @JvmStatic
        fun getInstance(): LocalDataSourceImpl? {
            // This is double-checked locking. The unlocked check avoids taking the lock once the
            // instance exists, and the check inside the lock stops two threads that both saw null
            // from each building an instance. @Volatile makes the assigned instance visible to
            // other threads.
            if (instance == null) {
                synchronized(LocalDataSourceImpl::class.java) {
                    if (instance == null) {
                        instance = LocalDataSourceImpl()
                    }
                }
            }
            // The return type is nullable, but the value is non-null here because the block above
            // assigns an instance whenever it is null.
            return instance
        }


    }

    /**
     * Zero means not yet known: the getter then reads SP_STATUS_BAR_HEIGHT. A stored height of 0
     * is therefore read again from SPUtils on every access.
     */
    var statusBarHeight = 0
    override var statusHeight: Int
        get() {
        if (statusBarHeight != 0) {
            return statusBarHeight
        }
        statusBarHeight = SPUtils.getInstance().getInt("SP_STATUS_BAR_HEIGHT", 0)
        return statusBarHeight
    }

        set(height) {
        // The cache and the stored value are written together, so the getter's fallback returns
        // the same height.
        this.statusBarHeight = height
        SPUtils.getInstance().put("SP_STATUS_BAR_HEIGHT", height)
    }

    /**
     * Uses the same zero-means-unknown caching as statusBarHeight, stored under SP_NAV_BAR_HEIGHT.
     */
    var navBarHeight: Int = 0
    override var navHeight: Int
        get() {
        if (navBarHeight != 0) {
            return navBarHeight
        }
        navBarHeight = SPUtils.getInstance().getInt("SP_NAV_BAR_HEIGHT", 0)
        return navBarHeight
    }

        set(height) {
        this.navBarHeight = height
        SPUtils.getInstance().put("SP_NAV_BAR_HEIGHT", height)
    }

    var folderDao: FolderDao
    private lateinit var fileDao: FileDao
    private lateinit var bluetoothRecordDao: ConnectedRecordDao

    init {
        val db: AppDatabase = AppDatabase.getInstance(MyApp.getInstance())
        folderDao = db.getFolderDao()
        fileDao = db.getFileDao()
        bluetoothRecordDao = db.getConnectedRecordDao()
    }

    override fun insertFolder(bean: FolderBean?) {
        folderDao.insertFolder(bean)
    }

    override fun loadAllFolder(): List<FolderBean> {
        return folderDao.loadAllFolder()
    }

    override fun delFolder(id: Long) {
        folderDao.delFolder(id)
    }

    override fun saveUserInfo(user: UserResult?) {
        // saveUserInfo and setCurrentUser write the same field, but only saveUserInfo accepts
        // null, which clears the current user.
        this.user = user
    }

    override fun insertFile(bean: FileBean?) {
        fileDao.insertFile(bean)
    }

    override fun getFileByName(userId: String?, name: String?): FileBean? {
        return fileDao.getFileByName(userId, name)
    }

    override fun loadAllFile(userId: String): List<FileBean> {
        return fileDao.loadAllFile(userId)
    }

    override fun getFileByFolder(id: Long, userId: String): List<FileBean> {
        return fileDao.getFileByFolder(id, userId)
    }

    override fun delFile(file: FileBean) {
        // Each of the three paths is handled on its own. An empty or null path is skipped, and an
        // exception from one delete is printed without stopping the others or the row deletion.
        if (!TextUtils.isEmpty(file.filePath)) {
            try {
                File(file.filePath).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(file.contentPath)) {
            try {
                File(file.contentPath).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(file.summarizeContentPath)) {
            try {
                File(file.summarizeContentPath).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Rows are deleted by id when it is set and by name when it is set, so a bean without an
        // id is still removed by name.
        file._id?.let { fileDao.delFile(it) }
        file.name?.let { fileDao.delFileByName(it) }
    }

    /**
     * Held only in memory, and moveFiles reads and writes this field directly.
     */
    var tempMoveFiles: List<FileBean>? = null
    override var moveFiles: List<FileBean>?
        set(list) {
        tempMoveFiles = list
    }

        get() {
        return tempMoveFiles

    }

    /**
     * Null until saveUserInfo or setCurrentUser is called, and never persisted.
     */
    var user: UserResult? = null
    override fun getCurrentUser(): UserResult? {
        return user
    }

    override fun setCurrentUser(user: UserResult) {
        this.user = user
    }

    /**
     * Held only in memory, and setDetailDevice(null) clears it.
     */
    var dDevice: DeviceBean? = null
    override fun setDetailDevice(deviceBean: DeviceBean?) {
        dDevice = deviceBean
    }

    override fun getDetailDevice(): DeviceBean? {
        return dDevice
    }

    /**
     * Returns immediately. The work runs on Dispatchers.IO in a new scope that no caller can
     * cancel.
     */
    override fun restoreFileStatus(user: UserResult) {
        CoroutineScope(Dispatchers.IO).launch {
            // Files are loaded through the app repository rather than fileDao. If the result is
            // null, the !! throws inside the coroutine before any file is changed or the
            // notification is sent.
            val fileList = MyApp.getInstance().repository.loadAllFile(user.passportId.toString())
            fileList!!.forEach {
                var needUpdate = false
                // a recording left unfinished while no recording is running is marked as finished
                if (it.recordType != 0 && MyApp.getInstance().repository.recordFile == null) {
                    it.recordType = 0
                    // The duration is taken from the audio file at filePath instead of being kept
                    // from the record.
                    it.duration = AudioUtil.getAudioFileVoiceTime(it.filePath)
                    LogUtil.d(
                        "restoreFileStatus",
                        "saveTrFile 139\t: ${GsonInstance.get().toJson(it)}"
                    )
                    LogUtil.d(
                        "restoreFileStatus",
                        "蓝牙断开，之前状态暂停的文件，状态改为完成 " + it.name + " "
                    )
                    needUpdate = true
                }

                // sync the stored size with the size of the file on disk
                if (it.type == 1) {
                    // For example, a stored inputSize of 1000 against a measured size of 1200 sets
                    // inputSize to 1200 and marks the file for saving. Files with an empty path
                    // are skipped.
                    if (it.filePath != null && it.filePath.isNotEmpty()) {
                        val file = FileUtils.getFileSize(File(it.filePath))
                        if (it.inputSize != file) {
                            LogUtil.d(
                                "restoreFileStatus",
                                " " + it.name + "  inputSize " + it.inputSize + "  realSize " + file + " filePath " + it.filePath
                            )
                            it.inputSize = file
                            needUpdate = true
                        }
                    }
                }
                // This reset runs on every file with inputType 5, whatever the earlier checks
                // found.
                if (it.inputType == 5) {
                    it.inputType = 0
                    needUpdate = true
                }
                // A file changed by several checks is still written back only once, through the
                // repository's insertFile.
                if (needUpdate) {
                    MyApp.getInstance().repository.insertFile(it)
                }
            }
            // Sent once after the loop, whether or not any file changed.
            NotifyUtil.getInstance().send(25)
        }
    }

    override fun insertConnectedRecord(data: BluetoothRecordBean) {
        bluetoothRecordDao.insert(data)
    }

    override fun getBluetoothRecord(userID: String): List<BluetoothRecordBean> {
        return bluetoothRecordDao.getRecord(userID)
    }

    override fun removeBluetoothRecord(userId: String) {
        bluetoothRecordDao.delete(userId)
    }
}
