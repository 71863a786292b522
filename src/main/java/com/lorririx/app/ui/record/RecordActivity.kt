/*
 * Screen that drives a recording session from RecordViewModel. Events the view model posts in its
 * uc holder are observed in initData and mapped to the drawing view, the scrolling transcript text
 * and dialogs. An observable enable flag toggles the three control buttons together. The flag's
 * callback is registered in initData and removed in onDestroy. onResume reloads the transcript
 * from the view model's file, which must be non-null by then.
 */
package com.lorririx.app.ui.record

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.clj.fastble.utils.HexUtil
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.config.Constants
import com.lorririx.app.databinding.ActivityRecordBinding
import com.lorririx.app.databinding.DialogLanguageBinding
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordActivity : BaseActivity<ActivityRecordBinding, RecordViewModel>() {

    override fun initLayoutId() = R.layout.activity_record

    /**
     * Can fire on whatever thread changes enableBtn, so it goes through delayEnableBtn, which
     * applies the change on the main thread.
     */
    private val enableBtnCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            delayEnableBtn(viewModel!!.uc.enableBtn.get())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so text gathered while the screen was in the background appears on
        // return.
        viewModel!!.content.set(viewModel!!.file.get()!!.allTransContent)
        delayEnableBtn(viewModel!!.uc.enableBtn.get())
    }

    override fun initData() {
        super.initData()
        // Lets the TextView scroll its own overflowing content.
        binding!!.transTextPcm.movementMethod = ScrollingMovementMethod.getInstance()
        viewModel!!.uc.enableBtn.addOnPropertyChangedCallback(enableBtnCallback)
        viewModel!!.uc.language.observe(this) { showLanguage() }
        viewModel!!.uc.stop.observe(this) { binding!!.draw.stop() }
        // A pause re-initialises the drawing view with the current file rather than stopping it.
        viewModel!!.uc.pause.observe(this) { binding!!.draw.init(viewModel!!.file.get()!!) }
        viewModel!!.uc.scrollEnd.observe(this) { binding!!.scrollTransText.fullScroll(View.FOCUS_DOWN) }
        viewModel!!.uc.transcribeError.observe(this) {
            SDialog.Builder(this@RecordActivity)
                .setTitle("写入文件报错了")
                .setMessage("当前crc为： ${viewModel!!.file.get()!!.recordDuration}")
                .setStyle(SDialog.DialogStyle.center)
                .create()
                .show()
        }
        viewModel!!.uc.crcError.observe(this) {
            SDialog.Builder(this@RecordActivity)
                .setTitle("Crc报错了")
                .setMessage(HexUtil.encodeHexStr(Constants.arr))
                .setStyle(SDialog.DialogStyle.center)
                .create()
                .show()
        }
        viewModel!!.uc.start.observe(this) { binding!!.draw.start(viewModel!!.file.get()!!) }
        binding!!.draw.setScrollView(binding!!.scroll)
    }

    /**
     * Starts on IO, then switches straight to Main, because views may only be changed on the main
     * thread.
     */
    private fun delayEnableBtn(enable: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                LogUtil.d("RecordActivity", "delayEnableBtn $enable")
                // All three buttons always share the same enabled state; a layout without one of
                // these ids throws here.
                findViewById<View>(R.id.record)!!.isEnabled = enable
                findViewById<View>(R.id.startBtn)!!.isEnabled = enable
                findViewById<View>(R.id.pauseBtn)!!.isEnabled = enable
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super so the view model's flag no longer references this activity.
        viewModel!!.uc.enableBtn.removeOnPropertyChangedCallback(enableBtnCallback)
        super.onDestroy()
        binding!!.draw.stop()
    }

    /**
     * Picks are held in a local ObservableInt and copied to the view model only on OK. Cancel
     * discards them. tvCn sets 0 and tvEn sets 1.
     */
    private fun showLanguage() {
        val dialogBinding: DialogLanguageBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_language,
            null,
            false
        )
        val dialog = SDialog.Builder(this@RecordActivity)
            .setContentView(dialogBinding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        dialog.show()
        val selectedLanguage = ObservableInt()
        selectedLanguage.set(viewModel!!.language.get())
        dialogBinding.language = selectedLanguage
        dialogBinding.tvOk.setOnClickListener {
            viewModel!!.language.set(selectedLanguage.get())
            // Value 0 gives the first label; any other value gives the second.
            viewModel!!.setRightText(if (selectedLanguage.get() == 0) "中文" else "英文")
            dialog.dismiss()
        }
        dialogBinding.tvCn.setOnClickListener { selectedLanguage.set(0) }
        dialogBinding.tvEn.setOnClickListener { selectedLanguage.set(1) }
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Tells the base class which view model class to create.
     */
    override fun initViewModel() = RecordViewModel::class.java
}
