/*
 * Hosts the feedback screen, binding the activity_suggest layout to SuggestViewModel through
 * BaseActivity's generic setup.
 */
package com.lorririx.app.ui.suggest

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivitySuggestBinding

class SuggestActivity: BaseActivity<ActivitySuggestBinding, SuggestViewModel>() {

    override fun initLayoutId(): Int {
        return R.layout.activity_suggest
    }

    override fun initViewModel(): Class<SuggestViewModel> {
        return SuggestViewModel::class.java
    }
}
