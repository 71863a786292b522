/*
 * Shows the about screen by pairing the activity_about layout with AboutViewModel through
 * BaseActivity.
 */
package com.lorririx.app.ui.about

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initViewModel(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }
}
