/*
 * Backs a forgot-password form: text-change commands store the phone, verification code and two
 * password entries, and each one recomputes `enable` through checkEnable so the submit state
 * follows the inputs. submitClick runs the same checks in the same order, toasting the first
 * failure, then passes phone, code and password1 to repository.resetPwd inside requestIO. Two
 * toggle commands each flip a visibility flag and swap the input type bound to one password field.
 */
package com.lorririx.app.ui.password

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.ValidateMatch
import com.altemex.server.bean.response.UserResult

class PasswordViewModel : ToolbarViewModel() {
    var phone = ObservableString("")
    var account: String? = ""
    var code: String = ""
    var password1: String = ""
    var password2: String = ""
    var passwordInputType = ObservableInt()
    var passwordInputType2 = ObservableInt()
    var passwordVisible = ObservableBoolean(false)
    var passwordVisible2 = ObservableBoolean(false)
    var enable = ObservableBoolean(false)

    init {
        setTitleText("忘记密码")
        // 0x81: text password (hidden), 0x91: visible password
        passwordInputType.set(0x00000081)
        passwordInputType2.set(0x00000081)
        needUserInfo = false
        // Prefills phone only when a current user exists and its phoneNumber is non-empty;
        // otherwise phone stays empty and checkEnable returns false.
        repository.currentUser?.apply {
            account = phoneNumber
            if (!TextUtils.isEmpty(account)) {
                phone.set(account)
            }
        }
    }

    /**
     *手机号码的监听器
     */
    var phoneClick = BindingCommand<String> {
        phone.set(it)
        if (TextUtils.isEmpty(it)) {

        }
        // enable is recomputed only when a command fires, so a phone prefilled in init leaves
        // enable false until another field changes.
        enable.set(checkEnable())
    }

    /**
     *点击一次，就把密码的明文或者密文状态取反一次，
     */
    var passwordVisibleClick = BindingCommand<Void> {
        passwordVisible.set(!passwordVisible.get())
        if (passwordVisible.get()) {
            passwordInputType.set(0x00000091)
        } else {
            passwordInputType.set(0x00000081)
        }
    }

    var passwordVisible2Click = BindingCommand<Void> {
        passwordVisible2.set(!passwordVisible2.get())
        if (passwordVisible2.get()) {
            passwordInputType2.set(0x00000091)
        } else {
            passwordInputType2.set(0x00000081)
        }
    }
    var codeChangeClick = BindingCommand<String> {
        // The !! throws if the binding ever delivers null, so code and both passwords are always
        // non-null strings.
        code = it!!
        enable.set(checkEnable())
    }
    var passwordClick = BindingCommand<String> {
        password1 = it!!
        enable.set(checkEnable())
    }
    var password2Click = BindingCommand<String> {
        password2 = it!!
        enable.set(checkEnable())
    }


    /**
     * 1.判空手机号码
     * 2.判空验证码
     *
     */
    var submitClick = BindingCommand<Void> {
        // The checks match checkEnable's order, so the toast names the first problem; e.g. with
        // phone and code filled but password1 "abc", isPassword fails and the format message
        // shows.
        if (TextUtils.isEmpty(phone.get())) {
            toast("请输入手机号码")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(password1)) {
            toast("请输入密码")
            return@BindingCommand
        }
        if (!ValidateMatch.isPassword(password1)) {
            toast("密码含数字、字母、符号中的两种，7-20位字符")
            return@BindingCommand
        }
        if (TextUtils.isEmpty(password2)) {
            toast("请输入再次密码")
            return@BindingCommand
        }
        if (!password2.equals(password1)) {
            toast("两次密码不一致，请确认")
            return@BindingCommand
        }
        requestIO {
                val response = repository.resetPwd(phone.get()!!, code, password1)
                toast(response.message)
                // The message is toasted on every response, but only returnCode "uc_0000" leaves
                // the screen; any other code keeps the inputs for another try.
                if (response.returnCode.equals("uc_0000")){
                    backPress()
                }
        }
    }

    /**
     * Returns true only when phone, code and both passwords are non-empty, password1 passes
     * ValidateMatch.isPassword, and password2 equals password1.
     */
    fun checkEnable(): Boolean {
        if (TextUtils.isEmpty(phone.get())) {
            return false
        }
        if (TextUtils.isEmpty(code)) {
            return false
        }
        if (TextUtils.isEmpty(password1)) {
            return false
        }
        if (!ValidateMatch.isPassword(password1)) {
            return false
        }
        if (TextUtils.isEmpty(password2)) {
            return false
        }
        if (!password2.equals(password1)) {
            return false
        }
        return true
    }
}
