/*
 * Backs the about screen. It sets the toolbar title, exposes click commands that open the version
 * screen or a WebActivity for the privacy and user agreements, and fills the version field.
 */
package com.lorririx.app.ui.about

import androidx.core.os.bundleOf
import com.lorririx.app.ui.version.VersionActivity
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil

class AboutViewModel : ToolbarViewModel() {
    val version = ObservableString()
    var versionClick: BindingCommand<Void>
    var privateClick: BindingCommand<Void>
    var userClick: BindingCommand<Void>

    init {
        setTitleText("版本更新")
        versionClick = BindingCommand({
            startActivity(VersionActivity::class.java)
        })
        privateClick = BindingCommand({
            // WebActivity receives the page address under "url" and its heading under "title".
            startActivity(
                WebActivity::class.java, bundleOf(
                    "url" to "https://app.example/api/app/app-voice-recorder/html/app_privacy.html",
                    "title" to "隐私协议"
                )
            )
        })
        userClick = BindingCommand({
            startActivity(
                WebActivity::class.java, bundleOf(
                    "url" to "https://app.example/api/app/app-voice-recorder/html/policy.html",
                    "title" to "用户协议"
                )
            )
        })
    }

    override fun onResume() {
        super.onResume()
        // The version is read again on each resume, not once in init, using the application
        // context held by the view model.
        version.set(AppUtil.getAppVersionName(getApplication()))
    }
}
