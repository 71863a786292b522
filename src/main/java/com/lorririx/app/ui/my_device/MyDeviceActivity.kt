/*
 * Device screen that waits for the view model's userUnbind event and answers it with a centered
 * confirmation dialog; confirming calls removeDevice, while cancelling only closes the dialog.
 */
package com.lorririx.app.ui.my_device

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityMyDeviceBinding
import com.lorririx.lib.view.SDialog

class MyDeviceActivity : BaseActivity<ActivityMyDeviceBinding, MyDeviceViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_my_device
    }

    override fun initData() {
        super.initData()
        // Every emission of userUnbind builds and shows a new dialog through showDel.
        viewModel!!.uc.userUnbind.observe(this){
            showDel()
        }
    }

    private fun showDel(){
        SDialog.Builder(this@MyDeviceActivity)
            .setTitle("解绑设备")
            .setMessage("您确认要解绑该设备吗？")
            .setStyle(SDialog.DialogStyle.center)
            .addItem("确认")
            .setOnItemClickListener { dialog, index ->
                viewModel!!.removeDevice()
                // The clicked index is ignored because the only item added is the confirm entry.
                dialog.dismiss()
            }
            .setCancel("取消") { dialog ->
                dialog!!.dismiss()
            }.create().show()
    }

    override fun initViewModel(): Class<MyDeviceViewModel> {
        return MyDeviceViewModel::class.java
    }
}
