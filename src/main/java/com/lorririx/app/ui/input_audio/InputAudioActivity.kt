/*
 * Lists audio files through a paging adapter and lets the user select files to import or delete.
 * initData reads an optional "type" extra, attaches the adapter with a retry footer, and
 * subscribes to view-model events that drive the adapter, the repository and dialogs. Selection
 * state flows from the adapter into the view model through notifyCheckedCount. Data only appears
 * once requestAudioList fires and update starts collecting paging data.
 */
package com.lorririx.app.ui.input_audio

import androidx.lifecycle.lifecycleScope
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.base.MyApp
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.databinding.ActivityInputAudioBinding
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class InputAudioActivity : BaseActivity<ActivityInputAudioBinding, InputAudioViewModel>() {
    private var initData = false

    val pagingAdapter = AudioListAdapter(this, AudioListAdapter.AudioItemViewModelComparator)

    override fun initLayoutId() = R.layout.activity_input_audio

    override fun initData() {
        super.initData()

        LogUtil.d("InputAudioActivity"," initData ")
        intent.extras?.let {
            if (it.containsKey("type")) {
                viewModel!!.type.set(it.getInt("type"))
                // Only type 1 changes the title; any other value keeps the view model's default
                // title.
                if (viewModel!!.type.get() == 1) {
                    viewModel!!.titleText.set("缓存列表")
                }
            }
        }

        //删除音频
        viewModel!!.uc.showDelAudio.observe(this) {
            showDel()
        }

        //数据加载完成
        viewModel!!.uc.fetchAudioListDone.observe(this) {
            LogUtil.d("ImportAudio","InputAudioActivity dismissProgress")
            viewModel!!.dismissProgress()
        }

        // The footer shows load state, and its retry action re-requests the page that failed to
        // load.
        binding!!.audioList.adapter = pagingAdapter.withLoadStateFooter(
            footer = AudioListAdapter.LoadingFooterAdapter { pagingAdapter.retry() }
        )
        // Counts are recomputed after every page update so the totals cover newly loaded items.
        pagingAdapter.addOnPagesUpdatedListener {

            notifyCheckedCount()

        }

        viewModel!!.uc.requestAudioList.observe(this) {
            update()
        }


        viewModel!!.uc.doInputAudio.observe(this) {
            viewModel!!.requestIO {



                viewModel!!.showProgress()

                // An empty string is used when the encoder yields null.
                val mac = HexUtil.encodeHexStr(viewModel!!.repository.deviceBean?.mac) ?: ""

                // Each selected bean is stamped with import metadata and inserted one at a time on
                // the IO coroutine.
                val inputList = pagingAdapter.fetchImportFile()
                for (bean in inputList) {
                    bean.apply {
                        type = 1
                        createTime = System.currentTimeMillis()
                        // modifyTime reuses createTime so both fields share one timestamp.
                        modifyTime = createTime
                        // The non-null assertion throws if no user is logged in.
                        userId = MyApp.Companion.instance.repository.currentUser!!.passportId.toString()
                        deviceUdid = mac
                        // Strip leading/trailing control and space characters
                        editName = name.trim { c -> c <= ' ' } + "_$typeText"
                        isNew = true
                        importSource = 0
                        // Any size above 1 gives inputType 2, so a size of 1 or 0 gives 0.
                        inputType = if (size > 1) {
                            2
                        } else {
                            0
                        }

                        LogUtil.d("InputAudioViewModel", "add $name")
                        MyApp.Companion.instance.repository.insertFile(this)
                    }
                }
                viewModel!!.dismissProgress()
                // An empty selection means there is nothing to import, so only a toast is shown.
                if (inputList.isEmpty()) {
                    viewModel!!.runMain {
                        toast("选择的文件已全部导入")
                    }
                } else {

                    viewModel!!.status = 1

                    ImportAudioManager.instance.startImportTask()

                    // Toast and navigation must run on the main thread because this block runs
                    // under requestIO.
                    withContext(Dispatchers.Main) {
                        toast("正在导入")
                        startActivity(MainActivity::class.java)
                    }
                }
            }
        }

        viewModel!!.uc.requestDel.observe(this) {
            val list = ArrayList<String>()
            // The adapter fills the list with the names of the checked files, which are then
            // passed to the repository.
            pagingAdapter.getDelNames(list)
            viewModel!!.showProgress("正在删除", false)
            viewModel!!.repository.delAudio(list)

        }

        viewModel!!.uc.notifyCount.observe(this) {


            notifyCheckedCount()


        }

        viewModel!!.uc.doSelectAll.observe(this) {

            // After select-all toggles state, the counts are refreshed and every row is rebound.
            pagingAdapter.allSelect(viewModel!!.selectInputCount.get())
            notifyCheckedCount()
            pagingAdapter.notifyDataSetChanged()

        }
        viewModel!!.uc.clickCheck.observe(this) {
            // Rows are matched by file name, so the first row with a matching name is the one
            // redrawn.
            val index = pagingAdapter.snapshot().indexOfFirst { value ->
                it.file.name == value?.file?.name
            }

            pagingAdapter.notifyItemChanged(index)
        }
    }

    private fun notifyCheckedCount() {
        viewModel!!.selectInputCount.set(pagingAdapter.checkedCount)
        // allSelected compares the checked count with the loaded item count; with no items and
        // none checked, 0 equals 0 and it is true.
        viewModel!!.allSelected.set(pagingAdapter.checkedCount == pagingAdapter.itemCount)
    }


    override fun initViewModel(): Class<InputAudioViewModel> {
        return InputAudioViewModel::class.java
    }

    private fun update() {
        lifecycleScope.launch {
            // collectLatest drops work on older PagingData when a newer one arrives, and each call
            // to update launches another collector.
            viewModel!!.getData().collectLatest { pagingData ->
                LogUtil.d("update", "pagingData $pagingData")
                val loadStateFlow = pagingAdapter.loadStateFlow
                pagingAdapter.submitData(pagingData)
            }
        }
    }

    private fun showDel() {
        SDialog.Builder(this).apply {
            setTitle("删除音频")
            setMessage("请注意，音频删除后将无法再次找回")
            setStyle(SDialog.DialogStyle.center)
            addItem("确认删除")
            setOnItemClickListener { dialog, position ->
                dialog.dismiss()
                // Deletion starts only after the user confirms; cancel just closes the dialog.
                viewModel!!.delFiles()
            }
            setCancel("取消") {
                it.dismiss()
            }
            create().show()
        }
    }


}
