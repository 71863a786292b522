/*
 * ViewModel for a live recording-and-translation screen. Click commands call the repository and
 * update recordStatus and the UI events straight away. The device's replies then come back as
 * notify ids through call(), which confirms the status, starts, updates or stops the foreground
 * keep-alive service, and re-enables the buttons. Recognised and translated text arrives through
 * onText and is posted to the view. initStream must run before any click, since it fills file and
 * registers this object for text callbacks and notifications.
 */
package com.lorririx.app.ui.translate

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.ble.AsrTranslateTextCallBack
import com.lorririx.app.service.TranslateService
import com.lorririx.app.utils.TimeUtil
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * 实时翻译ViewModel
 */
class TranslateViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener, AsrTranslateTextCallBack {

    companion object {
        private const val TAG = "TranslateViewModel"
    }

    var stopErrorCount = 0
    private val translateText = TranslateText()
    /**
     * 1 while recording and 0 otherwise. The click handlers set it at once, and the matching reply
     * in call() sets it again.
     */
    private val recordStatus = ObservableInt(0)

    //用户选择的语言，翻译源语言和目标语言
    var fromLanguage = ObservableString(Locale.SIMPLIFIED_CHINESE.language)
    var toLanguage = ObservableString(Locale.ENGLISH.language)

    //源语言和目标语言的文本显示
    var displayFromLanguage = ObservableString(Locale.SIMPLIFIED_CHINESE.displayLanguage)
    var displayToLanguage = ObservableString(Locale.ENGLISH.displayLanguage)
    /**
     * The record being made. A createTime of 0 marks a record that has never started, and
     * startClick uses this to choose between creating a new record and continuing the current one.
     */
    var file: ObservableField<FileBean> = ObservableField()

    //UI变化观察者
    var uc: UIChangeObservable = UIChangeObservable()

    //翻译源语言选择：点击事件
    val choiceAsrLanguage = BindingCommand<Void?>({
        // Only raises an event for the view to show a picker. fromLanguage itself is not changed
        // here.
        uc.fromLanguageObservable.call()
    })
    //翻译目标语言选择：点击事件
    val choiceTranslateLanguage = BindingCommand<Void?>({
        uc.toLanguageObservable.call()
    })

    init {
        initStream()
    }

    /**
     * A new TranslateText instance is built and posted on every callback, so an observer always
     * sees the text and indexes of a single callback. postValue allows this to be called off the
     * main thread.
     */
    override fun onText(asr: String, indexAsr: Int, translate: String, indexTranslate: Int) {
        val text = TranslateText()
        text.asr = asr
        text.indexAsr = indexAsr
        text.translate = translate
        text.indexTranslate = indexTranslate
        uc.asrAndTranslateObservable.postValue(text)
    }

    fun getRecordStatus() = recordStatus
    /**
     * The translate callback is removed before pausing, so no text arrives while paused. The
     * continue branch of startClick registers it again.
     */
    var pauseClick = BindingCommand<Void>({
        showProgress("正在暂停录音...")
        uc.stop.call()
        recordStatus.set(0)
        repository.unRegTranslateCallBack()
        repository.pauseRecord()
    })
    /**
     * Any failed guard returns before the buttons are disabled. A missing user returns silently,
     * with no toast.
     */
    var startClick = BindingCommand<Void>({
        //如果手机端手机无法连接网络的情况，录音无法开始
        if (!AppUtil.isNetworkConnected(getApplication())) {
            toast("网络异常，请检查网络")
            return@BindingCommand
        }
        //如果设备端蓝牙 未连接，提示用户连接蓝牙
        if (!repository.isConnect()) {
            toast("蓝牙已断开，您可以手动重连或等待重连")
            return@BindingCommand
        }
        if (repository.currentUser == null) {
            return@BindingCommand
        }
        // Never null at this point, because initStream always sets file.
        val f = file.get()!!
        uc.enableBtn.set(false)
        showProgress("正在开启录音...")
        // Example: on the first tap createTime is 0, so a new record is filled in, inserted and
        // started. After a pause createTime is non-zero, so the same tap continues the record
        // instead.
        if (f.createTime == 0L) {
            f.type = 2
            f.translate = false
            f.createTime = System.currentTimeMillis()
            f.modifyTime = System.currentTimeMillis()
            f.name = TimeUtil.getTime2(f.createTime) + "_" + f.typeText
            f.deviceUdid = String(repository.deviceBean!!.mac, Charsets.UTF_8)
            f.userId = repository.currentUser!!.passportId.toString()
            f.recordStartTime = System.currentTimeMillis()
            // Creates an empty mp3 in the app's external "audio" directory, named after the
            // current milliseconds. Its path is stored in filePath below.
            val path = application.getExternalFilesDir("audio")!!.absolutePath + '/' + System.currentTimeMillis() + ".mp3"
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            f.fromLanguage = fromLanguage.get()!!
            f.toLanguage = toLanguage.get()!!
            f.recordLanguage = fromLanguage.get()!!
            f.filePath = file.absolutePath
            // Overrides the false set a few lines earlier, so a saved new record always has
            // translate = true.
            f.translate = true
            f.recordType = 1
            // The record is inserted into the repository before recording starts on it.
            repository.insertFile(f)
            val recordLanguage = f.recordLanguage
            repository.startRecord(f, recordLanguage!!)
            LogUtil.d(TAG, " fromLanguage ${f.fromLanguage}  toLanguage ${f.toLanguage}")
        } else {
            repository.regTranslateCallBack(this)
            repository.continueRecord()
        }
        uc.start.call()
        recordStatus.set(1)
    })
    var stopClick = BindingCommand<Void>({
        // filePath is only set by the new-record branch of startClick. A null value means
        // recording never started.
        if (file.get() == null || file.get()?.filePath == null) {
            //未开始录音，点击停止录音时提示用户
            toast("录音未开始!")
            return@BindingCommand
        }
        uc.enableBtn.set(false)
        uc.stop.call()
        recordStatus.set(0)
        showProgress("正在停止录音...")
        stopRecord()
    })

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        recordStatus.get()
    }

    /**
     * With no repository record, or recordType 0, a fresh type-2 FileBean is used. Otherwise the
     * existing record is restored: recordType 1 sets status 1 and fires start, and 2 fires pause.
     * The callback and listener registrations below run on every call, including the rerun on
     * reply 54.
     */
    internal fun initStream() {
        val f = repository.recordFile
        LogUtil.d(TAG, "initStream 62\t: ")
        if (null == f || f.recordType == 0) {
            val bean = FileBean().apply {
                type = 2
            }
            file.set(bean)
        } else {
            LogUtil.d(TAG, "initStream 73\t: ")
            file.set(f)
            recordStatus.set(if (file.get()!!.recordType == 1) 1 else 0)
            if (recordStatus.get() == 1)
                uc.start.call()
            else if (file.get()!!.recordType == 2)
                uc.pause.call()
        }
        repository.regTranslateCallBack(this)
        NotifyUtil.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Asks the repository for translate text every time the screen resumes.
        repository.requestTranslateText()
    }

    override fun onDestory() {
        super.onDestory()
        NotifyUtil.getInstance().unRegister(this)
    }

    private fun stopRecord() {
        repository.unRegTranslateCallBack()
        repository.stopRecord()
    }

    /**
     * 录音保活的前台服务（TranslateService）：1 录音中，2 暂停；0 结束服务
     */
    private fun keepAlive(state: Int) {
        // State 0 stops the service. Any other state is passed in the "state" extra through
        // startForegroundService, whether or not the service is already running.
        val intent = Intent(application, TranslateService::class.java).putExtra("state", state)
        if (state == 0) application.stopService(intent) else ContextCompat.startForegroundService(application, intent)
    }

    /**
     * Runs on an IO coroutine and waits 1800 ms before re-enabling the buttons and closing the
     * progress dialog. After each start, continue, pause or stop reply, the buttons therefore stay
     * disabled for about 1.8 s.
     */
    internal fun enableBtn() {
        requestIO {
            delay(1800)
            uc.enableBtn.set(true)
            dismissProgress()
        }
    }

    /**
     * Every id is handled on the main thread. Ids not listed here are ignored.
     */
    override fun call(notifyId: Int) {
        runMain {
            when (notifyId) {
                // Runs the same path as the user tapping pause, then shows a toast.
                57 -> runMain {
                    pauseClick.execute()
                    toast("无录音数据，云端已超时!")
                }
                //暂停或停止录音有回复则取消动画
                50, 51 -> {
                    LogUtil.d(TAG, "stop,pause record 收到回复")
                    recordStatus.set(0)
                    keepAlive(if (notifyId == 50) 2 else 0)
                    enableBtn()
                }
                54 -> {
                    LogUtil.d(TAG, "start record 收到回复")
                    // Rerun so that file picks up the repository's current record after a start.
                    initStream()
                    recordStatus.set(1)
                    keepAlive(1)
                    enableBtn()
                }
                55 -> {
                    LogUtil.d(TAG, "continue record 收到回复")
                    recordStatus.set(1)
                    keepAlive(1)
                    enableBtn()
                }
                //无网时，友好提示用户
                38, 39 -> runMain {
                    toast("网络异常，请检查网络")
                }
                53 -> runMain {
                    pauseClick.execute()
                    toast("云端返回超时，已暂停.")
                }
                1 -> {
                    val bean = repository.deviceBean
                    // The screen closes only when the device has no ble or its connectStatus is 0.
                    // cancelDelay stops repeated notifications from queueing more than one pending
                    // close.
                    if (bean?.ble == null || bean.connectStatus == 0) {
                        //蓝牙未连接，延迟关闭页面
                        keepAlive(0)
                        cancelDelay()
                        delay({
                            dismissProgress()
                            backPress()
                        }, 1000)
                    }
                }
                // Closes the screen after 1 s without checking the connection, unlike id 1.
                34 -> {
                    keepAlive(0)
                    cancelDelay()
                    delay({
                        dismissProgress()
                        backPress()
                    }, 1000)
                }
                30 -> runMain {
                    uc.scrollEnd.call()
                    // Forces every binding on file to refresh, even though the FileBean reference
                    // is unchanged.
                    file.notifyChange()
                }
                32 -> {
                    uc.transcribeError.call()
                }
                33 -> {
                    uc.crcError.call()
                }
                47 -> runMain {
                    toast("录音异常，请重试")
                }
            }
        }
    }

    //UI发生改变时，观察者监听
    class UIChangeObservable {
        /**
         * Receives one separate TranslateText per onText callback.
         */
        val asrAndTranslateObservable = SingleLiveData<TranslateText>()

        val toLanguageObservable = SingleLiveData<Void>()
        val fromLanguageObservable = SingleLiveData<Void>()
        /**
         * Set to false when start or stop is clicked, and back to true only by enableBtn().
         */
        val enableBtn = ObservableBoolean(true)

        val translateObservable = SingleLiveData<String>()
        val start = SingleLiveData<Void>()
        val stop = SingleLiveData<Void>()
        val pause = SingleLiveData<Void>()
        val scrollEnd = SingleLiveData<Void>()
        val transcribeError = SingleLiveData<Void>()
        val crcError = SingleLiveData<Void>()
    }
}
