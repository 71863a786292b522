/*
 * Drives the password screen. The "type" extra picks the title, and tapping tvYzm validates the
 * phone number, then asks the repository to send a code. On a successful response it starts a
 * 60-second countdown on that view, and it toasts the server message whatever the outcome.
 */
package com.lorririx.app.ui.password

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityPasswordBinding
import com.lorririx.app.utils.CountDownTimerUtils
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.ValidateMatch

class PasswordActivity : BaseActivity<ActivityPasswordBinding, PasswordViewModel>() {
    override fun initLayoutId() = R.layout.activity_password

    override fun initData() {
        super.initData()
        intent.extras?.let {
            if (it.containsKey("type")) {
                // Without a "type" extra no title is set here; with it, 0 and any other value pick
                // different titles.
                if (it.getInt("type", 0) == 0) {
                    viewModel!!.setTitleText("忘记密码")
                } else {
                    viewModel!!.setTitleText("设置密码")
                }
            }
        }
        binding!!.tvYzm.setOnClickListener {
            // An invalid number only shows a toast; no request is made.
            if (ValidateMatch.isMobileExact(viewModel!!.phone.get())) {
                AppUtil.closeKeyboard(this@PasswordActivity)
                viewModel!!.request {
                    val response = viewModel!!.repository.sendCode(viewModel!!.phone.get()!!)
                    if (response.isSuccess) {
                        // Runs for 60,000 ms with ticks every 1,000 ms, and starts only when the
                        // response reports success.
                        val utils = CountDownTimerUtils(binding!!.tvYzm, 60_000L, 1_000L)
                        utils.start()
                    }
                    toast(response.message)
                }
            } else {
                toast("请输入正确的手机号码")
            }
        }
    }

    override fun initViewModel() = PasswordViewModel::class.java
}
