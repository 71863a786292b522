/*
 * Runs the main screen: a file list filtered by the folder picked in a tab bar, dialogs and screen
 * launches driven by events the view model emits on its uc channels, and Bluetooth and storage
 * permission prompts. initData wires the tab listener, every uc observer and the list adapter.
 * After that the observers open dialogs whose buttons call back into the view model, its
 * repository, SyncManager or ImportAudioManager. The denied flag links the shared permission
 * listener to onResume: once any request is refused, later resumes stop prompting. Recording,
 * import, translate and dialogue actions all pass through check, which tests VIP status and the
 * repository's busy states first.
 */
package com.lorririx.app.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.clj.fastble.BleManager
import com.google.android.material.tabs.TabLayout
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.databinding.ActivityMainBinding
import com.lorririx.app.databinding.DialogAddBinding
import com.lorririx.app.databinding.DialogExitBinding
import com.lorririx.app.databinding.DialogFileAlertBinding
import com.lorririx.app.databinding.DialogFileDelBinding
import com.lorririx.app.databinding.DialogFileNameBinding
import com.lorririx.app.databinding.DialogFileUploadBinding
import com.lorririx.app.ui.device_version.DeviceVersionActivity
import com.lorririx.app.ui.devices.DevicesActivity
import com.lorririx.app.ui.dialog_file_move.DialogFileMoveActivity
import com.lorririx.app.ui.dialogue.DialogueActivity
import com.lorririx.app.ui.folder.FolderActivity
import com.lorririx.app.ui.input_audio.InputAudioActivity
import com.lorririx.app.ui.translate.TranslateActivity
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.ToastUtil
import com.lorririx.lib.view.SDialog

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Stays null until the last lines of initData, which is why the list observers test it before
     * every use.
     */
    @JvmField
    var mainItemAdapter: MainItemAdapter? = null

    private val storagePermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Assigned once in init, with the permission set chosen by the running SDK level.
     */
    private val bluetoothPermission: Array<String>

    /**
     * Set to true by onPermissionListener.denied; while true, onResume skips both permission
     * checks for the rest of this activity instance.
     */
    private var denied = false

    /**
     * Shared by the Bluetooth and the storage requests in onResume. Both outcomes hide the alert
     * banner, and only a denial also sets the denied flag and shows a long toast.
     */
    private val onPermissionListener: PermissionUtil.OnPermissionListener =
        object : PermissionUtil.OnPermissionListener {
            override fun granted() {
                LogUtil.d(TAG, "granted")
                binding!!.alertUsePermission.setVisibility(View.GONE)
            }

            override fun denied(denied: Array<String?>) {
                LogUtil.d(TAG, "denied tag ")
                this@MainActivity.denied = true
                binding!!.alertUsePermission.setVisibility(View.GONE)
                ToastUtil.show(
                    this@MainActivity, "权限被手动关闭，请去设置打开", Toast.LENGTH_LONG
                )
            }
        }

    init {
        // From API 31 the platform splits Bluetooth access into the BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT runtime permissions, so they are requested together with location.
        // Older versions only need location to scan.
        bluetoothPermission = if (Build.VERSION.SDK_INT >= 31) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    override fun isBarLightMode(): Boolean {
        return true
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initData() {
        super.initData()
        LogUtil.d(TAG, "initData ")
        // Posted to the root view's queue, so the tab mode and listener are set on a later
        // main-loop pass rather than inside initData itself.
        binding!!.root.post {
            binding!!.layTab.setTabMode(TabLayout.MODE_SCROLLABLE)
            binding!!.layTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewModel!!.requestIO {
                        // The tab position is used directly as an index into viewModel.list, so
                        // the tabs must be in the same order as that list or the wrong folder is
                        // selected.
                        viewModel!!.folder = viewModel!!.list[tab!!.position]
                        viewModel!!.postNotifyFileList()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        viewModel!!.uc.showVip.observe(
            this
        ) {
            val repository = viewModel!!.repository
            // Only offered while a device is connected and the signed-in user has no VIP yet
            val need =
                repository.deviceBean != null && repository.deviceBean?.connectStatus != 0
                        && repository.currentUser != null && repository.currentUser?.vipStatus == 0

            LogUtil.d(TAG, "firstShowVip noVip $need ")
            // When need is false the event is only logged and no dialog appears.
            if (need) {
                showVip()
            }
        }
        viewModel!!.uc.disconnect.observe(
            this
        ) { aVoid: Any? -> showDisconnect() }
        viewModel!!.uc.connect.observe(
            this
        ) { aVoid: Any? -> showConnect() }
        viewModel!!.uc.add.observe(this) { aVoid: Any? -> showAdd() }
        viewModel!!.uc.showDrawer.observe(
            this
        ) { aVoid: Any? -> binding!!.drawerLayout.openDrawer(Gravity.LEFT) }
        viewModel!!.uc.exit.observe(this) { aVoid: Any? -> showExit() }
        // Checks run in this order: a null bean is ignored silently, an empty or null path gives a
        // toast, a non-zero recordType blocks, and a type 1 file whose inputType is not 0 blocks.
        // Only after that is storage permission requested, and showUpload opens only when it is
        // granted.
        viewModel!!.uc.uploadFileBean.observe(this) { fileBeanItemViewModel ->
            val bean = fileBeanItemViewModel.bean
            if (bean != null) {
                if (bean.filePath != null && bean.filePath.isNotEmpty()) {
                    if (bean.recordType != 0) {
                        // return@observe leaves only this observer lambda; toast's result serves
                        // as the Unit return value.
                        return@observe toast("正在录音!!")
                    }

                    if (bean.type == 1 && bean.inputType != 0) {
                        return@observe toast("导入未完成!!")
                    }

                    PermissionUtil.checkAndRequest(
                        applicationContext,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        object : PermissionUtil.OnPermissionListener {
                            override fun granted() {
                                showUpload(bean)
                            }

                            override fun denied(denied: Array<String?>) {
                                LogUtil.d("OTGManager", "write_external_storage denied")
                                ToastUtil.show(
                                    this@MainActivity, "权限被手动关闭，请去设置打开", Toast.LENGTH_LONG
                                )
                            }
                        })
                } else {
                    toast("音频文件是空的!!")
                }
            }
        }
        viewModel!!.uc.editName.observe(
            this
        ) { fileBeanItemViewModel: MainItemViewModel -> showEditName(fileBeanItemViewModel) }
        // Only the file's name is passed to FolderActivity, under the key "bean", not the FileBean
        // itself.
        viewModel!!.uc.move.observe(this) { fileBeanItemViewModel ->
            startActivity(
                FolderActivity::class.java, bundleOf(
                    "bean" to fileBeanItemViewModel.bean!!.name
                )
            )
        }
        viewModel!!.uc.del.observe(this) { fileBeanItemViewModel: MainItemViewModel ->
            showDel(
                fileBeanItemViewModel
            )
        }
        viewModel!!.uc.moves.observe(this) { aVoid: Any? ->
            startActivity(
                DialogFileMoveActivity::class.java
            )
        }
        // Each index gets one notifyItemChanged; a null entry in the list would throw at the !!
        // unwrap.
        viewModel!!.uc.updateList.observe(
            this
        ) { indexList: List<Int?> ->
            for (index in indexList) {
                if (mainItemAdapter != null) {
                    mainItemAdapter!!.notifyItemChanged(index!!)
                }
                LogUtil.d(
                    TAG,
                    " notifyItemChanged index $index"
                )
            }
        }
        viewModel!!.uc.updateListALL.observe(
            this
        ) {
            // Replaces the adapter's whole data set, then switches between the list and the empty
            // view. With no adapter, empty is null, so the else branch shows the list.
            viewModel!!.runMain {
                if (mainItemAdapter != null) {
                    mainItemAdapter!!.setDataList(viewModel!!.datas)
                }
                val empty = if (this.mainItemAdapter == null) null else mainItemAdapter!!.isEmpty()
                LogUtil.d(
                    TAG,
                    " notifyDataSetChanged " + viewModel!!.datas.size + " empty " + empty
                )
                if (empty == true) {
                    binding!!.inputFileList.visibility = View.GONE
                    binding!!.empty.visibility = View.VISIBLE
                } else {
                    binding!!.empty.visibility = View.GONE
                    binding!!.inputFileList.visibility = View.VISIBLE
                }
            }
        }
        viewModel!!.uc.dels.observe(
            this
        ) { aVoid: Any? -> showDels() }
        viewModel!!.uc.mandatoryUpdate.observe(
            this
        ) { aVoid: Any? -> showMandatoryUpdate() }

        mainItemAdapter = MainItemAdapter(this, R.layout.item_main)
        // Without an item animator, notifyItemChanged rebinds rows in place instead of running
        // RecyclerView's default change animation.
        binding!!.inputFileList.itemAnimator = null
        // Keeps up to 20 recycled views of view type 0 and 20 off-screen cached views, so
        // scrolling back and forth rebinds less often.
        binding!!.inputFileList.recycledViewPool.setMaxRecycledViews(0, 20)
        binding!!.inputFileList.setItemViewCacheSize(20)
        binding!!.inputFileList.adapter = mainItemAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the base class and any fragments get no
        // saved state to restore after recreation.
        super.onCreate(null)
    }

    /**
     * The center dialog's single item opens DeviceVersionActivity with mandatory_update set to
     * true; Cancel only dismisses.
     */
    private fun showMandatoryUpdate() {
        SDialog.Builder(this).setTitle("注意").setMessage("设备出异常，需要强制升级")
            .setStyle(SDialog.DialogStyle.center).addItem("强制升级")
            .setOnItemClickListener { dialog: SDialog?, i: Int ->
                startActivity(
                    DeviceVersionActivity::class.java, bundleOf(
                        "mandatory_update" to true
                    )
                )
                dialog!!.dismiss()
            }.setCancel("取消") { obj -> obj.dismiss() }.create().show()
    }

    private fun showConnect() {
        // Reads the adapter state through BleManager. The device list opens only when Bluetooth is
        // on; otherwise the user is asked to enable it.
        if (false == BleManager.getInstance().isBlueEnable()) {
            toast("手机蓝牙未开启，请先开启蓝牙")
        } else {
            startActivity(DevicesActivity::class.java)
        }
    }

    private fun showDisconnect() {
        SDialog.Builder(this).setTitle("是否断开设备").setStyle(SDialog.DialogStyle.center)
            .addItem("断开").setOnItemClickListener { dialog: SDialog?, i: Int ->
                LogUtil.d(TAG, "showDisconnect " + 163 + "\t: ")
                // Disconnects through the repository with the argument true, then closes the
                // dialog.
                viewModel!!.repository.disconnect(true)
                dialog!!.dismiss()
            }.create().show()
    }

    /**
     * Used by onNewIntent to show an alert string that arrives in an intent extra, with a single
     * button that closes the dialog.
     */
    private fun showBluetoothDialog(alert: String?) {
        val binding = DataBindingUtil.inflate<DialogFileAlertBinding>(
            layoutInflater, R.layout.dialog_file_alert, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        binding.title.setText("提示")
        binding.message.setText(alert)
        binding.tvSubmit.setOnClickListener { v: View? -> dialog?.dismiss() }
        dialog.show()
    }

    /**
     * Runs call only for a VIP user with no blocking state. vipStatus must be exactly 1, and a
     * missing user or status counts as not VIP and leads to goVip. After that, input, USB mode,
     * recording and busy are tested in that order, and only the first match gives a toast. For
     * example, a VIP user while recording sees recording_toast and call never runs.
     */
    private fun check(call: () -> Unit) {
        val vipStatus = viewModel!!.repository.currentUser?.vipStatus
        if (vipStatus == null || vipStatus != 1) {
            toast("未激活VIP,请先激活!")
            goVip()
        } else {
            LogUtil.d(TAG, "recordFile " + viewModel!!.repository.recordFile)
            if (viewModel!!.repository.isInputAudio) {
                toast(R.string.inputing_toast)
            } else if (viewModel!!.repository.isUSBMode) {
                toast("录音笔正处于U盘模式，请稍后再试。")
            } else if (viewModel!!.repository.isRecording
            ) {
                toast(R.string.recording_toast)
            } else if (viewModel!!.repository.isBusy
            ) {
                toast(R.string.busy_toast)
            } else {
                call()
            }
        }
    }

    private fun goVip() {
        // Runs the view model's vipClick command instead of launching a screen directly.
        viewModel!!.vipClick.execute()
    }

    private fun showAdd() {
        val binding: DialogAddBinding = DataBindingUtil.inflate<DialogAddBinding>(
            layoutInflater, R.layout.dialog_add, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        // Buttons get listeners only when the connected device has a non-empty name. Otherwise the
        // dialog is closed again and a message is shown.
        if (viewModel!!.ble.get() != null && !TextUtils.isEmpty(
                viewModel!!.ble.get()!!.deviceName
            )
        ) {
            binding.tvName.text = viewModel!!.ble.get()!!.deviceName
            // Each action button dismisses the add dialog first, so it is already closed when
            // check refuses with a toast.
            binding.layRecord.setOnClickListener { v: View? ->
                dialog.dismiss()
                check {
                    viewModel!!.startRecord()
                }
            }
            binding.layInput.setOnClickListener { v: View? ->
                dialog.dismiss()
                check {
                    // Any import already in progress is interrupted before the import screen
                    // opens.
                    ImportAudioManager.getInstance().doInterrupt()
                    // The launch is posted through runOnUiThread; on the main thread, as in this
                    // click handler, it runs at once.
                    runOnUiThread {
                        startActivity(
                            InputAudioActivity::class.java
                        )
                    }
                }
            }
            binding.layTranslate.setOnClickListener { v: View? ->
                dialog.dismiss()
                check {
                    runOnUiThread {
                        viewModel!!.dismissProgress()
                        startActivity(
                            TranslateActivity::class.java, Bundle()
                        )
                    }
                }
            }
            binding.layDialogue.setOnClickListener { v: View? ->
                dialog.dismiss()
                check {
                    runOnUiThread {
                        viewModel!!.dismissProgress()
                        // The dialogue screen is launched through the view model's startActivity
                        // instead of the activity's own overload.
                        viewModel!!.startActivity(
                            DialogueActivity::class.java, Bundle()
                        )
                    }
                }
            }
            binding.cancel.setOnClickListener { v: View? ->
                LogUtil.d(TAG, "cancel")
                dialog.dismiss()
            }
        } else {
            LogUtil.d(TAG, "蓝牙名称获取失败！")
            dialog.dismiss()
            toast("蓝牙名称获取失败！")
        }
    }

    /**
     * Acts only on a non-empty alert extra: it closes the side drawer and shows that text in the
     * alert dialog. Other new intents change nothing here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val alert = intent.getStringExtra("alert")
        LogUtil.d("MainActivity ", "alert $alert")
        if (alert != null && alert.isNotEmpty()) {
            runOnUiThread {
                binding!!.drawerLayout.closeDrawer(
                    Gravity.LEFT
                )
                showBluetoothDialog(alert)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume!!!")
        // Asks for at most one permission group per resume, Bluetooth before storage. Each request
        // returns early, so doResume is not reached until both groups are held or denied is set.
        // Trace: the first resume without Bluetooth shows the Bluetooth banner and returns; a
        // later resume with Bluetooth but no storage shows the storage banner and returns.
        if (!denied) {
            if (!PermissionUtil.checkPermission(applicationContext, bluetoothPermission)) {
                binding!!.alertUsePermission.setText(R.string.request_bluetooth_permission_alert)
                binding!!.alertUsePermission.setVisibility(View.VISIBLE)
                PermissionUtil.checkAndRequest(
                    applicationContext, bluetoothPermission, onPermissionListener
                )
                LogUtil.d(TAG, "request bluetooth!!!")
                return
            } else if (!PermissionUtil.checkPermission(applicationContext, storagePermission)) {
                binding!!.alertUsePermission.setText(R.string.request_storage_permission_alert)
                binding!!.alertUsePermission.setVisibility(View.VISIBLE)
                PermissionUtil.checkAndRequest(
                    applicationContext, storagePermission, onPermissionListener
                )
                LogUtil.d(TAG, "request storage!!!")
                return
            }
        }
        // Reached only when both groups are granted or after a denial, so import resumes only
        // after the permission flow.
        ImportAudioManager.getInstance().doResume()
        // The connection status is read only for the log.
        val status = viewModel?.repository?.deviceBean?.connectStatus
        LogUtil.d(TAG, "status $status")
    }

    private fun showExit() {
        Html.fromHtml("")
        val binding = DataBindingUtil.inflate<DialogExitBinding>(
            layoutInflater, R.layout.dialog_exit, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        // Confirming calls viewModel.exit and then closes the dialog; Cancel only closes it.
        binding.tvSubmit.setOnClickListener { v: View? ->
            viewModel!!.exit()
            dialog.dismiss()
        }
    }

    private fun showDels() {
        val binding = DataBindingUtil.inflate<DialogFileDelBinding>(
            layoutInflater, R.layout.dialog_file_del, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        binding.tvSubmit.setOnClickListener { v: View? ->
            val model = viewModel!!
            // Deletes the checked files through the view model's delay helper with a 0 ms delay,
            // and the dialog is dismissed right after scheduling.
            model.delay({
                model.delCheckFiles()
            }, 0)
            dialog.dismiss()
        }
    }

    /**
     * Confirming calls submitVip. The message shows the current user's phone number masked by
     * hidePhoneNo, and user.get()!! throws if no user is set.
     */
    private fun showVip() {
        SDialog.Builder(this).setTitle("确认现在激活？")
            .setMessage(
                "激活码只可被使用一次，激活后VIP自动\n绑定至当前账号(" + hidePhoneNo(
                    viewModel!!.user.get()!!.getPhoneNumber()
                ) + ")"
            ).setStyle(SDialog.DialogStyle.center).addItem("确定")
            .setOnItemClickListener { dialog: SDialog?, i: Int ->
                viewModel!!.submitVip()
                dialog!!.dismiss()
            }.setCancel("取消").create().show()
    }

    /**
     * Keeps the first and last three characters and replaces the rest with '*'. For example,
     * "13812345678" (length 11) gives stars at indices 3 to 7: "138*****678". A string of six or
     * fewer characters has no index in range and is returned unchanged, and null or empty gives
     * "".
     */
    private fun hidePhoneNo(phoneNo: String?): String {
        if (TextUtils.isEmpty(phoneNo)) {
            return ""
        }
        val know = 3
        val length = phoneNo!!.length
        val stringBuffer = StringBuffer()
        for (i in 0..<length) {
            if (i >= know && i < length - know) {
                stringBuffer.append("*")
                continue
            }
            stringBuffer.append(phoneNo[i])
        }
        return stringBuffer.toString()
    }

    /**
     * Confirming starts an upload of this file through SyncManager with the argument 1;
     * showEditName passes 2 for renamed files. The dialog closes in both cases.
     */
    private fun showUpload(item: FileBean) {
        val binding = DataBindingUtil.inflate<DialogFileUploadBinding>(
            layoutInflater, R.layout.dialog_file_upload, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        binding.tvSubmit.setOnClickListener { v: View? ->
            if (viewModel != null) {
                SyncManager.getInstance().uploadFile(item, 1)
                LogUtil.d(TAG, "uploadFile ")
            }
            dialog.dismiss()
        }
    }

    /**
     * Confirming deletes the item, marks file input as stopped by the user in the repository and
     * refreshes the count.
     */
    private fun showDel(item: MainItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFileDelBinding>(
            layoutInflater, R.layout.dialog_file_del, null, false
        )
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener { v: View? ->
            item.bean!!.inputType
            dialog.dismiss()
        }
        binding.tvSubmit.setOnClickListener { v: View? ->
            val model = viewModel
            if (model != null) {
                model.delFile(item)
                model.repository.setUserStopFileInput(true)
                model.notifyCount()
            }
            dialog.dismiss()
        }
    }

    /**
     * Pre-fills the editor with the current editName. An empty entry shows a toast and keeps the
     * dialog open. Otherwise the new name and modifyTime are written back through insertFile and
     * the list is refreshed. Only files already marked uploaded are sent again, with mode 2.
     */
    private fun showEditName(item: MainItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFileNameBinding>(
            layoutInflater, R.layout.dialog_file_name, null, false
        )
        binding.edit.setText(item.bean!!.editName)
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        binding.tvSubmit.setOnClickListener { v: View? ->
            val name = binding.edit.text.toString()
            if (TextUtils.isEmpty(name)) {
                toast("请输入分类名称")
                return@setOnClickListener
            }
            val fileBean = item.bean
            fileBean!!.editName = name
            fileBean.modifyTime = System.currentTimeMillis()
            viewModel!!.repository.insertFile(fileBean)
            viewModel!!.postNotifyFileList()
            if (fileBean.isUploaded) {
                SyncManager.getInstance().uploadFile(fileBean, 2)
            }
            dialog.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.d(
                TAG, "onKeyDown  viewModel.multipartSelect " + viewModel!!.multipartSelect.get()
            )
            // In multi-select mode, back leaves that mode instead of leaving the screen: every
            // item is unselected, the count is refreshed and updateListALL redraws the whole list.
            if (viewModel!!.multipartSelect.get() != 0) {
                viewModel!!.multipartSelect.set(0)
                viewModel!!.datas.forEach { it.select = false }
                viewModel!!.notifyCount()
                viewModel!!.uc.updateListALL.call()
                return true
            }
            // Back on the main screen sends the app to the launcher instead of finishing
            val intent = Intent("android.intent.action.MAIN")
            // The intent is built from string literals equal to ACTION_MAIN and CATEGORY_HOME, so
            // it reaches the launcher while this activity stays alive.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addCategory("android.intent.category.HOME")
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Tag for every log call here except the storage-denial log in the upload observer and the
         * alert log in onNewIntent.
         */
        private const val TAG: String = "MainActivity"
    }
}
