/*
 * Runs a record-and-transcribe screen: the start, pause and stop commands check the network, the
 * device link and the login, then create or resume a FileBean recording through the repository and
 * show progress. Device replies arrive later through call(notifyId). That handler updates
 * recordStatus, fires the one-shot events in uc, starts or stops BackGroundService through
 * keepAlive, and calls enableBtn to unlock the buttons. initStream runs from init and again on the
 * start reply. It either shares a fresh FileBean with repository.recordFile or restores a
 * recording in progress with its language, status and saved transcript.
 */
package com.lorririx.app.ui.record

import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.app.R
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.service.BackGroundService
import com.lorririx.app.utils.FileUtils
import com.lorririx.app.utils.TimeUtil
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.delay
import java.io.File

class RecordViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    //1:开始录音  0:停止/暂停录音
    val recordStatus = ObservableInt(0)

    //录音语言  0:中文  1:英文
    val language = ObservableInt(0)

    //录音文件信息
    var file = ObservableField<FileBean>()

    //转写的文字内容
    var content = ObservableString()

    //界面变化通知
    var uc: UIChangeObservable = UIChangeObservable()

    // 开始录音
    var startClick = BindingCommand<Void>(object : BindingAction {
        // The guards run in a fixed order: network first, then the Bluetooth link, then the login.
        // Only the first two show a toast, and a missing user returns silently.
        override fun call() {
            if (!AppUtil.isNetworkConnected(application)) {
                toast("网络异常，请检查网络")
                return
            }
            if (!repository.isConnect) {
                toast("蓝牙已断开，您可以手动重连或等待重连")
                return
            }

            //没有登录
            if (repository.currentUser == null) {
                return
            }

            // The non-null assertion relies on initStream, which sets file in both of its branches
            // before any click can happen.
            val bean = file.get()!!
            showProgress("正在开启录音...")
            // A createTime of 0 marks a bean that was never started, so it is filled in and
            // registered. Any other value means a paused recording, which is resumed instead.
            if (bean.createTime == 0L) {
                bean.type = 0
                bean.isTranslate = true
                bean.createTime = System.currentTimeMillis()
                bean.modifyTime = System.currentTimeMillis()
                // The name is the formatted creation time, then "_", then typeText.
                bean.name = TimeUtil.getTime2(bean.createTime) + "_" + bean.typeText
                // The device id is built from the device's mac bytes using the platform's default
                // charset.
                bean.deviceUdid = String(repository.deviceBean!!.mac)
                bean.userId = repository.currentUser!!.passportId.toString()
                bean.recordStartTime = System.currentTimeMillis()
                // The audio file is named by the current epoch milliseconds and placed in the
                // app-specific "audio" directory.
                val audioFile = File(application.getExternalFilesDir("audio")!!.absolutePath + "/" + System.currentTimeMillis() + ".mp3")
                if (!audioFile.exists()) {
                    audioFile.createNewFile()
                }
                // Language index 0 maps to "cn" and every other index maps to "en". initStream
                // reverses this mapping when it restores a recording.
                bean.recordLanguage = if (language.get() == 0) "cn" else "en"
                bean.filePath = audioFile.absolutePath
                // recordType 1 is the value that initStream reads as "recording".
                bean.recordType = 1

                //插入数据库
                repository.insertFile(bean)

                // The bean is inserted before startRecord, so the stored row exists when recording
                // begins.
                repository.startRecord(bean, bean.recordLanguage!!)
            } else {
                //从暂停状态恢复录音
                repository.continueRecord()
            }
            // The buttons stay disabled until a reply reaches call(), which schedules enableBtn.
            uc.enableBtn.set(false)
            LogUtil.d("RecordViewModel", "按钮不可用")
            uc.start.call()
            // The status is set before the device confirms; replies 54 and 55 set it again.
            recordStatus.set(1)

        }
    })

    // 暂停录音
    var pauseClick = BindingCommand<Void>(object : BindingAction {
        // Pause has no guards. Network and cloud-timeout notifications also invoke it through
        // execute().
        override fun call() {
            showProgress("正在暂停录音...")
            uc.stop.call()
            recordStatus.set(0)
            repository.pauseRecord()
            uc.enableBtn.set(false)
            LogUtil.d("RecordViewModel", "按钮不可用")
        }
    })

    // 停止录音
    var stopClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // A fresh FileBean has no filePath until start fills one in, so stopping before any
            // start only shows a toast.
            if (file.get() == null || file.get()?.filePath == null) {
                toast("录音未开始!")
                return
            }
            uc.stop.call()
            recordStatus.set(0)
            showProgress("正在停止录音...")
            // The outcome of stopping arrives later as notification 51.
            stopRecord()
        }
    })

    /**
     * initStream needs the title to be set first and registers this object for notifications.
     */
    init {
        //标题
        setTitleText(MyApp.instance.getString(R.string.file_type_transcribe))

        initStream()
    }

    /**
     * 语言切换
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // The language cannot be changed while recordStatus is 1.
        if (recordStatus.get() == 1) return
        uc.language.call()
    }

    /**
     * 进页面重建之前的流
     */
    fun initStream() {
        val record = repository.recordFile
        LogUtil.d("RecordViewModel", "initStream 62 : ")

        // With no stored record, or one whose recordType is 0, a new empty bean is created. The
        // same object is put into both file and repository.recordFile.
        if (record == null || record.recordType == 0) {
            file.set(FileBean())
            repository.recordFile = file.get()!!
        } else {
            file.set(record)
            LogUtil.d("RecordViewModel", "initStream 73 :  " + record.recordLanguage)

            val language = record.recordLanguage
            // Any non-empty value other than "cn" selects English. A null or empty value leaves
            // the current language unchanged.
            if (language != null && language.isNotEmpty()) {
                if (language == "cn") {
                    this.language.set(0)
                } else {
                    this.language.set(1)
                }
            }
            //1:录音中 2:暂停中
            recordStatus.set(if (file.get()!!.recordType == 1) 1 else 0)
            if (recordStatus.get() == 1) {
                uc.start.call()
            } else if (file.get()!!.recordType == 2) {
                uc.pause.call()
            }
            // The saved transcript is read back from the file at contentPath.
            if (!TextUtils.isEmpty(file.get()!!.contentPath)) {
                val s = FileUtils.read(file.get()!!.contentPath)
                content.set(s)
            }
        }
        // Registration happens on every call, including the one made when reply 54 arrives.
        NotifyUtil.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The right-hand text is refreshed from the language each time the screen resumes.
        setRightText(if (language.get() == 0) "中文" else "英文")
    }

    override fun onDestory() {
        super.onDestory()
        NotifyUtil.getInstance().unRegister(this)
    }

    private fun stopRecord() {
        repository.stopRecord()
    }

    /**
     * 录音保活的前台服务（BackGroundService）：1 录音中，2 暂停；0 结束服务
     */
    private fun keepAlive(state: Int) {
        val intent = Intent(application, BackGroundService::class.java).putExtra("state", state)
        // Any non-zero state starts the service in the foreground, and state 0 stops it.
        if (state == 0) application.stopService(intent) else ContextCompat.startForegroundService(application, intent)
    }

    /**
     * 延迟 1.8s 再可用录音按钮
     */
    fun enableBtn() {
        // The delay runs in a coroutine from requestIO. After 1800 ms it re-enables the buttons
        // and hides the progress shown by the commands.
        requestIO {
            delay(1800)
            uc.enableBtn.set(true)
            dismissProgress()
        }
    }

    class UIChangeObservable {
        //可用录音按钮
        val enableBtn = ObservableBoolean(true)

        //语言切换
        val language = SingleLiveData<Void>()

        //开始录音
        val start = SingleLiveData<Void>()

        //停止录音
        val stop = SingleLiveData<Void>()

        //暂停录音
        val pause = SingleLiveData<Void>()

        //滑动到底部
        val scrollEnd = SingleLiveData<Void>()

        //转译错误
        val transcribeError = SingleLiveData<Void>()

        //校验错误
        val crcError = SingleLiveData<Void>()
    }

    var stopErrorCount = 0

    override fun call(notifyId: Int) {
        // All notification handling is wrapped in runMain.
        runMain {
            when (notifyId) {
                //设备连接发生变化
                1 -> {
                    val deviceBean = repository.deviceBean
                    // The device counts as disconnected if it is null, has no ble, or has
                    // connectStatus 0. In that case the service is stopped and the screen closes
                    // after 1000 ms.
                    if (deviceBean == null || deviceBean.ble == null || deviceBean.connectStatus == 0) {
                        //设备断开连接
                        keepAlive(0)
                        cancelDelay()
                        delay({
                            dismissProgress()
                            backPress()
                        }, 1000)
                    }
                }
                //开始录音
                54 -> {
                    LogUtil.d("RecordViewModel", "start record 收到回复")
                    // By this point repository.recordFile has recordType 1, so initStream takes
                    // the restore branch and fires uc.start.
                    initStream()
                    recordStatus.set(1)
                    keepAlive(1)
                    enableBtn()
                }
                //继续录音
                55 -> {
                    LogUtil.d("RecordViewModel", "continue record 收到回复")
                    runMain { uc.start.call() }
                    recordStatus.set(1)
                    keepAlive(1)
                    enableBtn()
                }
                //停止/暂停录音
                50, 51 -> {
                    LogUtil.d("RecordViewModel", "stop,pause record 收到回复")
                    runMain {
                        uc.stop.call()
                        recordStatus.set(0)
                    }
                    // Reply 50 leaves the service running in the paused state (2). Reply 51 stops
                    // the service (0).
                    keepAlive(if (notifyId == 50) 2 else 0)
                    enableBtn()
                }
                //更新转写内容
                30 -> {
                    runMain {
                        uc.scrollEnd.call()
                        // The transcript shown on screen is replaced with the bean's
                        // allTransContent. notifyChange then refreshes the bindings on file.
                        content.set(file.get()!!.allTransContent)
                        file.notifyChange()
                    }
                }
                //录音异常
                47 -> {
                    runMain { toast("录音异常，请重试") }
                }
                //转译错误
                32 -> {
                    uc.transcribeError.call()
                }
                //校验错误
                33 -> {
                    uc.crcError.call()
                }
                //延迟退出页面
                34 -> {
                    // This follows the same exit path as a disconnect: stop the service, then
                    // dismiss the progress and go back after 1000 ms.
                    keepAlive(0)
                    cancelDelay()
                    delay({
                        dismissProgress()
                        backPress()
                    }, 1000)
                }
                //网络异常
                38, 39 -> {
                    // A network error pauses the recording through the normal pause path, which
                    // shows progress and disables the buttons until a reply arrives.
                    pauseClick.execute()
                    runMain { toast("网络异常，请检查网络") }
                }
                //云端未收到录音数据
                57 -> {
                    pauseClick.execute()
                    runMain { toast("无录音数据，云端已超时!") }
                }
                //云端返回超时
                53 -> {
                    pauseClick.execute()
                    runMain { toast("云端返回超时，已暂停.") }
                }
            }
        }
    }

}
