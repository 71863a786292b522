/*
 * Shows speech-recognition text and its translation in two panes, driven by events that
 * TranslateActivity observes on the view model's uc container. Observers map start, pause, stop,
 * scroll and new-text events to the draw view, the scroll views and the text fields, and the
 * enableBtn field toggles three buttons. Language picks go the other way: a ChoiceDialog writes a
 * map into choiceObservable, and its callback copies the chosen locale into the view model's
 * language fields.
 */
package com.lorririx.app.ui.translate

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityTranslateBinding
import com.lorririx.app.databinding.DialogLanguageBinding
import com.lorririx.app.view.ChoiceDialog
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateActivity : BaseActivity<ActivityTranslateBinding, TranslateViewModel>() {
    override fun initLayoutId() = R.layout.activity_translate

    /**
     * Shared by both language dialogs. The callback below reads key 0 as the source language and
     * key 1 as the target, and ignores any other key.
     */
    val choiceObservable = ObservableField<Map<Int, Locale>>()

    override fun onResume() {
        super.onResume()
        // Re-enables the record, start and pause buttons each time the activity returns to the
        // foreground.
        delayEnableBtn(true)
    }

    companion object {
        private const val TAG = "TranslateActivity"
    }

    /**
     * A single span object serves both text fields, and each Spannable places it on its own.
     */
    private val color = ForegroundColorSpan(Color.parseColor("#FF595A"));
    /**
     * Replaces the whole content of each pane, then highlights from that pane's index to its end.
     */
    private fun updateAsrText(text: TranslateText) {
        viewModel!!.request {
            binding?.transAsrText?.editableText?.apply {
                replace(0, length, text.asr)
                high(this, text.indexAsr)
            }

            binding?.translateText?.editableText?.apply {
                replace(0, length, text.translate)
                high(this, text.indexTranslate)
            }
        }
    }

    private fun high(editable: Editable, indexVariable: Int) {
        LogUtil.d(TAG, "indexVariable $indexVariable")
        // Example: with a length of 20 and an index of 12, characters 12 to 19 are highlighted.
        // EXCLUSIVE_INCLUSIVE means text later typed or appended at the end is highlighted too. An
        // index below 0 or past the length makes setSpan throw.
        editable.setSpan(color, indexVariable, editable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    private fun delayEnableBtn(enable: Boolean) {
        viewModel!!.request {
            LogUtil.d("RecordActivity", "delayEnableBtn $enable")
            // The non-null assertions throw if any of these three ids is missing from the layout.
            findViewById<View>(R.id.record)!!.isEnabled = enable
            findViewById<View>(R.id.startTranslateBtn)!!.isEnabled = enable
            findViewById<View>(R.id.pauseTranslateBtn)!!.isEnabled = enable
        }
    }

    override fun initData() {
        super.initData()
        viewModel!!.uc.apply {

            scrollEnd.observe(this@TranslateActivity, Observer {
                // Keeps the newest text visible in both panes.
                binding!!.scrollTranslate.fullScroll(View.FOCUS_DOWN);
                binding!!.scrollAsrText.fullScroll(View.FOCUS_DOWN);
            })

            enableBtn.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    viewModel!!.apply {
                        // Runs on every change to enableBtn and applies its current value to the
                        // three buttons.
                        delayEnableBtn(uc.enableBtn.get())
                    }
                }
            })

            asrAndTranslateObservable.observe(this@TranslateActivity, Observer {
                LogUtil.d(TAG, "收到数据 $it")
                // A null payload throws here.
                updateAsrText(it!!)
            })

            stop.observe(this@TranslateActivity, Observer {
                binding!!.draw.stop()
            })

            pause.observe(this@TranslateActivity, Observer {
                // Throws if the file is null.
                binding!!.draw.init(viewModel!!.file.get()!!)
            })

            start.observe(this@TranslateActivity, Observer {
                // Once recording starts, the language selectors stop responding to taps.
                findViewById<View>(R.id.choiceToLanguage)!!.isClickable = false
                findViewById<View>(R.id.choiceFromLanguage)!!.isClickable = false
                binding!!.draw.start(viewModel!!.file.get()!!)
                // Keep the record button disabled for two seconds after starting
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        binding?.record?.isEnabled = false
                    }
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        binding?.record?.isEnabled = true
                    }
                }

            })

            toLanguageObservable.observe(this@TranslateActivity, Observer {
                // The second argument is the key the dialog is expected to use in the map, and the
                // callback below reads it.
                ChoiceDialog(this@TranslateActivity, 1, choiceObservable).show()
            })

            fromLanguageObservable.observe(this@TranslateActivity, Observer {
                ChoiceDialog(this@TranslateActivity, 0, choiceObservable).show()
            })

            choiceObservable.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    choiceObservable.get()?.apply {
                        // Every entry in the map is applied, so a map holding both keys updates
                        // the source and the target in one pass.
                        forEach {
                            when (it.key) {
                                0 -> {
                                    viewModel!!.apply {
                                        fromLanguage.set(it.value.language)
                                        displayFromLanguage.set(it.value.displayLanguage)
                                    }
                                }
                                1 -> {
                                    viewModel!!.apply {
                                        // A locale whose country is "TW" gets a fixed code and
                                        // label. Any other locale, for example Locale("en"), uses
                                        // its language code "en" and its display name in the
                                        // device's default locale.
                                        if (it.value.country == "TW") {
                                            toLanguage.set("cht")
                                            displayToLanguage.set("中文繁体")
                                        } else {
                                            toLanguage.set(it.value.language)
                                            displayToLanguage.set(it.value.displayLanguage)
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showLanguage() {
        // Inflates the language dialog without a parent. Its cancel button only dismisses the
        // dialog.
        val binding = DataBindingUtil.inflate<DialogLanguageBinding>(
            layoutInflater,
            R.layout.dialog_language, null, false
        )
        val dialog: SDialog =
            SDialog.Builder(this).setContentView(binding.root).setStyle(SDialog.DialogStyle.empty).create()
        dialog.show()
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun initViewModel() = TranslateViewModel::class.java
}
