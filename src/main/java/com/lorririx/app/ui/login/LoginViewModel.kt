/*
 * Drives the login screen: it holds the bound input state (phone, code or password, agreement
 * flag, keyboard type) and runs the login sequence. Button bindings call BindingCommand lambdas,
 * which change observable fields or open other screens. loginClick checks the inputs in order,
 * then logs in, stores the refresh and access tokens, fetches the user info and fills it in from
 * userSelect. Only then does it save the user locally, broadcast ON_LOGIN and open MainActivity.
 * The code field is shared by both login types and is cleared whenever the type changes or a
 * request fails.
 */
package com.lorririx.app.ui.login

import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.app.config.Notifys
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.ui.password.PasswordActivity
import com.lorririx.app.ui.registry.RegistryActivity
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel : ToolbarViewModel() {

    /*同意协议*/
    var support = false

    /*手机号*/
    var phone = ObservableString("")

    /*验证码*/
    var code = ObservableString("")

    /*登录类型 0code 1password*/
    var loginType = ObservableInt(0)

    /*密码形式*/
    var passwordType = ObservableInt(0)

    /*密码输入类型*/
    var passwordInputType = ObservableInt()

    /*密码是否可见*/
    var passwordVisible = ObservableBoolean(false)

    /**
     * Starts in verification-code mode (loginType 0), so the first keyboard is numeric, matching
     * what loginTypeClick sets for type 0.
     */
    init {
        passwordInputType.set(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        needUserInfo = false
        setLeftIconVisible(View.GONE)
    }

    //封装一个界面发生改变的观察者
    var uc = UIChangeObservable()

    /**
     * Holds one-shot events for the view; SingleLiveData is used so that an event such as the
     * shake is delivered per call instead of replayed as stored state.
     */
    class UIChangeObservable {
        //抖动
        val showShake = SingleLiveData<Void>()
    }

    //密码显隐
    var passwordVisibleClick: BindingCommand<Void> =
        BindingCommand {
            passwordVisible.set(!passwordVisible.get())

            // Visible uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and hidden uses
            // TYPE_TEXT_VARIATION_PASSWORD, so the same text field changes masking in place.
            if (passwordVisible.get()) {
                passwordInputType.set(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                passwordInputType.set(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }

    //登陆类型修改
    var loginTypeClick: BindingCommand<Void> =
        BindingCommand {
            // Flips between 0 and 1; any other stored value also becomes 0.
            loginType.set(if (loginType.get() == 0) 1 else 0)
            if (loginType.get() == 0) {
                passwordInputType.set(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            } else {
                // Returning to password mode keeps the last visibility choice from
                // passwordVisibleClick instead of resetting to masked.
                if (passwordVisible.get()) {
                    passwordInputType.set(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                } else {
                    passwordInputType.set(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
            }
            // The field holds a code in one mode and a password in the other, so it is emptied to
            // keep one mode's input out of the other.
            code.set("")
        }

    /*注册*/
    var registryClick = BindingCommand<Void> { startActivity(RegistryActivity::class.java) }

    /*忘记密码*/
    var forgetClick = BindingCommand<Void> {
        // Passes type 0 to PasswordActivity through the extras bundle.
        startActivity(
            PasswordActivity::class.java,

            bundleOf(
                "type" to 0
            )
        )
    }

    /*隐私协议*/
    var privateClick = BindingCommand<Void> {
        // Opens the in-app web page, passing its address and title as the "url" and "title"
        // extras.
        startActivity(
            WebActivity::class.java, bundleOf(
                "url" to "https://voice-recorder.example/api/app/app-voice-recorder/html/app_privacy.html",
                "title" to "隐私协议"
            )
        )
    }

    /*用户协议*/
    var userClick = BindingCommand<Void> {
        startActivity(
            WebActivity::class.java, bundleOf(
                "url" to "https://voice-recorder.example/api/app/app-voice-recorder/html/policy.html",
                "title" to "用户协议"
            )
        )
    }

    /*输入验证码*/
    var codeClick = BindingCommand<String> {
        // Returning early on an unchanged value avoids setting the bound field again when the view
        // reports the text it just received.
        if (it == code.get()) return@BindingCommand
        code.set(it)
        if (TextUtils.isEmpty(it)) run {
        }
    }

    /*是否同意协议click*/
    var supportClick = BindingCommand<Boolean> {
        LogUtil.d("RegistryViewModel", " 36\t: ?????")
        support = it
    }

    /*输入手机号*/
    var phoneClick = BindingCommand<String> {
        phone.set(it)
        if (TextUtils.isEmpty(it)) run {
        }
    }

    /*登录*/
    var loginClick = BindingCommand<Void> {
        // Checks run in this order: agreement, phone, code or password, network. The first failure
        // shows a toast and stops before any progress dialog is shown.
        if (!support) {
            uc.showShake.call()
            toast("请阅读《隐私协议》和《用户协议》并同意")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(phone.get())) {
            toast("请输入手机号码")
            return@BindingCommand
        }

        // Both branches test the same code field; only the prompt differs by login type.
        if (loginType.get() == 0) {
            if (TextUtils.isEmpty(code.get())) {
                toast("请输入验证码")
                return@BindingCommand
            }
        } else {
            if (TextUtils.isEmpty(code.get())) {
                toast("请输入密码")
                return@BindingCommand
            }

        }

        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络已断开，请稍后重试")
            return@BindingCommand
        }

        //登陆
        showProgress()
        //请求
        requestIO {
            // Type 0 logs in with the phone code; type 1 sends the same field as a password.
            val loginResult =
                if (loginType.get() == 0) repository.loginByPhoneCode(phone.get()!!, code.get()!!)
                else repository.login(phone.get()!!, code.get()!!)
            // Each failing step clears the input, shows the server message and dismisses the
            // progress dialog on the main thread before leaving the block.
            if (!loginResult.isSuccess) {
                code.set("")
                toast(loginResult.message)
                runMain {
                    dismissProgress()
                }
                return@requestIO

            }
            //保存刷新令牌
            repository.config.save("flushToken", loginResult.result!!.flushToken!!)

            //获取访问令牌
            val accessResult = repository.getAccessToken()
            if (!accessResult.isSuccess) {
                code.set("")
                toast(accessResult.message)
                runMain {
                    dismissProgress()
                }
                return@requestIO

            }
            //保存访问令牌
            repository.config.save("accessToken", accessResult.result!!.accessToken!!)

            //获取用户信息
            val userInfo = repository.getUserInfo()

            LogUtil.d("login","userInfo  "+userInfo)

            if (!userInfo.isSuccess) {
                code.set("")
                toast(userInfo.message)
                runMain {
                    dismissProgress()
                }
                return@requestIO

            }
            //保存用户资料
            val saveResult = repository.userSave(phone.get()!!, "", "")

            LogUtil.d("login","saveResult "+saveResult)

            val userInfoResult = repository.userSelect()

            LogUtil.d("login","userSelect "+userInfoResult)

            withContext(Dispatchers.Main) {
                // Only errorCode "0" counts as success here. Any other code goes to goLogin, even
                // though the tokens and user info were already fetched.
                if (userInfoResult.errorCode == "0") {
                    //用userSelect返回的数据补齐userInfo
                    userInfo.result!!.nickName = userInfoResult.result!!.nickName
                    userInfo.result!!.avatarUrl = userInfoResult.result!!.avatarUrl
                    userInfo.result!!.phoneNumber = userInfoResult.result!!.phoneNumber
                    userInfo.result!!.vipStatus = userInfoResult.result!!.vipStatus
                    //这里需要对数据保存本地
                    repository.saveUserInfo(userInfo.result!!)
                    // Observers are notified only after saveUserInfo has stored the completed user
                    // record.
                    NotifyUtil.getInstance().send(Notifys.ON_LOGIN)
                    //关联资料
                    LogUtil.d("login","userInfo.result!!.avatarUrl "+userInfo.result!!.avatarUrl)

                    // Called with the same filled-in user object that was just saved.
                    repository.restoreFileStatus(userInfo.result!!)

                    LogUtil.d("CoverViewModel", "登录成功 6")
                    toast("登录成功")
                    startActivity(MainActivity::class.java)
                } else {
                    goLogin()
                }
            }

        }


    }
}
