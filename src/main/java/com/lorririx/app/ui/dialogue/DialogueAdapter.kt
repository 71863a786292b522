/*
 * Displays a conversation as a RecyclerView list of recognized speech (asr) and its translation,
 * and also receives the repository's ASR text callbacks. Speech results arrive through onText on
 * an IO coroutine: partial text only updates an entry's asr, while a final result goes to
 * doTranslate, which stores the translation and rebinds the row on the main thread. Binding shows
 * a failure button or a play button depending on the entry's isTranslate and text fields. It
 * auto-plays TTS once when requestPlay is set. The failure button retranslates the row, rebinds
 * it, then saves the dialogue. The datas list is shared: background coroutines mutate its entries,
 * and notifications are posted on Main.
 */
package com.lorririx.app.ui.dialogue

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.app.R
import com.lorririx.app.bean.Dialogue
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.ble.DialogueAsrTextCallBack
import com.lorririx.app.data.net.XiaoNiuTranslate
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogueAdapter(
    private val context: Context,
    private val resId: Int,
    private val datas: MutableList<Dialogue>,
    val dialogueViewModel: DialogueViewModel
) : RecyclerView.Adapter<DialogueAdapter.ViewHolder>(), DialogueAsrTextCallBack {

    init {
        // The adapter registers itself at construction, so onText callbacks can arrive as soon as
        // it exists.
        dialogueViewModel.repository.regDialogueAsrTextCallBack(this)
    }

    fun isEmpty(): Boolean {
        return datas.isEmpty()
    }

    /**
     * The layout passed as resId must contain item, asrText, translateText and playVoice, because
     * binding dereferences those views with !!.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fail: View? = itemView.findViewById(R.id.fail)

        var playVoice: View? = itemView.findViewById(R.id.playVoice)

        var asrTextView: TextView? = itemView.findViewById(R.id.asrText)

        var translateTextView: TextView? = itemView.findViewById(R.id.translateText)

        var container: View? = itemView

        var item: View? = itemView.findViewById(R.id.item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        LogUtil.d("DialogueAdapter", "onCreateViewHolder....")
        return ViewHolder(view)
    }

    fun getItem(position: Int): Dialogue {
        return datas[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = datas[position]
        // The head entry is a placeholder: it shows a prompt only while it is the sole row. With
        // three entries, for example, the head row is set to GONE.
        if (item.head) {
            if (itemCount > 1) {
                holder.item!!.visibility = View.GONE
                return
            } else {
                holder.item?.setBackgroundColor(Color.parseColor("#F8F8F8"))
                holder.asrTextView!!.text = context.getText(R.string.head_zh)
                holder.asrTextView!!.setTextColor(Color.parseColor("#666666"))
                holder.translateTextView!!.setTextColor(Color.parseColor("#333333"))
                holder.translateTextView!!.text = context.getText(R.string.click_the_button_belowto_speak)
                val playVoice = holder.playVoice!!
                playVoice.setBackgroundResource(R.drawable.black_play_tts)
                playVoice.visibility = View.VISIBLE
                playVoice.setOnClickListener { i ->
                    val translateText = holder.translateTextView!!.text.toString()
                    // The play view's background must be an AnimationDrawable, since it is cast
                    // and passed to playTTS along with the text.
                    val audioProgress = i.background as AnimationDrawable
                    dialogueViewModel.playTTS(translateText, audioProgress)
                }
                return
            }
        }
        // The bubble background depends on the source language. English rows are also pinned to
        // the parent's end by clearing startToStart, and languages other than Chinese or English
        // get no background.
        holder.item!!.background = when (item.fromLanguage) {
            Locale.SIMPLIFIED_CHINESE.language -> AppCompatResources.getDrawable(
                context,
                R.drawable.dialogue_item_bg_zh
            )
            Locale.ENGLISH.language -> {
                val layoutParams =
                    (holder.item!!.layoutParams as (ConstraintLayout.LayoutParams))
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                holder.item!!.layoutParams = layoutParams
                AppCompatResources.getDrawable(context, R.drawable.dialogue_item_bg_en)
            }
            else -> {
                null
            }
        }

        holder.asrTextView?.text = item.asr
        holder.translateTextView?.text = item.translate
        // A translation failure is isTranslate set with non-empty asr but a blank translation. It
        // shows the retry button and hides play.
        if (item.isTranslate && item.asr.isNotEmpty() && item.translate.trim()
                .isEmpty()
        ) {//翻译失败
            holder.fail?.visibility = View.VISIBLE
            holder.playVoice?.visibility = View.GONE
        } else if (item.isTranslate && item.translate.isNotEmpty()) {
            holder.fail?.visibility = View.GONE
            holder.playVoice?.visibility = View.VISIBLE
            LogUtil.d("DialogueAdapter", " item.requestPlay " + item.requestPlay)
            // The flag is cleared before playing, so later rebinds of the same entry, such as
            // scrolling back, do not replay it.
            if (item.requestPlay) {//翻译完成之后自动播放
                item.requestPlay = false
                val translateText = item.translate
                val audioProgress = holder.playVoice!!.background as AnimationDrawable
                dialogueViewModel.playTTS(translateText, audioProgress)
            }
        }
        // Manual playback is ignored while recordStatus is true.
        holder.playVoice?.setOnClickListener { it ->
            if (dialogueViewModel.uc.recordStatus.value == true) {
                LogUtil.d(
                    "DialogueAdapter",
                    "playTTS cancel"
                )
                return@setOnClickListener
            }
            val translateText = item.translate
            val audioProgress = it.background as AnimationDrawable
            dialogueViewModel.playTTS(translateText, audioProgress)
        }
        // Retry translates the text currently shown, into the opposite language: English goes to
        // Chinese, and any other source goes to English.
        holder.fail?.setOnClickListener {
            val asrText = holder.asrTextView!!.text.toString()
            CoroutineScope(Dispatchers.IO).launch {
                val toLanguage: String = if (item.fromLanguage == Locale.ENGLISH.language) {
                    Locale.SIMPLIFIED_CHINESE.language
                } else {
                    Locale.ENGLISH.language
                }
                val translateText = XiaoNiuTranslate.doTranslate(
                    item.fromLanguage,
                    toLanguage,
                    asrText
                )

                // position is the value captured at bind time, so the retry result is written back
                // to that index.
                val item = getItem(position)
                item.asr = asrText
                item.translate = translateText
                // An empty result leaves isTranslate false, so on rebind neither visibility branch
                // runs and the row keeps its previous button state.
                item.isTranslate = translateText.isNotEmpty()
                withContext(Dispatchers.Main) {
                    notifyItemChanged(position)
                }
                // The dialogue is saved 200 ms after the rebind is posted.
                delay(200)
                dialogueViewModel.repository.saveDialogue()
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returns -1 for an empty list.
     */
    fun lastPosition(): Int {
        return datas.size - 1
    }

    private fun getLast(): Dialogue? {
        return if (datas.isNotEmpty()) {
            datas[itemCount - 1]
        } else {
            null
        }
    }

    /**
     * Runs on the view model's IO helper. Partial results replace only asr and rebind, while final
     * results are handed to doTranslate. Either way, any playing TTS is cancelled.
     */
    override fun onText(
        asr: String, fromLanguage: String, translate: String, end: Boolean, index: Int
    ) {
        dialogueViewModel.requestIO {
            LogUtil.d(
                "DialogueAdapter",
                "size $itemCount index $index  translate    $translate"
            )
            // Callbacks for indexes at or past the list size are dropped; for example, index 3
            // with three entries is ignored.
            if (index >= itemCount) {
                return@requestIO
            }
            if (end) {
                doTranslate(asr, translate, index)
            } else {
                getItem(index).asr = asr
                dialogueViewModel.runMain {
                    notifyItemChanged(index)
                }
                LogUtil.d(
                    "DialogueAdapter",
                    "notifyItemChanged  index $index"
                )
            }
            dialogueViewModel.cancelPlayTTS()
        }
    }

    /**
     * Applies an already-computed translation rather than calling a translator; asr is only
     * logged. An empty translation changes nothing and sends no notification.
     */
    private fun doTranslate(
        asr: String,
        translateText: String,
        index: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(
                "DialogueContainer",
                "doTranslate asr## $asr translateText## $translateText"
            )
            val item = getItem(index)
            val hasTranslation = translateText.isNotEmpty()
            LogUtil.d(
                "DialogueContainer",
                "doTranslate $hasTranslation item $item"
            )
            if (hasTranslation) {
                item.translate = translateText
                item.isTranslate = true
                LogUtil.d(
                    "DialogueContainer",
                    " send DIALOGUE_ITEM_TRANSLATE_END"
                )
                // The translate-end notification is sent before the row is rebound on Main.
                NotifyUtil.getInstance().send(Notifys.DIALOGUE_ITEM_TRANSLATE_END)
                withContext(Dispatchers.Main) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Item ids are just positions, so an id follows the slot and not the Dialogue it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position. This
     * keeps the constraint changes made for English rows from carrying over to other rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
