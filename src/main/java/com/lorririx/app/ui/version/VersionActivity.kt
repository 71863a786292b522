/*
 * Installs a downloaded update APK once the view model publishes its file path, first asking for
 * the unknown-sources install permission on Android O and later. The observer on uc.uplodaPath
 * drives setInstallPermission. If installs are already allowed, or the OS is older, installApk
 * runs at once with the current path value. Otherwise a dialog that cannot be cancelled sends the
 * user to the system settings page, and onActivityResult retries the install with the same stored
 * path if permission is now granted.
 */
package com.lorririx.app.ui.version

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityVersionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VersionActivity : BaseActivity<ActivityVersionBinding, VersionViewModel>() {
    override fun initLayoutId() = R.layout.activity_version

    /**
     * Request code that links the settings screen started in toInstallPermissionSettingIntent to
     * the matching branch in onActivityResult.
     */
    private val INSTALL_PERMISSION_CODE = 1

    override fun initData() {
        super.initData()
        // Fires each time a finished download path is posted. The lambda ignores its argument, and
        // the path is read back from the LiveData when installing, so the latest stored value is
        // the one used.
        viewModel!!.uc.uplodaPath.observe(this, Observer {
            //检查是否有安装权限
            setInstallPermission()
        })
    }
    /**
     * 设置安装权限
     */
    private fun setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                //启动协程
                CoroutineScope(Dispatchers.Main).launch {
                    val builder = AlertDialog.Builder(this@VersionActivity)
                    builder.setTitle("安装权限")
                    builder.setMessage("需要打开此应用允许安装未知应用的权限")
                    builder.setPositiveButton("确定") { _, _ ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent()
                        }
                    }
                    // With cancelling disabled and only a positive button, the only way to leave
                    // the dialog is the settings page.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                }
            } else {
                viewModel!!.installApk(viewModel!!.uc.uplodaPath.value)
            }
        } else {
            viewModel!!.installApk(viewModel!!.uc.uplodaPath.value)
        }
    }
    /**
     * 跳转到允许安装未知应用的设置页
     */
    private fun toInstallPermissionSettingIntent() {
        // The package: URI opens the unknown-sources toggle for this app only, not the full list
        // of apps.
        val uri = Uri.parse("package:$packageName")
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,uri),
            INSTALL_PERMISSION_CODE
        )
    }

    //结果回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is checked again instead of relying on resultCode. If the user did not
        // enable it, nothing happens and the dialog is not shown again until a new path is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
            when (requestCode) {
                INSTALL_PERMISSION_CODE -> viewModel!!.installApk(viewModel!!.uc.uplodaPath.value)
            }
        }
    }


    override fun initViewModel(): Class<VersionViewModel> {
        return VersionViewModel::class.java
    }
}
