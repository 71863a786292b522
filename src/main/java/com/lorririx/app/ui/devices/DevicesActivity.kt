/*
 * Hosts the device list screen by inflating activity_devices and binding it to DevicesViewModel,
 * which does all loading and event handling.
 */
package com.lorririx.app.ui.devices

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityDevicesBinding

class DevicesActivity : BaseActivity<ActivityDevicesBinding, DevicesViewModel>() {

    override fun initLayoutId(): Int {
        return R.layout.activity_devices
    }

    override fun initData() {
    }

    override fun initViewModel(): Class<DevicesViewModel> {
        return DevicesViewModel::class.java
    }
}
