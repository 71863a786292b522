/*
 * Screen for checking and installing a device upgrade, and it keeps the display on while shown.
 * initData reads the mandatory flag, subscribes to the busy-device and cancel events, then starts
 * the check. On page 1, back either cancels through the OTA manager or shows a wait toast, and on
 * other pages it closes the screen. Confirming the cancel dialog exits through the view model and
 * closes the screen two seconds later.
 */
package com.lorririx.app.ui.device_version

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityDeviceVersionBinding
import com.lorririx.app.databinding.DialogDeviceUpgradeCancelBinding
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import kotlinx.coroutines.delay

class DeviceVersionActivity : BaseActivity<ActivityDeviceVersionBinding, DeviceVersionViewModel>() {

    override fun initLayoutId() = R.layout.activity_device_version
    override fun initViewModel() = DeviceVersionViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        LogUtil.d("DeviceVersionActivity", "onCreate")
    }

    override fun initData() {
        super.initData()

        // A missing extra defaults to false, so mandatory mode is forced only when a caller sets
        // it.
        if (intent.getBooleanExtra("mandatory_update", false))
            viewModel!!.mandatoryUpdate.set(true)

        // Warns that a file import or recording is still running and the upgrade must wait, and OK
        // only dismisses the dialog.
        viewModel!!.uc.checkUpgrade.observe(this) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("正在导入文件或者录制音频，请确定任务已结束后再试！")

            builder.setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        viewModel!!.uc.cancelUpgrade.observe(this) {
            showExit()
        }

        viewModel!!.check()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (viewModel!!.page.get() == 1) {
                // When isOTA is false, back calls cancelOTA. When it is true, back only shows a
                // wait toast and the screen stays open.
                if (!viewModel!!.repository.otaManager.isOTA) {
                    viewModel!!.repository.otaManager.cancelOTA()
                } else {
                    toast("升级中，请稍等.....")
                }

            } else finish()

            // Back is always consumed here, so the default handling never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showDialog(title: String?, needAutoClose: Boolean) {
        super.showDialog(title, needAutoClose)
        // The base dialog's scheduled auto-close is cancelled right after showing, whatever
        // needAutoClose says.
        dialog?.cancelDelay()
    }

    private fun showExit() {
        val view = DataBindingUtil.inflate<DialogDeviceUpgradeCancelBinding>(
            layoutInflater,
            R.layout.dialog_device_upgrade_cancel,
            null, false
        )
        val iDialog =
            SDialog.Builder(this).setContentView(view.root).setStyle(SDialog.DialogStyle.empty)
                .create()
        iDialog.show()

        view.tvCancel.setOnClickListener {
            iDialog.dismiss()
        }
        view.tvSubmit.setOnClickListener {
            iDialog.dismiss()
            viewModel!!.exit()
            // The two-second wait runs inside the block given to requestIO, then hiding progress
            // and finishing hop to the UI thread.
            viewModel!!.requestIO {
                delay(2000)
                runOnUiThread {
                    viewModel!!.dismissProgress()
                    finish()
                }
            }
        }
    }
}
