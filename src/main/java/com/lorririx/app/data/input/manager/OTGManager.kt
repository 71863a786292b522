/*
 * Finds one particular USB device, attached over OTG, that matches both a vendor id and a
 * manufacturer name. It gets USB permission for it, mounts the first partition with libaums and
 * lists the mp3 files in a root "Record" folder. If no such device is connected, it lists mp3
 * files from a local folder instead. Both lists go into one shared files list and reach registered
 * listeners through onFetch and onDeviceInfo. A broadcast receiver registered in init handles
 * attach, detach and permission results, so init must run first, because ctx and usbManager are
 * lateinit. readFileContent streams a chosen file from an offset into ImportAudioManager, and
 * release resets listeners, files and mount state.
 */
package com.lorririx.app.data.input.manager

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat

import com.lorririx.app.base.MyApp
import com.lorririx.app.config.Notifys
import com.lorririx.app.ui.otg.FileHolder
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.web.util.UniThreadUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jahnen.libaums.core.UsbMassStorageDevice
import me.jahnen.libaums.core.fs.FileSystem
import me.jahnen.libaums.core.fs.UsbFile
import me.jahnen.libaums.core.fs.UsbFileStreamFactory
import me.jahnen.libaums.core.partition.Partition

class OTGManager {

    companion object {
        const val TAG = "OTGManager"
        const val ACTION_USB_PERMISSION = "com.lorririx.app.USB_PERMISSION"
        /**
         * Held by onNotifyLocal and loadDevice so that a local scan and a device mount never
         * rebuild files at the same time.
         */
        val mLock = Object()
        /**
         * Local folder scanned when no device is connected; loadLocalFile creates it on demand
         * with a single mkdir, so its parent must already exist.
         */
        val DEFAULT_PATH = Environment.getExternalStorageDirectory().path + "/" + "ai_newsmy_otg_record" + "/"

        /**
         * getDevice requires both VENDOR_ID and DEVICE_MATCH_NAME to match; a device with the
         * right vendor id but another manufacturer name is ignored.
         */
        const val VENDOR_ID = 19530
        const val DEVICE_MATCH_NAME = "Jieli"
        private lateinit var usbManager: UsbManager

        @get:JvmName("instance")
        val instance: OTGManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OTGManager()
        }

        /**
         * The same instance, for callers that ask with getInstance().
         */
        @JvmStatic
        fun getInstance(): OTGManager = instance
    }

    lateinit var ctx: Context
    private val importAudioManager = ImportAudioManager.getInstance()
    private var massStorageDevice: UsbMassStorageDevice? = null
    /**
     * A copy-on-write list, so the receiver, coroutines and callers can add, remove and iterate at
     * once; release empties it, so listeners must register again through requestDevice after a
     * detach.
     */
    private val mListener = CopyOnWriteArrayList<OnRequestDeviceListener>()
    private var partition: Partition? = null
    private var currentFs: FileSystem? = null
    /**
     * Holds local entries with source 2 (loadLocalFile) or USB entries with source 1 (filterFile),
     * never both; find matches on name plus source.
     */
    private var files: MutableList<FileHolder> = mutableListOf()
    /**
     * Only the most recently submitted Task, so stopRead reaches that one alone.
     */
    private var readTask: Task? = null
    /**
     * Makes loadDevice mount and scan only once until release sets it back to false.
     */
    private var initialized: Boolean = false
    private var coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * On attach it only sends a notification; on detach it releases. On a permission answer it
     * either mounts the device, after checking hasPermission again, or falls back to the local
     * files.
     */
    private val usbDeviceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            LogUtil.d(TAG, "action: $action $javaClass")
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                NotifyUtil.getInstance().send(Notifys.OTG_ON_ATTACHED)
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                release()
            } else if (ACTION_USB_PERMISSION == action) {
                val permissionUsbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    //用户接受弹出框
                    if (permissionUsbDevice != null) {
                        if (usbManager.hasPermission(permissionUsbDevice)) {
                            coroutineScope.launch {
                                loadDevice(context, permissionUsbDevice)
                            }
                        }
                    }
                } else {
                    //用户拒绝给予权限
                    onNotifyLocal()
                }
            }
        }
    }

    /**
     * Stores the application context so no activity is held. The receiver is not exported, which
     * is why requestPermission sets the package on its intent so the reply still arrives here.
     */
    fun init(context: Context) {
        ctx = context.applicationContext
        usbManager = ctx.getSystemService(Context.USB_SERVICE) as UsbManager
        ContextCompat.registerReceiver(ctx.applicationContext, usbDeviceReceiver, IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(ACTION_USB_PERMISSION)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * The listener is added before any work. Without a matching device, storage permissions are
     * asked for and, once granted, local files are listed; a denial only logs, so the listener
     * gets nothing. With a device, it optionally waits 5000 ms, looks the device up again and asks
     * for USB permission; if the device is gone by then, nothing happens.
     */
    fun requestDevice(onRequestDeviceListener: OnRequestDeviceListener, delay: Boolean = false) {
        val connected = isConnected
        LogUtil.d(TAG, "requestDevice $connected")
        mListener.add(onRequestDeviceListener)
        coroutineScope.launch {
            if (!connected) {
                PermissionUtil.checkAndRequest(ctx, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE), object: PermissionUtil.OnPermissionListener {
                    override fun granted() {
                        onNotifyLocal()
                    }

                    override fun denied(permission: Array<out String>) {
                        LogUtil.d(TAG, "write_external_storage denied")
                    }
                })
                return@launch
            }
            if (delay) {
                kotlinx.coroutines.delay(5000)
            }
            var device = getDevice()
            if (device != null) {
                requestPermission(device)
            }
        }

    }

    /**
     * False when getDevice finds no device; otherwise true when its vendor id equals VENDOR_ID.
     */
    val isConnected: Boolean
        get() {
        return getDevice()?.run {
            vendorId == VENDOR_ID
        } ?: false
    }

    /**
     * Listeners hear onRelease before the list is cleared, so each one is told exactly once.
     * Resetting initialized forces the next loadDevice to mount again.
     */
    fun release() {
        LogUtil.d(TAG, "release")
        mListener.forEach {
            it.onRelease()
        }
        mListener.clear()
        files.clear()
        importAudioManager.stopByDisconnect()
        massStorageDevice?.close()
        initialized = false
    }

    /**
     * Only sets a flag; the Task notices it after its current 4096-byte chunk is written.
     */
    fun stopRead() {
        readTask?.stop()
    }

    fun find(name: String, source: Int): FileHolder? {
        return files.find { it.name == name && it.sameSource(source) }
    }

    interface OnRequestDeviceListener {
        fun onFetch(data: List<FileHolder>)
        fun onDeviceInfo(usedSpace: Long, totalSpace: Long)
        fun onRelease()
    }

    fun unRegListener(listener: OnRequestDeviceListener) {
        mListener.remove(listener)
    }

    fun readFileContent(fileHolder: FileHolder, startPosition: Long ) = submit(Task(fileHolder, startPosition))

    /**
     * Each call builds a fresh IO scope, so the job is not tied to coroutineScope.
     */
    private fun execute(f: () -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            f()
        }
    }

    /**
     * With permission, the device is loaded at once. Otherwise the system dialog is shown and its
     * answer returns as an ACTION_USB_PERMISSION broadcast. FLAG_MUTABLE is needed so the system
     * can add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to the intent.
     */
    private fun requestPermission(usbDevice: UsbDevice?) {
        val hasPermission = usbManager.hasPermission(usbDevice)
        LogUtil.d(TAG, "requestPermission hasPermission $hasPermission")
        if (hasPermission) {
            coroutineScope.launch {
                loadDevice(ctx, usbDevice)
            }
        } else {
            val intent = Intent(ACTION_USB_PERMISSION).setPackage(ctx.packageName)
            val permissionIntent =
                PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_MUTABLE)
            usbManager.requestPermission(usbDevice, permissionIntent)
        }
    }

    /**
     * Logs every attached device and returns the first match; a null manufacturer name never
     * matches.
     */
    private fun getDevice(): UsbDevice? {
        return usbManager.deviceList.filter {
            LogUtil.d(TAG, "deviceName ${it.value.deviceName}  vendorId ${it.value.vendorId} manufacturerName ${it.value.manufacturerName}")
            it.value.manufacturerName?.contains(DEVICE_MATCH_NAME) == true && it.value.vendorId == VENDOR_ID
        }.values.firstOrNull()
    }

    /**
     * Rescans the local folder under mLock. Each listener gets the list, then (used, total) from
     * getSDCardSpace, whose pair is ordered (total, used), hence the swapped indices.
     */
    private fun onNotifyLocal() {
        synchronized(mLock) {
            loadLocalFile { localFiles ->
                mListener.forEach {
                    it.onFetch(localFiles)
                    val sDCardSpace = getSDCardSpace()
                    it.onDeviceInfo(sDCardSpace.second, sDCardSpace.first)
                }
                LogUtil.d(TAG, " local files  ${localFiles.size}")
            }
        }
    }

    /**
     * Keeps only regular files whose names end in "mp3", case-sensitive, so "a.MP3" is skipped. A
     * null listing becomes an empty list. The shared files list itself is passed on, not a copy.
     */
    private fun loadLocalFile(updateList: (List<FileHolder>) -> Unit) {
        val root = DEFAULT_PATH
        LogUtil.d(TAG, "init local path $root")
        val localPath = File(root)
        if (!localPath.exists()) {
            LogUtil.d(TAG, "init mkdir ret ${localPath.mkdir()}")
        }
        val files = File(root).listFiles { file ->
            LogUtil.d(TAG, "dir ${file.name}")
            return@listFiles file.isFile && file.name.endsWith("mp3")
        }?.toMutableList() ?: mutableListOf()
        this.files.clear()
        files.forEach {
            this.files.add(FileHolder(null, it, 2))
        }
        updateList(this.files)
    }

    /**
     * The previous task is replaced, not stopped, before the new one is handed to the executor.
     */
    private fun submit(f: Task) {
        readTask = f
        UniThreadUtils.getInstance().execute(f)
    }

    /**
     * Under mLock, a first call takes libaums's first mass storage device, which need not be
     * usbDevice, checks permission on usbDevice, mounts the first partition and scans it. Later
     * calls skip to notifying. Listeners are notified outside the lock with the files and
     * (occupied, occupied + free) space. Returns whether a partition is mounted.
     */
    private suspend fun loadDevice(context: Context, usbDevice: UsbDevice?): Boolean {
        LogUtil.d(TAG, "loadDevice")
        synchronized(mLock) {
            if (!initialized) {
                val massStorageDevices =
                    UsbMassStorageDevice.getMassStorageDevices(context.applicationContext)
                if (massStorageDevices.isEmpty()) {
                    LogUtil.d(
                        TAG,
                        "init();;; massStorageDevices isEmpty!!"
                    )
                    // Listeners get the current list and onRelease but stay registered; false is
                    // returned without notifying them again.
                    onLoadDeviceErr()
                    return false
                } else if (!usbManager.hasPermission(usbDevice)) {
                    LogUtil.d(TAG, "init();;; hasPermission false!!")
                    onLoadDeviceErr()
                    return false
                } else {
                    val usbMassStorageDevice = massStorageDevices[0]
                    this.massStorageDevice = usbMassStorageDevice
                    try {
                        usbMassStorageDevice.init()
                        val partitions = usbMassStorageDevice.partitions
                        partitions.forEach {
                            LogUtil.d(TAG, "init();;; volumeLabel ${it.fileSystem.volumeLabel}")
                        }
                        //只取第一个为准.？
                        this.partition = partitions.firstOrNull() ?: throw IOException("No readable partition")
                        this.currentFs = partition?.fileSystem
                    } catch (e: IOException) {
                        e.printStackTrace()
                        release()
                    }
                    initialized = partition != null
                }
                LogUtil.d(TAG, "init() End;;;")
                // Runs even when mounting failed; with currentFs null, files is left empty.
                filterFile()
            }
        }
        mListener.forEach {
            it.onFetch(files)
            // Total is free plus occupied; for example, 3 GB used and 5 GB free is reported as (3
            // GB, 8 GB).
            it.onDeviceInfo(currentFs!!.occupiedSpace,  currentFs!!.freeSpace + currentFs!!.occupiedSpace)
            LogUtil.d(TAG, " ${it.javaClass} notify files; size " + files.size)
        }
        return initialized
    }

    private fun onLoadDeviceErr() {
        mListener.forEach {
            it.onFetch(files)
            it.onRelease()
        }
    }

    /**
     * Looks only at the first root directory named Record, in any case, without descending
     * further. Entries ending in "mp3" are wrapped with their UsbFile and source 1.
     */
    private fun filterFile() {
        LogUtil.d(TAG, "filterFile start;;;")
        files.clear()
        currentFs?.run {
            val rootDirectory = rootDirectory
            val listFiles = rootDirectory.listFiles()
            val firstOrNull =
                listFiles.filter { it.isDirectory && (it.name.equals("Record", true)) }.firstOrNull()
            firstOrNull?.run {
                val filesForRecord = listFiles()
                filesForRecord?.filter { it.name.endsWith("mp3") }?.forEach {
                    this@OTGManager.files.add(FileHolder(it, null, 1))
                }
            }
        }
        LogUtil.d(TAG, "filterFile end;;;")
    }

    /**
     * Logs partition and file system details and returns currentFs; a mounted partition is
     * required, or the !! operators throw.
     */
    private fun readPartitionInfo(): FileSystem {
        val partition = this.partition!!
        LogUtil.d(TAG, "------------partition---------")
        LogUtil.d(TAG, "VolumnLobel:" + partition.volumeLabel)
        LogUtil.d(TAG, "blockSize:" + partition.blockSize)
        LogUtil.d(TAG, "------------FileSystem---------")
        val fileSystem = this.currentFs
        val rootDirectory = fileSystem!!.rootDirectory
        val volumnName = fileSystem.volumeLabel
        LogUtil.d(TAG, "volumnLable:" + volumnName)
        LogUtil.d(TAG, "chunkSize:" + fileSystem.chunkSize)
        LogUtil.d(TAG, "freeSize:" + fileSystem.freeSpace)
        LogUtil.d(TAG, "OccupiedSpcace:" + fileSystem.occupiedSpace)
        LogUtil.d(TAG, "capacity" + fileSystem.capacity)
        LogUtil.d(TAG, "rootFile:$rootDirectory")
        LogUtil.d(TAG, "正在读取U盘$volumnName")
        return fileSystem
    }

    /**
     * Returns (total, used) bytes for external storage, where used counts blocks not available to
     * the app. For example, 4096-byte blocks, 1000 total and 250 available give (4,096,000,
     * 3,072,000).
     */
    private fun getSDCardSpace(): Pair<Long, Long> {
        val path = Environment.getExternalStorageDirectory().path
        val fs = StatFs(path)
        val blockSize = fs.blockSizeLong
        val countTotal = fs.blockCountLong
        val countAvailable = fs.availableBlocksLong
        val totalSpace = blockSize * countTotal
        val availableSpace = blockSize * (countTotal - countAvailable)
        return Pair(totalSpace, availableSpace)
    }

    /**
     * Copies a file from startPosition into ImportAudioManager in 4096-byte chunks. stop is
     * volatile because stopRead calls it from another thread than run.
     */
    inner class Task(private val fileHolder: FileHolder, private val startPosition: Long) : Runnable {
        @Volatile
        private var stop = false
        fun stop() {
            stop = true
        }

        override fun run() {
            val bs = ByteArray(4096)
            var inputStream: InputStream? = null
            try {
                // The import is started before the source stream is opened; its task writes to the
                // FileBean's filePath.
                ImportAudioManager.getInstance().replayImport(fileHolder.name)
                LogUtil.d(TAG, " read external file name ${ImportAudioManager.getInstance().inputFile?.filePath}")
                val inputStream1 = fileHolder.file
                inputStream1?.run {
                    // Local entries open as a plain FileInputStream; USB entries use a buffered
                    // libaums stream over currentFs.
                    inputStream = if (fileHolder.isLocal) FileInputStream(this as File) else UsbFileStreamFactory
                        .createBufferedInputStream(inputStream1 as UsbFile, currentFs!!)
                    inputStream?.run {
                        var n = 0L
                        // skip may move fewer bytes than asked, so it is repeated in steps of at
                        // most 4096. For startPosition 10000 that is 4096, 4096 and 1808. A skip
                        // of zero ends the loop early, and reading starts wherever it stopped.
                        while (n < startPosition) {
                            val toSkip = min(4096, startPosition - n)
                            val skip = this.skip(toSkip)
                            if (skip > 0) {
                                n+= skip
                            } else {
                                LogUtil.e(TAG, "skip failure!")
                                break
                            }
                        }
                        var len: Int
                        try {
                            // Only positive lengths are written; the loop ends at end of stream
                            // (-1), or after a chunk once stop is set.
                            loop@ do {
                                try {
                                    len = this.read(bs, 0, bs.size)
                                    if (len > 0) {
                                        ImportAudioManager.getInstance().write(bs, 0, len)
                                    }
                                    if (len == -1) {
                                        break@loop
                                    }
                                } catch (e: Exception) {
                                    ImportAudioManager.getInstance().stopByDisconnect()
                                    e.printStackTrace()
                                    LogUtil.d(TAG, "otg设备可能断开，结束传输!")
                                    // Transfer aborted: no finish reply is sent
                                    return
                                }
                            } while (!stop)
                        } finally {
                            this.close()
                        }
                        // Sent both when the file ends and when stopRead ended the loop.
                        ImportAudioManager.getInstance().replyAudioFinish(0)
                        LogUtil.d(TAG, "文件保存结束!")
                    }
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
                release()
            } finally {
                // Closes the stream when an exception came before the inner try; a stream already
                // closed there is closed again.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
