/*
 * Checks the server for a newer app version, downloads its APK and hands the file path to the
 * activity for installation. The first init block compares the installed version code with the
 * server's, and if the installed one is lower it stores the server's version and sets
 * isNewVersion. upgradeClick requests storage permissions and then calls upgradeNet2, which
 * downloads into the app's external "apk" directory and updates status and upgradeHint as it goes.
 * When the download completes, the path is posted to uc.uplodaPath, which the activity observes
 * before calling installApk.
 */
package com.lorririx.app.ui.version

import android.Manifest
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.altemex.server.bean.response.DeviceVersion
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import java.io.File

class VersionViewModel : ToolbarViewModel() {
    val versionName: String = AppUtil.getAppVersionName(application)
    var isNewVersion: ObservableBoolean = ObservableBoolean()
    var version: ObservableField<DeviceVersion> = ObservableField()

    init {
        setTitleText("版本更新")
        // version is set only when the return code matches and the server number is strictly
        // greater. upgradeNet2 and the granted callback depend on it being filled here.
        requestIO {
            val response = repository.appVersion()
            if ("0001" == response.returnCode) {
                val versionCode = AppUtil.getAppVersionCode(application)
                LogUtil.d("VersionViewModel", " 27\t: $versionCode < ${response.result!!.version}" )
                if (versionCode < response.result!!.version) {
                    isNewVersion.set(true)
                    version.set(response.result!!)
                }
            }
        }
    }

    /**
     * Carries the downloaded file path from the download listener to the activity's observer.
     */
    class UIChangeObservable {
        val uplodaPath = SingleLiveData<String>()
    }

    var status = ObservableInt()//0 未开始，1下载中, -1下载有问题
    var upgradeHint: ObservableString = ObservableString("正在升级版本，请稍等...")
    var uc = UIChangeObservable()

    //点击升级
    lateinit var upgradeClick: BindingCommand<Void>
    /**
     * 格式化文件大小（将byte转化为合适的kb/mb/等等)
     */
    fun formatFileSize(size: Long): String {
        // Divides by 1024 at each step and returns the first unit where the next division would
        // fall below 1, with two decimals in every case except bytes. For example, 500 gives about
        // 0.49 KB, so "500Byte". 2048 gives 2.0 KB, and 2.0/1024 is below 1, so "2.00K". Zero or
        // negative input gives "0K". String.format uses the default locale, so the decimal
        // separator can vary.
        return if (size > 0) {
            val _size = size.toDouble()
            val size1 = _size / 1024
            if (size1 < 1 && size1 > 0) {
                return "${size}Byte"
            }
            val size2 = size1 / 1024
            if (size2 < 1) {
                val s = String.format("%.2f", size1)
                return s + "K"
            }
            val size3 = size2 / 1024
            if (size3 < 1) {
                val s = String.format("%.2f", size2)
                return s + "M"
            }
            val size4 = size3 / 1024
            if (size4 < 1) {
                val s = String.format("%.2f", size3)
                return s + "G"
            }
            val s = String.format("%.2f", size4)
            s + "T"
        } else {
            "0K"
        }
    }
    //根据url下载并安装
    fun upgradeNet2(url: String) {
        status.set(1)
        val appCacheDir = application.getExternalFilesDir("apk")


        // The file is named after the server version number plus ".apk", so each version downloads
        // to its own file.
        FileDownloader.getImpl().create(url)
            .setPath(appCacheDir!!.absolutePath + "/" + version.get()!!.version + ".apk")
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    upgradeHint.set("正在等待下载")
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // The percentage is soFarBytes * 100 / totalBytes. For example, 512 of 2048
                    // bytes gives "25.00", and the byte counts are shown through formatFileSize.
                    upgradeHint.set(
                        "正在下载" + String.format("%.2f", soFarBytes * 100f / totalBytes) +
                                "%（" + formatFileSize(soFarBytes.toLong()) + "/" +
                                formatFileSize(totalBytes.toLong()) + "），请勿操作设备"
                    )
                }

                override fun completed(task: BaseDownloadTask) {
                    upgradeHint.set("下载成功,正在升级")
                    //去安装
                    runMain {
                        // Set inside runMain so the path is published from the main thread, where
                        // the activity's observer then calls setInstallPermission.
                        uc.uplodaPath.value = task.targetFilePath
                    }

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    upgradeHint.set("暂停下载，请勿操作设备")
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    LogUtil.d("VersionViewModel", "error 117\t: $task")

                    e.printStackTrace()
                    upgradeHint.set("下载失败")
                    // Only failure moves status away from 1. A completed download leaves it at 1.
                    status.set(-1)
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()

    }
    //安装apk
    fun installApk(filePath: String?) {
        // A null path does nothing, for example if the activity retries before any download has
        // completed.
        if (filePath!=null){
            LogUtil.d("VersionViewModel", "installApk 162\t: $filePath" )
            val intent = Intent()
            // NEW_TASK is required because the installer is started from the application context
            // rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.action = Intent.ACTION_VIEW
            val file = File(filePath)
            // The authority must match the FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            val authority = application.packageName + ".fileprovider"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val uriForFile = FileProvider.getUriForFile(application, authority, file)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
            application.startActivity(intent)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after the fields above it, and it assigns the lateinit upgradeClick before any binding
     * can read it.
     */
    init {
        //更新版本
        upgradeClick = BindingCommand<Void>(BindingAction {
            version?.let {
                PermissionUtil.checkAndRequest(
                    application, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), object : PermissionUtil.OnPermissionListener {
                        // The download starts only after both storage permissions are granted, and
                        // denial does nothing. version.get() must already have been set by the
                        // version check.
                        override fun granted() {
                            upgradeNet2(version.get()!!.downloadUrl)
                        }
                        override fun denied(permission: Array<String>) {
                        }
                    })
            }
        })
    }
}
