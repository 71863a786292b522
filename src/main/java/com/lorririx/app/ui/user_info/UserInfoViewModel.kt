/*
 * ViewModel for a user profile screen. It keeps the current user in an observable field that is
 * reloaded on every resume. Click commands either open other screens or fire one-shot events in uc
 * for the view to handle. The view passes a chosen image path to upFile, which compresses the
 * image on a background thread, uploads it, saves the profile with the new avatar URL and reloads
 * it. Failed user lookups send the user to login.
 */
package com.lorririx.app.ui.user_info

import android.Manifest
import android.app.Application
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.lorririx.app.ui.name.NameActivity
import com.lorririx.app.ui.password.PasswordActivity
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import com.altemex.server.bean.response.UserResult
import com.altemex.web.util.UniThreadUtils
import com.zxy.tiny.Tiny
import com.zxy.tiny.common.FileResult

class UserInfoViewModel : ToolbarViewModel() {

    /**
     * Filled only by notifyUser; notifyChange is also called so bound views refresh even when the
     * new value equals the old one.
     */
    var user = ObservableField<UserResult?>()
    var uc: UIChangeObservable

    init {
        setTitleText("个人信息")
        uc = UIChangeObservable()
    }

    /**
     * 事件回调
     */
    class UIChangeObservable {
        /**
         * Carries no data; it is fired only after all three permissions in avatarClick are
         * granted.
         */
        val avatar = SingleLiveData<Void?>() //修改头像
        /**
         * Fired by logOutClick with no server call; the actual request is made in userLogoff.
         */
        val logout = SingleLiveData<Void?>() //注销账号
    }

    /**
     * 退出登录
     */
    var logOutClick = BindingCommand<Void?>(BindingAction {
        uc.logout.call()
    })

    /**
     * 修改头像的按钮点击事件
     */
    var avatarClick: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction {
        // If any permission is denied the view gets a toast and uc.avatar is not fired.
        PermissionUtil.checkAndRequest(
            getApplication<Application>(),
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : PermissionUtil.OnPermissionListener {
                override fun granted() {
                    uc.avatar.call()
                }

                override fun denied(permission: Array<String?>) {
                    toast("修改头像需要文件权限，请同意")
                }
            })
    })

    /**
     * 修改密码按钮点击事件
     */
    var passwordClick: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction {
        // Passes type 1 under the key "type" to the password screen.
        startActivity(
            PasswordActivity::class.java,
            bundleOf("type" to 1)
        )
    })

    /**
     * 修改昵称
     */
    var nameClick: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction {
        startActivity(NameActivity::class.java)
    })

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows changes made in the name or password screens once the
        // user returns.
        notifyUser()
    }

    /**
     * 注销用户
     */
    fun userLogoff() {
        requestIO {
            val response = repository.userLogoff()
            // An errorCode of "0" counts as success; both stored tokens are emptied before login
            // is shown.
            if (response.errorCode == "0") {
                toast("注销成功")
                repository.config.save("flushToken", "")
                repository.config.save("accessToken", "")
                goLogin()
                backPress()
            } else {
                toast(response.errorMsg)
            }
        }
    }

    /**
     * 修改头像
     */
    fun upFile(path: String?) {
        LogUtil.d("UserInfoViewModel", "upFile 27\t: $path")
        val trd = UniThreadUtils.getInstance()
        trd.execute(fun() {
            val options: Tiny.FileCompressOptions = Tiny.FileCompressOptions()
            // compressSync blocks, which is why it runs on the UniThreadUtils thread rather than
            // inside requestIO.
            val result: FileResult = Tiny.getInstance().source(path!!).asFile().withOptions(options).compressSync()//同步
            requestIO {
                var imagPath = path
                // If compression fails, the original path is uploaded unchanged.
                if (result.success) {
                    imagPath = result.outfile.trim()
                }
                val response = repository.avatarUpload(imagPath)
                if (response.errorCode != "0") {
                    toast(response.errorMsg)
                    return@requestIO
                }
                // The upload alone does not update the profile, so the current phone number and
                // nickname are fetched and saved back together with the new avatar URL.
                val user = repository.userSelect()
                if (!user.isSuccess) {
                    goLogin()
                    return@requestIO
                }
                val number = user.result!!.phoneNumber!!
                val nickName = user.result!!.nickName
                val avatarUrl = response.result!!.avatarUrl
                val save = repository.userSave(number, nickName, avatarUrl)
                if (save.isSuccess) {
                    toast("修改成功")
                    notifyUser()
                } else {
                    toast(save.message)
                }
            }
        })
    }

    /**
     * Masks every character except the first three and last three; "13812345678" becomes
     * "138*****678", strings of six or fewer characters are returned unchanged, and null or empty
     * input gives "".
     */
    fun hidePhoneNo(phoneNo: String?): String? {
        if (TextUtils.isEmpty(phoneNo)) return ""
        val length = phoneNo!!.length
        val builder = StringBuffer()
        for (i in 0 until length) {
            if (i >= 3 && i < length - 3) {
                builder.append("*")
            } else {
                builder.append(phoneNo[i])
            }
        }
        return builder.toString()
    }

    /**
     * If the query fails, the user is sent to login instead of keeping the old value.
     */
    fun notifyUser() {
        requestIO {
            val userResponseData = repository.userSelect()
            if (userResponseData.isSuccess) {
                user.set(userResponseData.result)
                user.notifyChange()
            } else {
                goLogin()
            }
        }
    }
}
