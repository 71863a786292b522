/*
 * Lists the audio files on an attached USB storage device and imports the ones the user selects.
 * At start it loads the files already present and checks storage permissions. Once permission is
 * granted it shows progress and asks OTGManager for the device through requestDeviceListener,
 * which feeds the fetched files and the space figures into the view model. Each new attachment
 * repeats that request. The import event writes one FileBean per selected item on the IO path,
 * starts the import task, then opens the main screen on the main thread.
 */
package com.lorririx.app.ui.otg

import android.Manifest
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.databinding.ActivityOtgBinding
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jahnen.libaums.core.fs.FileSystem
import kotlin.math.ln
import kotlin.math.pow

class OTGActivity : BaseActivity<ActivityOtgBinding, OTGViewModel>() {
    companion object {
        const val TAG = "OTGActivity"
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_otg
    }

    /**
     * Runs on the main path. Denial closes the screen and a grant starts the device request, so
     * calling this again after an attachment refreshes the list.
     */
    private fun requestList() {
        viewModel!!.runMain {
            PermissionUtil.checkAndRequest(application, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : PermissionUtil.OnPermissionListener {
                override fun denied(permission: Array<out String>) {
                    LogUtil.d(TAG, "denied....")
                    finish()
                }

                override fun granted() {
                    LogUtil.d(TAG, "granted....")
                    viewModel!!.showProgress("正在加载....")
                    OTGManager.getInstance().requestDevice(requestDeviceListener)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that requestList passed to OTGManager, so callbacks stop reaching
        // this screen once it is destroyed.
        OTGManager.getInstance().unRegListener(requestDeviceListener)
    }

    override fun initData() {
        viewModel!!.loadAlreadyExistsFiles()
        requestList()
        viewModel!!.uc.deviceAttached.observe(this) {
            requestList()
        }

        // Records are built only from items whose selected flag is on. With nothing selected, no
        // record is written, but the import task still starts and the screen still navigates away.
        viewModel!!.uc.`import`.observe(this) {
            viewModel!!.requestIO {
                val filter = viewModel!!.datas.filter {
                    it.selected.get()
                }
                filter.forEach {
                    val record = FileBean()
                    val bluetoothRecords = viewModel!!.repository.getBluetoothRecord(viewModel!!.repository.currentUser!!.passportId.toString())
                    // Uses the uuid of the current user's first Bluetooth record, or an empty id
                    // when the user has none.
                    val deviceUdid = if (bluetoothRecords.isNotEmpty()) bluetoothRecords[0].uuid else ""
                    record.userId = viewModel!!.repository.currentUser!!.passportId.toString()
                    record.name = it.file.name
                    record.editName = it.file.name
                    record.duration = it.file.duration
                    record.size = it.file.size
                    record.type = 1
                    record.createTime = System.currentTimeMillis()
                    record.modifyTime = record.createTime

                    record.userId = MyApp.getInstance().repository.currentUser!!.passportId.toString()
                    record.deviceUdid = deviceUdid
                    // Overwrites the edit name set above with the trimmed name, an underscore and
                    // the record's typeText.
                    record.editName = "${record.name.trim()}${'_'}${record.typeText}"
                    record.isNew = true
                    // importSource is 2 for local files and 1 otherwise, and the inputType below
                    // is 2 when size exceeds 1 and 0 otherwise.
                    record.importSource = if (it.file.isLocal) {
                        2
                    } else {
                        1
                    }
                    record.inputType = if (record.size > 1) {
                        2
                    } else {
                        0
                    }
                    viewModel!!.repository.insertFile(record)
                }
                // Starts only after every selected record has been inserted. The toast and the
                // navigation have to run on the main thread.
                ImportAudioManager.getInstance().startImportTask()
                withContext(Dispatchers.Main) {
                    toast("正在导入")
                    startActivity(MainActivity::class.java)
                }
            }
        }
    }

    /**
     * onFetch replaces the list and hides the progress shown after the grant, onDeviceInfo formats
     * the used and total space, and onRelease empties the list.
     */
    private val requestDeviceListener = object : OTGManager.OnRequestDeviceListener {

        override fun onFetch(data: List<FileHolder>) {
            LogUtil.d(TAG, "onFetch size ${data.size}")
            viewModel!!.submitFile(viewModel!!.convert(data))
            viewModel!!.dismissProgress()
        }

        override fun onDeviceInfo(usedSpace: Long, totalSpace: Long) {
            viewModel!!.usedSize.set(formatSize(usedSpace))
            viewModel!!.totalSize.set(formatSize(totalSpace))
        }

        override fun onRelease() {
            viewModel!!.submitFile(ArrayList())
        }
    }

    /**
     * 根据文件大小，计算其正确大小单位
     */
    fun formatSize(size: Long): String {
        if (size < 1024) {
            return "$size B"
        }
        // z counts the whole 1024 steps, so 1536 gives a log ratio of about 1.06, z is 1, and the
        // result is "1.5 KB". The early return for sizes under 1024 keeps z - 1 from going
        // negative.
        val z = (ln(size.toDouble()) / ln(1024.0)).toInt()
        return String.format("%.1f %sB", size / 1024.0.pow(z.toDouble()), "KMGTPE"[z - 1])
    }

    fun readDeviceList(mutableList: MutableList<FileHolder>) {
        // Records the list size as the total count before converting and submitting the files.
        viewModel!!.totalRecordCount.set(mutableList.size)
        viewModel!!.submitFile(viewModel!!.convert(mutableList))
        viewModel!!.dismissProgress()
    }

    private fun updateSpace(fs: FileSystem) {
        viewModel?.usedSize?.set(formatSize(fs.occupiedSpace))
        // Total space is taken as free space plus occupied space.
        viewModel?.totalSize?.set(formatSize(fs.freeSpace + fs.occupiedSpace))
    }

    override fun initViewModel(): Class<OTGViewModel> = OTGViewModel::class.java
}
