/*
 * Login screen where the user enters a phone number and requests a verification code; a successful
 * send starts a 60-second countdown on the request button. An intent carrying a true "exit" extra
 * clears the entered phone and code. A shake signal from the view model animates the check layout,
 * and Back opens the home screen instead of finishing this activity.
 */
package com.lorririx.app.ui.login

import android.content.Intent
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityLoginBinding
import com.lorririx.app.utils.CountDownTimerUtils
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.ValidateMatch

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun initLayoutId(): Int = R.layout.activity_login

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An existing instance gets the new intent here, so arriving back after logout can reset
        // the fields.
        clearLoginInfo(intent)
    }

    private fun clearLoginInfo(intent: Intent) {
        // A missing extra reads as false, so ordinary intents leave the fields untouched.
        val exit = intent.getBooleanExtra("exit", false)
        if (exit) {
            binding!!.phoneNumber.setText("")
            viewModel!!.code.set("")
            LogUtil.d("LoginActivity", "清空信息，账号已退出")
        }
    }

    override fun initData() {
        super.initData()
        // Captured so toasts inside the request block target this activity, whatever receiver that
        // block has.
        val activity = this
        LogUtil.d("LoginActivity", "initData")
        // 设置获取验证码绑定事件
        binding!!.tvYzm.setOnClickListener {
            if (!AppUtil.isNetworkConnected(application)) {
                toast("网络已断开，请稍后重试")
                return@setOnClickListener
            }
            if (ValidateMatch.isMobileExact(viewModel!!.phone.get())) {
                AppUtil.closeKeyboard(this)
                viewModel!!.showProgress()
                viewModel!!.request {
                    val response = viewModel!!.repository.sendCode(viewModel!!.phone.get()!!)
                    if (response.isSuccess) {
                        // The countdown starts only on success: 60000 ms total at 1000 ms ticks
                        // gives 60 ticks.
                        CountDownTimerUtils(binding!!.tvYzm, 60000L, 1000L).start()
                    }
                    // Reached on both success and failure, so the progress indicator closes and
                    // the server message is shown either way.
                    viewModel!!.dismissProgress()
                    activity.toast(response.message)
                }
            } else {
                activity.toast("请输入正确的手机号码")
            }
        }
        viewModel!!.uc.showShake.observe(this) {
            val shakeAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            binding!!.layCheck.startAnimation(shakeAnim)
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            // Returning true consumes Back, so this activity stays in the back stack rather than
            // finishing.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initViewModel(): Class<LoginViewModel> = LoginViewModel::class.java
}
