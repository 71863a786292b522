/*
 * Hosts the device scan-and-bind screen and mirrors ConnectViewModel's state onto it. The page
 * observable decides which status views are visible, while the uc events raise dialogs for the
 * location-permission request and a forced device upgrade. Pressing back stops scanning, and
 * onStop drops a connection that was never bound. The page callback is registered in initData and
 * removed in onDestroy.
 */
package com.lorririx.app.ui.connect

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.base.MyApp
import com.lorririx.app.base.TokenBatteryBleHandler
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.databinding.ActivityConnectBinding
import com.lorririx.app.ui.device_version.DeviceVersionActivity
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import kotlinx.coroutines.launch

class ConnectActivity : BaseActivity<ActivityConnectBinding, ConnectViewModel>() {
    private var pageCallback: Observable.OnPropertyChangedCallback? = null
    override fun initViewModel(): Class<ConnectViewModel> {
        return ConnectViewModel::class.java
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_connect
    }

    override fun initData() {
        super.initData()
        // Page values are 1 or 5 for scanning, 2 for bound, 3 for scan failed and 4 for bind
        // failed; any other value changes nothing. The view updates run in viewModelScope, which
        // by default dispatches to the main thread.
        viewModel!!.page.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel!!.viewModelScope.launch {
                    val value = viewModel!!.page.get()
                    LogUtil.d("ConnectViewModel", "page  value  $value")
                    when (value) {
                        1, 5 -> {
                            binding!!.scanning.visibility = View.VISIBLE
                            binding!!.scanFail.visibility = View.INVISIBLE
                            binding!!.bindFail.visibility = View.INVISIBLE
                        }

                        2 -> {
                            binding!!.bindFail.visibility = View.INVISIBLE
                            binding!!.bindSuccess.visibility = View.VISIBLE
                        }

                        3 -> {
                            binding!!.scanning.visibility = View.INVISIBLE
                            binding!!.bindSuccess.visibility = View.INVISIBLE
                            binding!!.bindFail.visibility = View.INVISIBLE
                            binding!!.scanFail.visibility = View.VISIBLE
                        }

                        4 -> {
                            binding!!.scanning.visibility = View.INVISIBLE
                            binding!!.scanFail.visibility = View.INVISIBLE
                            binding!!.bindFail.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }.also { pageCallback = it })

        // Both values come from the launching intent. A missing scanFailDesc becomes an empty
        // string, so the observable never holds null.
        viewModel!!.filterName = intent.getStringExtra("filter_device_name")
        viewModel!!.showScanFailDesc.set(intent.getStringExtra("scanFailDesc") ?: "")

        viewModel!!.uc.permission.observe(this) {
            SDialog.Builder(this)
                .setTitle("注意")
                .setMessage("搜索附近设备需要定位权限，请同意")
                .setStyle(SDialog.DialogStyle.center)
                .addItem("同意")
                .setOnItemClickListener { dialog, index ->
                    dialog.dismiss()
                    // Agreeing calls scan again; cancelling only closes the dialog.
                    viewModel!!.scan()
                }
                .setCancel("取消") { dialog ->
                    dialog.dismiss()
                }
                .create().show()
        }

        // In this dialog the list item "取消" only dismisses, while the cancel button labelled "升级"
        // opens DeviceVersionActivity with mandatory_update set to true.
        viewModel!!.uc.mandatoryUpdate.observe(this) {
            SDialog.Builder(this)
                .setTitle("注意")
                .setMessage("设备出异常，需要强制升级")
                .setStyle(SDialog.DialogStyle.center)
                .addItem("取消")
                .setOnItemClickListener { dialog, index ->
                    dialog.dismiss()
                }
                .setCancel("升级") { dialog ->
                    dialog.dismiss()
                    startActivity(
                        DeviceVersionActivity::class.java,
                        bundleOf("mandatory_update" to true)
                    )
                }
                .create().show()
        }
    }

    /**
     * Turns the stored device MAC into a compact id, e.g. AA:BB:CC:DD:EE:FF becomes aabbccddeeff.
     * It returns an empty string when no device or MAC is stored.
     */
    private fun fetchCurrentUDID(): String {
        return MyApp.instance.repository.deviceBean?.ble?.mac
            ?.toString()?.replace(":", "")?.lowercase() ?: ""
    }


    override fun onBackPressed() {
        // Scanning is stopped before finish so it does not go on after the screen closes.
        viewModel!!.stopScan()
        LogUtil.d("ConnectViewModel", " 结束扫描")
        finish()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("ConnectViewModel", "onStop")
        val page = viewModel!!.page
        val existsConnectedRecord = BLEUtils.existsConnectedRecord()
        LogUtil.d("ConnectViewModel", "${page.get()}  $existsConnectedRecord")
        // Page 2 means binding succeeded. If it did not and no connection record exists, the
        // half-made connection is dropped: e.g. page 4 with no record disconnects, while page 4
        // with a record keeps the link.
        if (page.get() != 2 && !existsConnectedRecord) {
            MyApp.instance.repository.disconnect(true)
            LogUtil.d("ConnectViewModel", "User Connect But Not Bind! disconnect connected")
        }
        TokenBatteryBleHandler.getInstance().restoreCheckConnect()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The callback refers to this activity's binding. Removing it stops a view model that
        // outlives the activity from updating or holding a destroyed screen.
        pageCallback?.let { viewModel?.page?.removeOnPropertyChangedCallback(it) }
        pageCallback = null
        super.onDestroy()
    }
}
