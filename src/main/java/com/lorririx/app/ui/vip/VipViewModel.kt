/*
 * Holds the state for VIP activation and runs it. initClick fires uc.init so the screen can ask
 * for confirmation. After the user confirms, submit needs a connected device, asks the server for
 * an activation code keyed by the device MAC, and then activates the current user with that code.
 */
package com.lorririx.app.ui.vip

import androidx.databinding.ObservableField
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.altemex.server.bean.response.UserResult

class VipViewModel : ToolbarViewModel() {
    var user = ObservableField<UserResult?>()
    var code: String = ""

    //封装一个界面发生改变的观察者
    class UIChangeObservable {
        //初始化弹窗
        val init: SingleLiveData<Void> =
            SingleLiveData<Void>()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user from the repository on each resume, and the confirm dialog reads this
        // value.
        user.set(repository.currentUser)
    }

    fun submit() {
        val deviceBean = repository.getDeviceBean()
        // A missing device, a missing MAC or a connect status of 0 stops here with a toast, before
        // any request is sent.
        if (deviceBean == null || deviceBean.mac == null || deviceBean.getConnectStatus() == 0) {
            toast("请连接设备")
            return
        }

        requestIO {
            // The MAC bytes are hex-encoded for the request.
            val mac = HexUtil.encodeHexStr(deviceBean.mac)
            val codeResponse =
                repository.activeCode("YOUR_APP_KEY", mac)
            // For both calls, errorCode "0" means success. Any other value shows errorMsg and ends
            // the block.
            if (codeResponse.errorCode != "0") {
                toast(codeResponse.errorMsg)
                return@requestIO repository
            }
            // The code comes from the activeCode key of the result map. A null result or a missing
            // key throws here.
            val map: Map<String, String> = codeResponse.result!!
            val activeCode = map["activeCode"]!!
            val userActive = repository.userActive(activeCode)
            if (userActive.errorCode == "0") {
                toast("激活成功")
                // On success the screen closes after the toast.
                backPress()
                return@requestIO repository
            }
            toast(userActive.errorMsg)
            return@requestIO repository
        }
    }

    var uc: UIChangeObservable = UIChangeObservable()

    public var initClick: BindingCommand<Void?> = BindingCommand<Void?>({
        uc.init.call()
    })
}
