/*
 * Receives the result of an OTA target-info request and updates the owner's flags. Success sets
 * deviceUploadStatus and mandatoryUpdate and broadcasts MANDATORY_UPDATE. An error clears
 * mandatoryUpdate and may retry notifications.
 */
package com.lorririx.app.data.ble

import com.jieli.jl_bt_ota.interfaces.IActionCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse
import com.lorririx.app.config.Notifys
import com.lorririx.app.utils.GsonInstance
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil

/**
 * OTA连接回调
 */
class OtaConnectionCallback(private val owner: BleDataSourceImpl) : IActionCallback<TargetInfoResponse> {

    override fun onSuccess(targetInfoResponse: TargetInfoResponse) {
        owner.deviceUploadStatus = true
        owner.mandatoryUpdate = true
        NotifyUtil.getInstance().send(Notifys.MANDATORY_UPDATE)
        LogUtil.d("UNI_Bluetooth", "ota onSuccess 448\t: 说明设备需要强制升级，请跳转到OTA界面，引导用户升级固件")
    }

    override fun onError(baseError: BaseError) {
        LogUtil.d("UNI_Bluetooth", "ota  onError 455\t: ${GsonInstance.get().toJson(baseError)}")
        owner.mandatoryUpdate = false
        // Acts only while neither notifyStatus nor deviceUploadStatus is set. Each error adds one
        // to the count, and the sixth error disconnects instead of retrying.
        if (!owner.notifyStatus && !owner.deviceUploadStatus) {
            owner.notifyErrorCount++
            if (owner.notifyErrorCount > 5) {
                owner.disconnect(false)
            } else {
                owner.startNotify()
            }
        }
    }

}
