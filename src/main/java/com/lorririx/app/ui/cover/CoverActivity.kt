/*
 * Cover screen that shows a privacy dialog whenever the view model's firstOpen event fires. It
 * also prepares click commands that open the privacy agreement and user agreement pages in
 * WebActivity. The layout and view model class reach BaseActivity through the two init overrides.
 */
package com.lorririx.app.ui.cover

import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityCoverBinding
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.app.view.PrivacyDialog
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil

class CoverActivity : BaseActivity<ActivityCoverBinding, CoverViewModel>() {
    override fun initLayoutId(): Int = R.layout.activity_cover

    override fun initData() {
        super.initData()
        // Each firstOpen emission builds a new PrivacyDialog, and its show() runs inside the block
        // passed to viewModel.request.
        viewModel!!.uc.firstOpen.observe(this) {
            LogUtil.d("CoverActivity", "TEST....")
            PrivacyDialog(this).apply {
                viewModel!!.request {
                    show()
                }
            }
        }
        // Passes the page address and a title meaning privacy agreement under the keys url and
        // title.
        val privacyClick = BindingCommand<Void>({
            startActivity(
                WebActivity::class.java,
                bundleOf(
                    "url" to "https://app-api.example/api/app/app-voice-recorder/html/app_privacy.html",
                    "title" to "隐私协议"
                )
            )
        })
        // Works like privacyClick, with the user agreement page and title.
        val policyClick = BindingCommand<Void>({
            startActivity(
                WebActivity::class.java,
                bundleOf(
                    "url" to "https://app-api.example/api/app/app-voice-recorder/html/policy.html",
                    "title" to "用户协议"
                )
            )
        })
    }

    override fun initViewModel(): Class<CoverViewModel> = CoverViewModel::class.java

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }
}
