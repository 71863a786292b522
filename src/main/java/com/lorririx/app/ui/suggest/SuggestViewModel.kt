/*
 * Drives the feedback form. Each text change is copied into txt and sets whether submit is
 * enabled. A submit checks the text and the network first, then sends the text with the current
 * user and closes the screen on success.
 */
package com.lorririx.app.ui.suggest

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil

class SuggestViewModel: ToolbarViewModel() {
    var txt = ObservableString()
    var enable = ObservableBoolean(false)
    var textChanged: BindingCommand<String>
    var submitClick: BindingCommand<Void>

    init {
        setTitleText("意见反馈")
        textChanged = BindingCommand {
            txt.set(it)
            // Submit stays enabled only while the text is non-empty, so clearing the field
            // disables it again.
            enable.set(!TextUtils.isEmpty(it))
        }

        submitClick = BindingCommand {
            if (TextUtils.isEmpty(txt.get())) {
                toast("请输入")
            } else if (!AppUtil.isNetworkConnected(application)) {
                toast("网络异常，请检查网络")
            } else {
                requestIO {
                    val result = repository.faceBack(txt.get()!!, repository.currentUser!!)
                    // Only a result code of "0" counts as success; any other code shows the
                    // server's message and keeps the screen open.
                    if ("0" == result.code) {
                        toast("提交成功")
                        backPress()
                    } else {
                        toast(result.message)
                    }
                }
            }
        }
    }
}
