/*
 * Shows the move-to-folder dialog and passes an optional single FileBean from the intent extras to
 * DialogFileMoveViewModel before the folder list is built.
 */
package com.lorririx.app.ui.dialog_file_move

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.bean.FileBean
import com.lorririx.app.databinding.ActivityDialogFileMoveBinding

class DialogFileMoveActivity : BaseActivity<ActivityDialogFileMoveBinding, DialogFileMoveViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_dialog_file_move
    }

    override fun isBarLightMode(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        // bean must be assigned before notifyList, because notifyList preselects that file's
        // current folder. Without the extra, the view model relies on its batch list.
        if (bundle != null && bundle.containsKey("bean")) {
            viewModel!!.bean = bundle.getSerializable("bean") as FileBean
        }
        viewModel!!.notifyList()
    }

    override fun initViewModel(): Class<DialogFileMoveViewModel> {
        return DialogFileMoveViewModel::class.java
    }
}
