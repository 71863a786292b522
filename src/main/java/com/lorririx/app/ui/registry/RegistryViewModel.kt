/*
 * Drives a phone-number registration screen: data-bound commands copy field text into observable
 * strings, toggle password visibility, record agreement consent and open the agreement pages in a
 * web screen. On submit, registryClick validates the fields in a fixed order and stops at the
 * first failure with a toast. It then runs on a background coroutine: register, log in, store the
 * flushToken, fetch and store the access token, save the user and their info, and open the main
 * screen. The progress indicator shown before the request is dismissed on every failure branch.
 */
package com.lorririx.app.ui.registry

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.ValidateMatch
import kotlinx.coroutines.delay

class RegistryViewModel : ToolbarViewModel() {
    /**
     * Set only by privateClick; registryClick refuses to go on while this is false, so consent
     * must be given before submitting.
     */
    var support = false
    var phone = ObservableString()
    var code = ObservableString()
    var password = ObservableString()
    var password2 = ObservableString()
    // 129: hidden password input, 144: visible password input
    var passwordInputType = ObservableInt()
    var passwordInputType2 = ObservableInt()
    /**
     * The click commands keep each visibility flag and its input type in step: a true flag pairs
     * with 144, a false one with 129.
     */
    var passwordVisible = ObservableBoolean(false)
    var passwordVisible2 = ObservableBoolean(false)
    /**
     * Carries one-shot UI events; the view observes showShake to react when submission is blocked
     * for missing consent.
     */
    var uc: UIChangeObservable = UIChangeObservable()

    init {
        passwordInputType.set(129)
        passwordInputType2.set(129)

        setNeedUserInfo(false)
    }

    class UIChangeObservable {
        val showShake: SingleLiveData<Void> = SingleLiveData()
    }

    var phoneClick: BindingCommand<String> = BindingCommand {
        phone.set(it)
        if (TextUtils.isEmpty(it)) return@BindingCommand
    }

    /**
     * Flips the flag first, then derives the input type from the new value, so going from false to
     * true sets 144.
     */
    var passwordVisibleClick: BindingCommand<Void> = BindingCommand {
        passwordVisible.set(!passwordVisible.get())
        if (passwordVisible.get()) {
            passwordInputType.set(144)
        } else {
            passwordInputType.set(129)
        }
    }
    /**
     * Same toggle as above, for the confirmation field.
     */
    var passwordVisible2Click: BindingCommand<Void> = BindingCommand {
        passwordVisible2.set(!passwordVisible2.get())
        if (passwordVisible2.get()) {
            passwordInputType2.set(144)
        } else {
            passwordInputType2.set(129)
        }
    }

    var codeClick: BindingCommand<String> = BindingCommand {
        code.set(it)
    }

    var passwordClick: BindingCommand<String> = BindingCommand {
        password.set(it)
    }

    var password2Click: BindingCommand<String> = BindingCommand {
        password2.set(it)
    }

    var privateClick: BindingCommand<Boolean> = BindingCommand {
        LogUtil.d("RegistryViewModel", " 36\t: ?????")
        support = it
    }

    var readPrivateClick: BindingCommand<Void> = BindingCommand {
        // Both agreement commands pass the page address and title to WebActivity under the bundle
        // keys "url" and "title".
        startActivity(
            WebActivity::class.java,
            bundleOf(
                "url" to "https://app.example/api/app/app-voice-recorder/html/app_privacy.html",
                "title" to "隐私协议"
            )
        )
    }

    var readPolicyClick: BindingCommand<Void> = BindingCommand {
        startActivity(
            WebActivity::class.java,
            bundleOf(
                "url" to "https://app.example/api/app/app-voice-recorder/html/policy.html",
                "title" to "用户协议"
            )
        )
    }

    var registryClick: BindingCommand<Void> = BindingCommand {
        LogUtil.d("  ", "  40\t: ")
        // Checks run in this order: consent, phone present and well-formed, code present, password
        // present and matching the pattern, confirmation present and equal, then network. Only the
        // first failing check is reported.
        if (!support) {
            toast("请阅读《隐私协议》和《用户协议》并同意")
            uc.showShake.call()
            return@BindingCommand
        }
        if (TextUtils.isEmpty(phone.get())) {
            toast("请输入手机号码")
            return@BindingCommand
        }
        if (!ValidateMatch.isMobileExact(phone.get())) {
            toast("手机号码格式不正确  ")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(code.get())) {
            toast("请输入验证码")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(password.get())) {
            toast("请输入密码")
            return@BindingCommand
        }
        if (!ValidateMatch.isPassword(password.get())) {
            toast("密码含数字、字母、符号中的两种，7-20位字符")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(password2.get())) {
            toast("请再次输入密码")
            return@BindingCommand
        }
        // Both values were already checked non-empty above, so this compares two real strings.
        if (password.get() != password2.get()) {
            toast("两次输入密码不一致，请确认")
            return@BindingCommand
        }
        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络已断开，请稍后重试")
            return@BindingCommand
        }
        // Progress is shown before the request, and each failure branch below dismisses it on the
        // main thread.
        showProgress()
        requestIO {
            //注册
            val registerResponse = repository.register(phone.get()!!,code.get()!!,password.get()!!)
            // The register message is shown whether the call succeeded or not.
            toast(registerResponse.message)
            if (!registerResponse.isSuccess) {
                runMain { dismissProgress() }
                return@requestIO
            }
            /*登录*/
            val loginResponse = repository.login(
                phone.get()!!,
                password.get()!!
            )
            //登录失败
            if (!loginResponse.isSuccess) {
                runMain { dismissProgress() }
                toast(loginResponse.message)
                return@requestIO
            }
            /*存储flushToken*/
            val flushToken = loginResponse.result!!.flushToken
            // Stored under the config key "flushToken" before the access token is requested.
            repository.config.save("flushToken",flushToken!!)
            //获取access-token
            val tokenResponse = repository.getAccessToken()
            if (tokenResponse.isSuccess) {
                // The nested coroutine waits 2000 ms, then saves the access token and fetches the
                // user info.
                requestIO {
                    delay(2000)
                    val config = repository.config
                    val accessToken = tokenResponse.result!!.accessToken
                    config.save("accessToken",accessToken!!)
                    // Saves the phone number with two empty strings for the other two arguments.
                    repository.userSave(phone.get()!!, "", "")
                    val userInfoResult = repository.getUserInfo()
                    if (userInfoResult.isSuccess) {
                        val userInfo = userInfoResult.result!!
                        repository.saveUserInfo(userInfo)
                        LogUtil.d("CoverViewModel","登录成功 7")
                        toast("登录成功")
                        // The success path opens MainActivity without calling dismissProgress
                        // here.
                        startActivity(MainActivity::class.java)
                    } else {
                        runMain { dismissProgress() }
                        toast(userInfoResult.message)
                    }
                }
            } else {
                runMain { dismissProgress() }
                toast(tokenResponse.message)
            }
        }
    }
}
