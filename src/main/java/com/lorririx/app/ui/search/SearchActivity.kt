/*
 * Turns search-result item events from SearchViewModel into dialogs and navigation. The four
 * SingleLiveData events in viewModel.uc (editName, move, uploadFileBean, del) each carry a
 * SearchItemViewModel whose bean holds the FileBean the action works on. Rename and delete dialogs
 * update the repository and then call notifyFileList so the list shows the change. Upload first
 * passes state and permission checks, then a confirmation dialog hands the bean to the SyncManager
 * singleton. Rename also sends the bean to SyncManager, with 2 as the second argument instead of
 * 1.
 */
package com.lorririx.app.ui.search

import android.Manifest
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.databinding.ActivitySearchBinding
import com.lorririx.app.databinding.DialogFileDelBinding
import com.lorririx.app.databinding.DialogFileNameBinding
import com.lorririx.app.databinding.DialogFileUploadBinding
import com.lorririx.app.ui.folder.FolderActivity
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.permission.PermissionUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog

class SearchActivity : BaseActivity<ActivitySearchBinding, SearchViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        super.initData()
        // Each observer is bound to this activity's lifecycle, so events only reach the screen
        // while it is active.
        val editName: SingleLiveData<SearchItemViewModel> = viewModel!!.uc.editName
        editName.observe(this) {
            showEditName(it)
        }
        val move: SingleLiveData<SearchItemViewModel> = viewModel!!.uc.move
        move.observe(this) {
            // Only the bean's name goes to FolderActivity, under the key "bean", not the FileBean
            // itself.
            startActivity(
                FolderActivity::class.java, bundleOf(
                    "bean" to it.bean.get()!!.name
                )
            )
        }
        val uploadFileBean: SingleLiveData<SearchItemViewModel> = viewModel!!.uc.uploadFileBean
        uploadFileBean.observe(this) {
            // A null bean skips the event without any message.
            it.bean.get()?.let { mWavBean ->
                if (mWavBean.filePath?.isNotEmpty() == true) {
                    // Upload is refused while recordType is not 0. For example, recordType 0, type
                    // 1, inputType 2 passes this check but stops at the next one.
                    if (mWavBean.recordType != 0) {
                        toast("正在录音!!")
                        return@observe
                    }
                    // Only beans of type 1 are also checked on inputType, which must be 0. Beans
                    // of other types skip this check.
                    if (mWavBean.type == 1 && mWavBean.inputType != 0) {
                        toast("导入未完成!!")
                        return@observe
                    }
                    // The upload dialog opens only from granted(). On denial the tap just writes a
                    // log line with no message to the user.
                    PermissionUtil.checkAndRequest(applicationContext, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), object : PermissionUtil.OnPermissionListener {
                        override fun granted() {
                            showUpload(mWavBean)
                        }

                        override fun denied(permission: Array<String>) {
                            LogUtil.d("OTGManager", "write_external_storage denied")
                        }
                    })
                } else
                    toast("音频文件是空的!!")
            }
        }
        val del: SingleLiveData<SearchItemViewModel> = viewModel!!.uc.del
        del.observe(this) {
            showDel(it)
        }
    }

    /**
     * Builds a confirm dialog from dialog_file_upload. Submit calls uploadFile with 1 only when
     * viewModel is non-null, and closes the dialog either way.
     */
    internal fun showUpload(file: FileBean) {
        val binding = DataBindingUtil.inflate<DialogFileUploadBinding>(
            this
                .layoutInflater, R.layout.dialog_file_upload, null, false
        )
        val dialog = SDialog.Builder(this)
            .setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        dialog.show()
        binding.tvCancel.setOnClickListener { dialog?.dismiss() }
        binding.tvSubmit.setOnClickListener {
            viewModel?.let {
                SyncManager.getInstance().uploadFile(file, 1)
                LogUtil.d("MainActivity", "uploadFile ")
            }
            dialog?.dismiss()
        }
    }

    /**
     * Submit deletes the item and then calls notifyFileList. The refresh runs after the delete so
     * the removed entry drops out of the list.
     */
    private fun showDel(item: SearchItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFileDelBinding>(
            this
                .layoutInflater, R.layout.dialog_file_del, null, false
        )
        val dialog = SDialog.Builder(this)
            .setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        dialog.show()
        binding.tvCancel.setOnClickListener {
            item.bean.get()!!.inputType
            dialog?.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            viewModel!!.delFile(item)
            viewModel!!.notifyFileList()
            dialog.dismiss()
        }
    }

    /**
     * The input is prefilled with the bean's current editName. Submit is rejected while the field
     * is empty, and the dialog stays open.
     */
    private fun showEditName(item: SearchItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFileNameBinding>(
            this
                .layoutInflater, R.layout.dialog_file_name, null, false
        )
        binding.edit.setText(item.bean.get()!!.editName)
        val dialog = SDialog.Builder(this)
            .setContentView(binding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        dialog.show()
        binding.tvCancel.setOnClickListener { dialog?.dismiss() }
        binding.tvSubmit.setOnClickListener {
            val name = binding.edit.text.toString()
            if (TextUtils.isEmpty(name)) {
                toast("请输入分类名称")
                return@setOnClickListener
            }
            // The order is: rename, notifyChange to update bound views, stamp modifyTime, save
            // with insertFile, upload with 2, then refresh the list. So modifyTime is set only
            // after the change has been announced.
            item.bean.get()!!.let { bean ->
                bean.editName = name
                bean.notifyChange()
                bean.modifyTime = System.currentTimeMillis()
                viewModel!!.repository.insertFile(bean)
                val syncManager = SyncManager.getInstance()
                syncManager.uploadFile(bean, 2)
                viewModel!!.notifyFileList()
            }
            // The dialog closes only after a non-empty name has been saved.
            dialog.dismiss()
        }
    }

    override fun initViewModel(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }
}
