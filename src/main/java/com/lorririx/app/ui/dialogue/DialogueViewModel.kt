/*
 * Runs a dialogue recording screen. The two language click commands check the network and the
 * Bluetooth link, and then clickRecord switches the ASR language and either starts, pauses or
 * continues recording through repository. It creates one FileBean on first use and reuses it
 * afterwards. Numeric notifications from NotifyUtil arrive in call, which turns them into
 * recordStatus updates, error events, toasts and a delayed back press when transcription ends.
 * firstStartRecord, uc.startRecordLanguage and uc.recordStatus are the shared state that decides
 * which recording action a click takes, and TTS playback is cancelled before recording and in
 * onStop.
 */
package com.lorririx.app.ui.dialogue

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableField

import com.lorririx.app.bean.FileBean
import com.lorririx.app.utils.TimeUtil
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.tts.TTSPlay

import java.io.File
import java.util.Locale

class DialogueViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {

    companion object {
        private const val TAG = "DialogueViewModel"
    }

    var bean: FileBean? = null

    var fromLanguage = ObservableString(Locale.SIMPLIFIED_CHINESE.language)//识别语言
    var stopErrorCount: Int = 0


    //是否第一次开始录音
    var firstStartRecord: Boolean = true

    var status = ObservableField(false)

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    private val MSG_CLICK = 8888

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TTSPlay.cancel()
    }

    override fun onDestory() {
        super.onDestory()
        NotifyUtil.getInstance().unRegister(this)
    }

    override fun leftIconOnClick() {
        backPress(1)
    }

    fun cancelPlayTTS() {
        if (TTSPlay.isPlay()) {
            TTSPlay.cancel()
        }
    }


    fun playTTS(string: String, animationDrawable: AnimationDrawable) {
        if (string.isEmpty()) {
            LogUtil.d(TAG,"playTTS isEmpty")
            return
        }
        LogUtil.d(TAG,"TTS isPlay")
        TTSPlay.cancel()
        TTSPlay.playTTS(string, animationDrawable)
    }

    class UIChangeObservable {
        val startRecordLanguage = SingleLiveData<String>()
        val recordStatus = SingleLiveData<Boolean>()
        val start = SingleLiveData<Void>()
        val stop = SingleLiveData<Void>()
        val transcribeError = SingleLiveData<Void>()
        val crcError = SingleLiveData<Void>()
        val updateLastUI = SingleLiveData<Void>()
        val endTranslate = SingleLiveData<Void>()
    }

    var uc = UIChangeObservable()

    init {
        // Registering here lets call receive notifications from construction on, and onDestory
        // removes the registration.
        NotifyUtil.getInstance().register(this)
    }

    public val startZhClick = BindingCommand<Void>(BindingAction {

        // Both checks run before clickRecord, so no recording state changes while the device is
        // offline or Bluetooth is disconnected.
        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络异常，请检查网络")
            return@BindingAction
        }

        if (!repository.isConnect()) {
            toast("蓝牙已断开，您可以手动重连或等待重连")
            return@BindingAction
        }
        clickRecord(Locale.SIMPLIFIED_CHINESE.language)
    })
    public val startEnClick = BindingCommand<Void>(BindingAction {

        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络异常，请检查网络")
            return@BindingAction
        }
        if (!repository.isConnect()) {
            toast("蓝牙已断开，您可以手动重连或等待重连")
            return@BindingAction
        }
        clickRecord(Locale.ENGLISH.language)
    })
    var stopClick = BindingCommand<Void>(BindingAction {
        LogUtil.d(TAG, "stopClick!!!")
        // A non-null language, even the empty string left by a pause, means a recording has
        // already begun, so later clicks go through pause or continue instead of startRecord.
        if (uc.startRecordLanguage.value != null) {
            //不是第一次录音
            firstStartRecord = false
        }
        stopRecord()
    })

    /**
     * Acts as a toggle. For example, a first click with "en" calls startRecord(bean, "en"). A
     * click after notification 54 has set recordStatus to true pauses and clears the language to
     * "". A click after 50 has set it to false continues. changeLanguage runs on every path,
     * including the pause path.
     */
    internal fun clickRecord(language: String) {
        if (repository.currentUser == null) {
            return
        }
        // Drops a pending endTranslate post from notification 48 so it does not fire after a new
        // record click.
        mHandler.removeCallbacks(notifyPlayRunnable)
        TTSPlay.cancel()
        uc.startRecordLanguage.value = language

        // The file is created once and then reused for every later start, pause and continue.
        if (bean == null) {
            bean = initDialogueFile()
        }
        changeLanguage(language)

        if (firstStartRecord) {
            LogUtil.d(TAG, "startRecord")
            repository.startRecord(bean!!, language)
            firstStartRecord = false
        } else {
            TTSPlay.cancel()
            if (uc.recordStatus.value == true) {
                LogUtil.d(TAG, "pauseRecord")
                repository.pauseRecord()
                //录音暂停，清掉值
                uc.startRecordLanguage.value = ""
            } else {
                LogUtil.d(TAG, "continueRecord")
                repository.continueRecord()
            }
        }

    }

    /**
     * ASR语言切换
     */
    private fun changeLanguage(language: String) {
        repository.changeAsrLanguage(language)
    }

    /**
     * 初始化对话文件
     */
    private fun initDialogueFile(): FileBean {
        // Fails with a NullPointerException if there is no device, no user or no external audio
        // directory. translate is set twice, and it ends up true.
        val bean = FileBean()
        bean.type = 3
        bean.translate = false
        bean.createTime = System.currentTimeMillis()
        bean.modifyTime = System.currentTimeMillis()
        // The name is the formatted creation time, "_", and the type's text.
        bean.name = TimeUtil.getTime2(bean.createTime) + "_" + bean.typeText
        bean.deviceUdid = String(repository.deviceBean!!.mac, Charsets.UTF_8)
        bean.userId = repository.currentUser!!.passportId.toString()
        bean.recordStartTime = System.currentTimeMillis()
        val ap = getApplication<Application>().getExternalFilesDir("audio")
        // The audio file is named after the current time in milliseconds and created empty if it
        // is not already there; createNewFile can throw an IOException.
        val filePath = ap!!.absolutePath + "/" + System.currentTimeMillis() + ".mp3"
        val file = File(filePath)
        if (!file.exists()) {
            file.createNewFile()
        }
        bean.filePath = file.absolutePath
        bean.translate = true
        return bean
    }


    fun stopRecord() {
        repository.stopRecord()
    }


    override fun call(notifyId: Int) {
        // The whole dispatch runs inside request, and recordStatus writes are wrapped in runMain.
        request {
            when (notifyId) {
                30 -> {
                }
                38,
                53 -> {
                    // If a language is active, clickRecord is called again with it. Since
                    // firstStartRecord is false by then, this pauses or continues depending on
                    // recordStatus. The toast is shown either way.
                    uc.startRecordLanguage.value?.takeIf { it.isNotEmpty() }?.let {
                        clickRecord(it)
                        uc.updateLastUI.call()
                    }
                    runMain {
                        toast("网络异常，请检查网络")
                    }
                }

                32 -> {
                    uc.transcribeError.call()
                }
                33 -> {
                    uc.crcError.call()
                }
                // 云端超时
                57 -> {
                    uc.startRecordLanguage.value?.takeIf { it.isNotEmpty() }?.let {
                        clickRecord(it)
                        uc.updateLastUI.call()
                    }
                    runMain {
                        toast("无录音数据，云端已超时!")
                    }
                }
                // Notifications 50 and 51 set recordStatus to false and 54 and 55 set it to true,
                // which is the flag clickRecord reads to choose between pause and continue.
                50 -> {
                    runMain {
                        uc.recordStatus.value = false
                    }
                    LogUtil.d(TAG, "PAUSE_RECORD_REPLAY_SUCCESS ")
                }
                51 -> {
                    runMain {
                        uc.recordStatus.value = false
                    }
                    LogUtil.d(TAG, "STOP_RECORD_REPLAY_SUCCESS ")
                }
                54 -> {
                    runMain {
                        uc.recordStatus.value = true
                    }
                    LogUtil.d(TAG, "START_RECORD_REPLAY_SUCCESS ")
                }
                55 -> {
                    runMain {
                        uc.recordStatus.value = true
                    }
                    LogUtil.d(TAG, "CONTINUE_RECORD_REPLAY_SUCCESS ")
                }
                34 -> {
                    LogUtil.d(TAG, "TRANSCRIBE_OVER")
                    //录音结束
                    delay({
                        // Runs 500 ms after the transcription-over notification.
                        dismissProgress()
                        backPress(1)
                    }, 500L)

                }
                // 单条翻译结束
                48 -> {
                    // Posting with no delay still queues the work on mHandler, so clickRecord can
                    // cancel it with removeCallbacks until it runs.
                    mHandler.postDelayed(notifyPlayRunnable, 0L)
                }
            }
        }
    }

    private val notifyPlayRunnable = Runnable {
        // Runs on mHandler's looper thread and signals the UI that one translated item has
        // finished.
        uc.endTranslate.call()
        LogUtil.d(TAG, "DIALOGUE_ITEM_TRANSLATE_END ")
    }

}
