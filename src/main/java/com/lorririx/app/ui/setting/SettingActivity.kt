/*
 * Hosts the general settings screen by pairing the activity_setting layout with SettingViewModel
 * through BaseActivity's generic setup.
 */
package com.lorririx.app.ui.setting

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivitySettingBinding

class SettingActivity: BaseActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_setting
    }
    override fun initViewModel(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

}
