/*
 * Edits the user's nickname. Each text change re-checks the 2 to 12 character length and toggles
 * enable. Submit validates again, reads the current user, then saves.
 */
package com.lorririx.app.ui.name

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.command.BindingCommand

class NameViewModel : ToolbarViewModel() {

    var account = ""
    var enable = ObservableBoolean(false)

    init {
        setTitleText("修改昵称")
    }

    /**
     * Every input is stored, even an invalid one, so submitClick always checks the latest text;
     * for example "ab" enables, while "a" or 13 characters disable.
     */
    var nameClick = BindingCommand<String>{
        account = it
        if(TextUtils.isEmpty(account)){
            enable.set(false)
            return@BindingCommand
        }

        if(account.length < 2 || account.length > 12){
            enable.set(false)
            return@BindingCommand
        }else{
            enable.set(true)
        }
    }

    var submitClick = BindingCommand<Void>{

        if(TextUtils.isEmpty(account)){
            toast("请输入昵称")
            return@BindingCommand
        }

        if(account.length < 2 || account.length > 12){
            toast("请输入2-12个字符")
            return@BindingCommand
        }

        // If reading the user fails, goLogin runs and nothing is saved.
        requestIO {
            val userSelect = repository.userSelect()
            if (!userSelect.isSuccess){
                goLogin()
                return@requestIO
            }

            // The fetched phone number and avatar are passed back unchanged alongside the new
            // nickname.
            val userSave = repository.userSave(
                userSelect.result?.phoneNumber!!,
                account,
                userSelect.result!!.avatarUrl
            )

            if (userSave.isSuccess){
                toast("修改成功")
                backPress()
            }else{
                toast(userSave.message)
            }
        }
    }
}
