/*
 * Shows the help screen by giving the base activity its layout and the view model class to create.
 * Its initData adds nothing beyond the base behaviour.
 */
package com.lorririx.app.ui.help

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityHelpBinding

class HelpActivity : BaseActivity<ActivityHelpBinding, HelpViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewModel(): Class<HelpViewModel> {
        return HelpViewModel::class.java
    }
}
