/*
 * Runs the folder screen in one of two modes, chosen by the "bean" extra. If the extra names a
 * file that exists for the current user, the file is stored as the view model's moveFile and the
 * rows act as targets to move it into. Otherwise the screen is for managing folders: it turns on
 * drag reordering and observes the view model's add, editName and del events. Each event opens a
 * dialog whose submit button calls the matching FolderViewModel method, which saves the change and
 * rebuilds the list. After each successful drag step, notifyList saves the new order as folder
 * locations.
 */
package com.lorririx.app.ui.folder

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityFolderBinding
import com.lorririx.app.databinding.DialogFolderAddBinding
import com.lorririx.app.databinding.DialogFolderDelBinding
import com.lorririx.app.databinding.DialogFolderEditNameBinding
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import com.lorririx.lib.view.SDialog.DialogStyle
import com.lorririx.lib.view.recycle.RecycleAdapter
import java.util.Collections

class FolderActivity : BaseActivity<ActivityFolderBinding, FolderViewModel>() {

    override fun initLayoutId(): Int {
        return R.layout.activity_folder
    }

    override fun initData() {
        super.initData()
        val bean = intent.getStringExtra("bean")
        // The lookup key is the current user's passportId turned into a string; if currentUser is
        // null, the safe call gives null and toString turns it into the text "null".
        val file = viewModel!!.repository.getFileByName(viewModel!!.repository.currentUser?.passportId.toString(), bean)
        // A file passed in means the screen is used to pick a target folder for it
        if (null != file) {
            viewModel!!.moveFile = file
            if (null != viewModel!!.moveFile) {
                // Hides the toolbar's right text, whose click fires uc.add, so no add dialog can
                // be opened while picking a target folder.
                viewModel!!.setRightTextVisible(View.GONE)
            }
        } else {
            // Drag reordering and the add, edit and delete dialogs are wired only in management
            // mode; in pick mode nothing observes these events.
            initTouch()

            // uc.add is fired by FolderViewModel.rightTextOnClick when the toolbar's right text is
            // tapped.
            viewModel!!.uc.add.observe(
                this,
                { showAdd() })

            // editName and del carry the row whose action was tapped, posted by
            // FolderItemViewModel.
            viewModel!!.uc.editName.observe(
                this,
                { bean: FolderItemViewModel -> showEditName(bean) })

            viewModel!!.uc.del.observe(
                this,
                { bean: FolderItemViewModel -> showDel(bean) })
        }

    }

    /**
     * Builds a new dialog on each call; submit adds a folder with the entered name at the end of
     * the order and closes the dialog, while cancel only dismisses it.
     */
    fun showAdd() {
        val binding = DataBindingUtil.inflate<DialogFolderAddBinding>(layoutInflater, R.layout.dialog_folder_add, null, false)
        val dialog = SDialog.Builder(this)
            .setContentView(binding.root).setStyle(DialogStyle.empty).create()
        dialog.show()

        binding.tvCancel.setOnClickListener{
            dialog.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            val edit = binding.edit.text.toString()
            // A blank field shows a toast and returns without dismissing, so the user can correct
            // the name; isEmpty rejects only zero-length text, so spaces pass.
            if (TextUtils.isEmpty(edit)) {
                toast("请填写文件夹名字")
                return@setOnClickListener
            }
            viewModel!!.addFolder(edit)
            dialog.dismiss()
        }
    }

    fun showEditName(bean: FolderItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFolderEditNameBinding>(layoutInflater, R.layout.dialog_folder_edit_name, null, false)
        // The field is prefilled with the current name; the bean must be non-null.
        binding.edit.setText(bean.bean!!.name)
        val dialog = SDialog.Builder(this)
            .setContentView(binding.root)
            .setStyle(DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener{
            dialog.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            val edit = binding.edit.text.toString()
            if (TextUtils.isEmpty(edit)) {
                toast("请输入分类名称")
                return@setOnClickListener
            }
            // The new name is written onto the same FolderBean the row holds, then editFolder
            // stamps modifyTime, saves it and rebuilds the list.
            bean.bean!!.name = edit
            viewModel!!.editFolder(bean.bean!!)
            dialog.dismiss()
        }
    }

    /**
     * Confirmation dialog; only submit deletes, by the folder's _id, and the list is then rebuilt.
     */
    fun showDel(bean: FolderItemViewModel) {
        val binding = DataBindingUtil.inflate<DialogFolderDelBinding>(layoutInflater, R.layout.dialog_folder_del, null, false)
        val dialog = SDialog.Builder(this).setContentView(binding.root)
            .setStyle(DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener{
            dialog.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            viewModel!!.del(bean.bean!!)
            dialog.dismiss()
        }
    }

    override fun initViewModel(): Class<FolderViewModel> {
        return FolderViewModel::class.java
    }

    /**
     * Attaches a drag-only ItemTouchHelper to binding.recycler; each drag step moves the item in
     * the adapter's list and then saves the order.
     */
    fun initTouch() {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags = (ItemTouchHelper.UP
                        or ItemTouchHelper.DOWN
                        or ItemTouchHelper.LEFT
                        or ItemTouchHelper.RIGHT)
                // Swipe flags of 0 turn swiping off, so only long-press dragging reorders rows.
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions come from the adapter at the moment of this drag step, not from where
                // the drag started.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                var isSuccess: Boolean
                LogUtil.d("FolderActivity", "onMove 50\t: ????????????")
                val datas: List<FolderItemViewModel> = viewModel!!.datas.get()!!
                val adapter: RecycleAdapter<FolderItemViewModel>? =
                    recyclerView.adapter as RecycleAdapter<FolderItemViewModel>?
                isSuccess =
                    if (adapter != null) {
                        try {
                            // An empty adapter list refuses the move.
                            if (adapter.datas.size <= 0) {
                                false
                            } else {
                                // Shift the dragged item step by step to its new position
                                if (fromPosition < toPosition) {
                                    for (i in fromPosition until toPosition) {
                                        Collections.swap(
                                            adapter.datas,
                                            i,
                                            i + 1
                                        )
                                    }
                                } else {
                                    for (i in fromPosition downTo toPosition + 1) {
                                        Collections.swap(
                                            adapter.datas,
                                            i,
                                            i - 1
                                        )
                                    }
                                }
                                // Tells the adapter only this one item moved, so the RecyclerView
                                // animates it instead of rebinding every row.
                                adapter.notifyItemMoved(fromPosition, toPosition)
                                true
                            }
                        } catch (e: Exception) {
                            // Any exception from the swaps or the notify call makes this step
                            // report false, so nothing is saved.
                            false
                        }
                    } else {
                        false
                    }
                LogUtil.d("FolderActivity", "onMove 86\t: $isSuccess")

                if (isSuccess) {
                    // notifyList renumbers and saves every folder in viewModel.datas, and it runs
                    // on each successful step, so a long drag saves the whole list several times.
                    viewModel!!.notifyList()
                }
                return isSuccess
            }

            // With swiping turned off above, this is not reached through a swipe; if it is, it
            // refreshes the list when the last row is given.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                LogUtil.d("FolderActivity", "onSwiped 96\t: 33333333333333333")
                val datas: List<FolderItemViewModel> = viewModel!!.datas.get()!!
                datas.size
                if (viewHolder.adapterPosition == datas.size - 1) {
                    viewModel!!.datas.notifyChange()
                }
            }
        })
        // binding is assumed non-null once initData runs.
        itemTouchHelper.attachToRecyclerView(binding!!.recycler)
    }
}
