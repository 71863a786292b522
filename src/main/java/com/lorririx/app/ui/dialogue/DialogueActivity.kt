/*
 * Displays a dialogue as a list and drives two recording buttons, one for Chinese and one for
 * English. initData resolves a file from the "bean" intent extra and builds the adapter, then
 * installs the RecyclerView inside a viewModel.request block. Three LiveData observers on
 * viewModel.uc keep the list in step: one refreshes the last row, one flags the last row for
 * playback after translation ends, and one switches button states and a pulsing mic animation
 * while recording. Leaving the screen cancels TTS in onPause and stops recording in onStop.
 */
package com.lorririx.app.ui.dialogue

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.bean.Dialogue
import com.lorririx.app.databinding.ActivityDialogueBinding
import com.lorririx.app.databinding.DialogLanguageBinding
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import com.altemex.tts.TTSPlay
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DialogueActivity : BaseActivity<ActivityDialogueBinding, DialogueViewModel>() {

    companion object {
        private const val TAG = "DialogueActivity"
    }

    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    private lateinit var layoutManager: LinearLayoutManager
    private var alphaAnimation: AlphaAnimation? = null
    private var scaleAnimation: ScaleAnimation? = null
    private var animationSet: AnimationSet? = null
    lateinit var dialogueAdapter: DialogueAdapter

    /**
     * Runs during construction, so animationSet already exists before the recordStatus observer
     * first calls startAnimation with it.
     */
    init {
        initAnimation()
    }

    override fun initLayoutId(): Int = R.layout.activity_dialogue

    override fun initViewModel(): Class<DialogueViewModel> = DialogueViewModel::class.java

    override fun onPause() {
        super.onPause()
        viewModel?.cancelPlayTTS()
    }

    override fun onStop() {
        super.onStop()
        viewModel!!.stopRecord()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The set runs for 800 ms and repeats in reverse, so the mic icon pulses from 80% scale and
     * half opacity up to full size and opacity and back again, about 1.6 s per full cycle.
     */
    private fun initAnimation() {
        scaleAnimation = ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        alphaAnimation = AlphaAnimation(0.5f, 1.0f)
        alphaAnimation!!.repeatCount = Int.MAX_VALUE
        scaleAnimation!!.repeatCount = Int.MAX_VALUE
        animationSet = AnimationSet(true)
        animationSet!!.duration = 800
        animationSet!!.repeatCount = Int.MAX_VALUE
        animationSet!!.repeatMode = Animation.REVERSE
        animationSet!!.addAnimation(scaleAnimation)
        animationSet!!.addAnimation(alphaAnimation)
    }


    /**
     * The file is looked up by the current user's passportId and the name passed in the intent. If
     * no file is found, the list gets one extra Dialogue built from three empty strings and true,
     * so the adapter starts with at least one row.
     */
    override fun initData() {
        super.initData()
        val name: String? = intent.getStringExtra("bean")
        LogUtil.d(TAG, " initData name $name")
        viewModel!!.also {
            val file = it.repository.getFileByName(it.repository.currentUser?.passportId.toString(), name)
            LogUtil.d(TAG, "initData file $file  it.repository.recordFile ${it.repository.recordFile}")

            if (null != file) {
                it.bean = file
                dialogueAdapter = DialogueAdapter(this, R.layout.dialogue_item, it.repository.loadDialogue(file), it)
            } else {
                val mList = it.repository.loadDialogue(null)
                mList.add(Dialogue("", "", "", true))
                dialogueAdapter = DialogueAdapter(this, R.layout.dialogue_item, mList, it)
            }
        }


        // layoutManager is lateinit and is assigned only inside this block, so scrollEnd must not
        // run before the block has executed.
        viewModel!!.request {
            layoutManager = LinearLayoutManager(this@DialogueActivity)
            binding!!.dialogueList.apply {
                // With the item animator removed, the repeated notifyItemChanged calls on the last
                // row rebind it in place and skip RecyclerView's change cross-fade.
                itemAnimator = null
                layoutManager = this@DialogueActivity.layoutManager
                adapter = dialogueAdapter

                addItemDecoration(RecyclerViewSpacesItemDecoration(HashMap<String, Int>().apply { put("top_decoration", 12) }))
            }
            dialogueAdapter.notifyItemRangeChanged(0, dialogueAdapter.itemCount)

        }

        //实时更新最后item的进度和状态
        viewModel!!.uc.updateLastUI.observe(this, {
            dialogueAdapter.notifyItemChanged(dialogueAdapter.lastPosition())
            LogUtil.d(TAG, "lastPosition ${dialogueAdapter.lastPosition()}")
        })

        //翻译结束
        viewModel!!.uc.endTranslate.observe(this, {
            binding!!.dialogueList.apply {
                // The row is only touched when the adapter has items, because lastPosition and
                // getItem need an existing row.
                if (!dialogueAdapter.isEmpty()) {
                    viewModel!!.requestIO {
                        withContext(Dispatchers.Main) {
                            val lastPosition = dialogueAdapter.lastPosition()
                            LogUtil.d(TAG, "endTranslate lastPosition $lastPosition")
                            // The flag is set before the row is rebound, so the rebind sees
                            // requestPlay = true.
                            dialogueAdapter.getItem(lastPosition).requestPlay = true
                            dialogueAdapter.notifyItemChanged(lastPosition)
                            scrollEnd()
                        }

                    }
                } else {
                    LogUtil.d(TAG, "adapter数据更新，但是界面还没有刷新")
                }
            }
        })

        //录音中
        viewModel!!.uc.recordStatus.observe(this, { status: Boolean ->
            LogUtil.d(TAG, "STATUS  $status")
            var mStartButton: View? = null
            var mEndButton: View? = null
            var mImageView: ImageView? = null
            // A null language becomes "", which matches neither branch. In that case all three
            // views stay null and the safe calls below skip them.
            val lan: String? = viewModel!!.uc.startRecordLanguage.value ?: ""
            when {
                // Example: recording starts from the Chinese mic. Both containers are disabled and
                // imgZh pulses. After 2000 ms only btnContainerCn, the end button, is enabled
                // again so the recording can be stopped. btnContainerEn stays disabled until
                // status turns false.
                lan == Locale.SIMPLIFIED_CHINESE.language -> {
                    //中传英 点击中文的话筒
                    mStartButton = binding!!.btnContainerEn
                    mImageView = binding!!.imgZh
                    mEndButton = binding!!.btnContainerCn

                }
                lan == Locale.ENGLISH.language -> {
                    mStartButton = binding!!.btnContainerCn
                    mEndButton = binding!!.btnContainerEn
                    mImageView = binding!!.imgEn
                }
                else -> {
                }
            }

            if (status) {
                // Any TTS playback is cancelled before recording starts, and the whole list is
                // rebound.
                TTSPlay.cancel()
                dialogueAdapter.notifyDataSetChanged()
                mStartButton?.isEnabled = false
                mEndButton?.isEnabled = false
                mImageView?.startAnimation(animationSet)
                viewModel!!.request {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        mEndButton?.isEnabled = true
                    }
                }
            } else {
                // Both icons are cleared whichever language was active. Both buttons are
                // re-enabled only after an 1800 ms delay.
                binding!!.imgZh.clearAnimation()
                binding!!.imgEn.clearAnimation()
                viewModel!!.request {
                    delay(1800)
                    binding!!.btnContainerEn.isEnabled = true
                    binding!!.btnContainerCn.isEnabled = true
                }
            }

            // In both cases, after 200 ms the list scrolls to the last row on the main thread.
            viewModel!!.requestIO {
                delay(200)
                withContext(Dispatchers.Main) {
                    scrollEnd()
                }
            }
        })
    }

    /**
     * Jumps to the last row without a smooth scroll. This relies on layoutManager having been
     * assigned in initData.
     */
    fun scrollEnd() {
        layoutManager.scrollToPosition(dialogueAdapter.lastPosition())
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Inflates dialog_language into an SDialog with the empty style. The cancel text only
     * dismisses the dialog.
     */
    private fun showLanguage() {
        val inflate =
            DataBindingUtil.inflate<DialogLanguageBinding>(layoutInflater, R.layout.dialog_language, null, false)

        val dialog = SDialog.Builder(this)
            .setContentView(inflate.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        dialog.show()
        inflate.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

    }

}
