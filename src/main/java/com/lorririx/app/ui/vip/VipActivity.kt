/*
 * Asks the user to confirm before activating VIP. The view model's init event, fired by initClick,
 * is observed here. If a user is loaded, a centered dialog shows the account's masked phone
 * number. Its confirm item calls submit and closes the dialog; the cancel item only closes it.
 */
package com.lorririx.app.ui.vip

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityVipBinding
import com.lorririx.lib.view.SDialog

class VipActivity : BaseActivity<ActivityVipBinding, VipViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun initData() {
        super.initData()
        // The event's value is ignored because it only signals a press. The view model's onResume
        // sets user, and while user is still null the press does nothing.
        viewModel!!.uc.init.observe(this, Observer { v: Void? ->
            if (viewModel!!.user.get() == null) {
                return@Observer
            }
            SDialog.Builder(this)
                .setTitle("确认现在激活？")
                .setMessage(
                    "激活码只可被使用一次，激活后VIP自动\n绑定至当前账号(" + hidePhoneNo(
                        viewModel!!.user.get()!!.phoneNumber
                    ) + ")"
                )
                .setStyle(SDialog.DialogStyle.center)
                .addItem("确定").setOnItemClickListener { dialog: SDialog, i: Int ->
                    viewModel!!.submit()
                    dialog.dismiss()
                }
                .setCancel("取消")
                .create().show()
        })
    }

    /**
     * Keeps the first three and the last three characters and stars the rest, so "12345678901"
     * gives "123*****901". A value of six or fewer characters comes back unchanged, and a null or
     * empty value gives "".
     */
    fun hidePhoneNo(phoneNo: String?): String {
        if (TextUtils.isEmpty(phoneNo)) {
            return ""
        }

        val len = phoneNo!!.length
        val buffer = StringBuffer()

        // 保留前三位和后三位，中间用*遮挡
        for (i in 0 until len) {
            if (i >= 3 && i < len - 3) {
                buffer.append("*")
            } else {
                buffer.append(phoneNo[i])
            }
        }
        return buffer.toString()
    }

    override fun initViewModel(): Class<VipViewModel> {
        return VipViewModel::class.java
    }
}
