/*
 * Nickname-editing screen that supplies only its layout and the NameViewModel class; input
 * validation and saving happen in that view model.
 */
package com.lorririx.app.ui.name

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityNameBinding

class NameActivity : BaseActivity<ActivityNameBinding,NameViewModel>() {

    override fun initLayoutId(): Int {
        return R.layout.activity_name
    }

    override fun initViewModel(): Class<NameViewModel> {
        return NameViewModel::class.java
    }
}
