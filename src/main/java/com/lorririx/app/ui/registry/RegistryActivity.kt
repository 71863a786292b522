/*
 * Handles the registration screen's verification-code button and its shake feedback. A tap on
 * tvYzm checks connectivity and the phone number held in the view model, then sends a code through
 * the repository inside viewModel.request. The view model's uc.showShake event plays the shake
 * animation on layCheck.
 */
package com.lorririx.app.ui.registry

import android.view.animation.AnimationUtils
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityRegistryBinding
import com.lorririx.app.utils.CountDownTimerUtils
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.ValidateMatch

class RegistryActivity : BaseActivity<ActivityRegistryBinding, RegistryViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_registry
    }

    override fun initData() {
        super.initData()
        binding!!.tvYzm.setOnClickListener {
            if (!AppUtil.isNetworkConnected(application)) {
                toast("网络已断开，请稍后重试")
                return@setOnClickListener
            }
            // The phone number is validated before the request, so the non-null assertion on the
            // same value inside the request relies on this check having passed.
            val flag = ValidateMatch.isMobileExact(viewModel!!.phone.get())
            if (flag) {
                AppUtil.closeKeyboard(this)
                viewModel!!.request {
                    val response = viewModel!!.repository.sendCode(viewModel!!.phone.get()!!)
                    if (response.isSuccess) {
                        // On success, tvYzm becomes a countdown: 60000 ms in 1000 ms steps gives
                        // 60 ticks before it ends.
                        CountDownTimerUtils(binding!!.tvYzm, 60000L, 1000L).start()
                    }
                    // The server message is shown whether or not the send succeeded, so failures
                    // also reach the user.
                    toast(response.message)
                }
            } else {
                toast("请输入正确的手机号码")
            }
        }
        // Every emission of showShake replays the animation on layCheck.
        viewModel!!.uc.showShake.observe(this) {
            // 抖动变量
            val shakeAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            binding!!.layCheck.startAnimation(shakeAnimation)
        }
    }

    override fun initViewModel(): Class<RegistryViewModel> {
        return RegistryViewModel::class.java
    }
}
