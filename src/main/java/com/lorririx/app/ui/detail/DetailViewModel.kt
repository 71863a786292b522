/*
 * A view model for a recording's detail screen that keeps one FileBean and shows it either as
 * per-segment items or as a single text, plus a summary read from a file. The selected tab (0
 * original text, 1 summary, 2 mind map) and the bean's state are turned by checkShowType into one
 * SHOW_* constant. One-shot events in uc tell the view what to do. upFile fills taskId and md5,
 * which upTranslate later sends with the transcription request. Transcription and summary results
 * come back through NotifyUtil into call(), which reloads data and recomputes showType.
 */
package com.lorririx.app.ui.detail

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.alibaba.fastjson.JSONObject
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.WrtBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.ui.test.PCMAudioTransUtils
import com.lorririx.app.ui.vip.VipActivity
import com.lorririx.app.utils.FileUtils
import com.lorririx.app.utils.SystemUtils
import com.lorririx.app.utils.TimeUtil
import com.lorririx.app.view.ToolbarViewModel
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.bean.SingleLiveData
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.net.ProgressRequestBody
import com.lorririx.lib.net.UploadCallbacks
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.server.bean.response.AiModelList
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Listens on NotifyUtil from construction on. Summary results arrive as ids 80 and 81, and
 * transcriptions as 35 (failed) and 36 (finished), all handled in call().
 */
class DetailViewModel : ToolbarViewModel(), NotifyUtil.OnObserverableListener {
    /**
     * One-shot events observed by the view; play and seek carry an int, the others carry no data.
     */
    class UIChangeObservable {
        val upload = SingleLiveData<Void>()
        val translate = SingleLiveData<Void>()
        val speed = SingleLiveData<Void>()
        val share = SingleLiveData<Void>()
        val play = SingleLiveData<Int>()
        val seek = SingleLiveData<Int>()
        val save = SingleLiveData<Void>()
        val summarize = SingleLiveData<Void>()
        val summarizeSnapshot = SingleLiveData<Void>()
        val mind = SingleLiveData<Void>()
        val mindSnapshot = SingleLiveData<Void>()
        val goAiSummarize = SingleLiveData<Void>()
        val dismissAiTypeDialog = SingleLiveData<Void>()
        val more = SingleLiveData<Void>()
        val showType = SingleLiveData<Void>()
    }

    /**
     * The file on display; nearly every method reads it with bean.get()!!, so it must be set
     * before notifyFile or any click handler runs.
     */
    val bean = ObservableField<FileBean>()
    /**
     * Filled only for speaker-separated files, one item per transcription result;
     * generateSummarize reads it to build speaker-labelled text.
     */
    var datas = ObservableField<List<DetailItemViewModel>>()
    var res = intArrayOf(6, R.layout.item_detail)
    val aiTypeDatas = ObservableArrayList<AiTypeItemViewModel>()
    val aiTypeRes = intArrayOf(6, R.layout.item_ai_type)
    val selectAiType = ObservableField<AiTypeItemViewModel>()
    val aiModelRes = intArrayOf(6, R.layout.item_ai_model)
    val selectAiModel = ObservableField<AiModelItemViewModel>()
    /**
     * Holds one of the LOADING_* constants; call() resets it to LOADING_NONE on every summary or
     * transcription outcome it handles.
     */
    var loadingMode = ObservableInt(0)
    var isTransient = ObservableBoolean(false)
    var isEdit = ObservableBoolean(false)
    var selectTabIndex = ObservableInt(0)
    /**
     * Holds one of the SHOW_* constants and is written only by checkShowType.
     */
    var showType = ObservableInt(SHOW_ASR_EMPTY)
    var status = ObservableInt(17)
    var speed = ObservableFloat(1.0f)
    var lastStatus = 0
    var speakerSeperate = ObservableBoolean(false)
    /**
     * Kept within 2..6 by numClick and passed to upTranslate's request.
     */
    var speakerNum = ObservableInt(2)
    var content = ObservableString()
    var contentSummarize = ObservableString()
    /**
     * Filled by upFile from the upload-init response; stays empty until upFile has run.
     */
    var taskId = ""
    var currentTime = 0
    /**
     * Hex digest of the audio file, computed in upFile and sent with both the upload and the
     * transcription request.
     */
    var md5 = ""
    var playIndex = ObservableField<WrtBean.ResultsDTO>()
    var upHint = ObservableString()
    /**
     * Resolved once, when the view model is constructed.
     */
    var textNormalColor = application.resources.getColor(R.color.color333)
    var lastStart = 0
    var lastEnd = 0
    var lastSpan: ForegroundColorSpan? = null


    companion object {
        const val TAG = "DetailViewModel"
        const val LOADING_NONE: Int = 0
        const val LOADING_UPLOAD_AUDIO: Int = 1
        const val LOADING_ASR: Int = 2
        const val LOADING_SUMMARIZE: Int = 3
        const val SHOW_ASR_EMPTY = 4//未转写
        const val SHOW_ASR_SIMPLE_CONTENT = 1 //转写完成单人
        const val SHOW_ASR_MULTI_CONTENT = 7 //转写完成多人
        const val SHOW_SUMMARIZE_CONTENT = 2 //已经有 总结
        const val SHOW_SUMMARIZE_EMPTY = 5 //无总结
        const val SHOW_MIND_CONTENT = 3
        const val SHOW_MIND_EMPTY = 6

    }

    var uc = UIChangeObservable()

    /**
     * Registration makes call() receive notifications; onCleared undoes it, so the two must stay
     * paired.
     */
    init {
        NotifyUtil.getInstance().register(this)
    }

    /**
     * Unregistering first stops callbacks from reaching a cleared view model.
     */
    override fun onCleared() {
        NotifyUtil.getInstance().unRegister(this)
        super.onCleared()
    }

    /**
     * Toggles edit mode, and the transition back to not-editing persists the edited text via
     * saveAsr.
     */
    var editClick = BindingCommand<Void>({
        isEdit.set(!isEdit.get())
        if (isEdit.get().not()) {
            saveAsr()
        }
    })

    var speedClick = BindingCommand<Void>({
        uc.speed.call()
    })

    // 多人会议纪要
    var speakerClick = BindingCommand<Boolean>({ b ->
        speakerSeperate.set(b)
    })

    var translateClick = BindingCommand<Void>({
        uc.upload.call()
    })

    /**
     * Tab handlers act only when the tab really changes, so tapping the current tab again does not
     * re-fire the summarize or mind events.
     */
    var clickLabelTranslate = BindingCommand<Void>({
        if (selectTabIndex.get() != 0) {
            selectTabIndex.set(0)
            checkShowType()
        }
    })

    var clickLabelSummarize = BindingCommand<Void>({
        if (selectTabIndex.get() != 1) {
            selectTabIndex.set(1)
            checkShowType()
        }
    })

    var clickLabelMind = BindingCommand<Void>({
        if (selectTabIndex.get() != 2) {
            selectTabIndex.set(2)
            checkShowType()
        }
    })

    /**
     * A summary needs a finished transcription; otherwise only a toast is shown and the AI dialog
     * event is not fired.
     */
    var clickGenerateSummarize = BindingCommand<Void>({
        if (bean.get()!!.isTranslate.not()) {
            toast("请先完成转写")
            return@BindingCommand
        }
        uc.goAiSummarize.call()
    })

    var pauseClick = BindingCommand<Void>({
        uc.play.value = 1
    })

    var playClick = BindingCommand<Void>({
        uc.play.value = 1
    })


    /**
     * Sets the title, then on the IO thread parses the results. A speaker-separated file gets one
     * DetailItemViewModel per result, all sharing playIndex. Otherwise the texts are joined in
     * order with no separator, so "Hi" and "there" become "Hithere". Last, it loads the summary
     * and recomputes showType on the main thread, because that fires LiveData events.
     */
    fun notifyFile() {
        val fileBean = bean.get()!!
        setTitleText(fileBean.name)
        requestIO {
            fileBean.tryParseWrts()
            // If parsing leaves wrts null, this throws and the rest of the block does not run.
            val wrts = fileBean.wrts!!
            if (fileBean.isSpeakerSeperate) {
                wrts.forEach {
                    LogUtil.warm(TAG, "$it")
                }
                datas.set(wrts.map {
                    DetailItemViewModel(this@DetailViewModel, it, playIndex)
                }.toMutableList())
            } else {
                val sb = SpannableStringBuilder()
                val stringBuffer = StringBuffer()
                wrts.forEach { res ->
                    stringBuffer.append(res.text)
                }
                content.set(stringBuffer.toString())
            }

            Log.d(TAG, " summarizeContentPath ${bean.get()!!.summarizeContentPath}")
            // Whatever is read here decides the summary and mind-map tabs, since checkShowType
            // treats empty text as no summary.
            contentSummarize.set(FileUtils.read(bean.get()!!.summarizeContentPath))
            runMain {
                checkShowType()
            }
            Log.d(TAG, " contentSummarize ${contentSummarize.get()}")
        }
    }


    override fun onResume() {
        super.onResume()
        setRightIcon(R.drawable.icon_point)
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        uc.more.call()
    }

    /**
     * Loads summary types only while the list is empty, so later calls do nothing once it has
     * data; the first type is then selected on the main thread.
     */
    fun getAiTypeData() {
        requestIO {
            if (aiTypeDatas.isEmpty()) {
                val summarizeTypedList = repository.getSummarizeTypedList()
                summarizeTypedList.result!!.forEach {
                    aiTypeDatas.add(AiTypeItemViewModel(this@DetailViewModel, it))
                }
                runMain {
                    aiTypeDatas.firstOrNull()?.setSelect(true)
                }
            }
        }

    }

    /**
     * Templates are fetched once per type and cached in that type's modelDatas. Only the first
     * group's list is used: with two groups returned, only group 0's models are added.
     */
    fun getAiModelData(type: AiTypeItemViewModel) {
        if (type.modelDatas.isEmpty()) {
            requestIO {
                val summarizeTemplateList = repository.getSummarizeTemplateList(type.bean.id)
                val result = summarizeTemplateList.result as List<AiModelList>
                if (result.isNotEmpty()) {
                    result[0].list.forEach {
                        type.modelDatas.add(AiModelItemViewModel(this@DetailViewModel, it))
                    }
                }
            }
        }
    }


    /**
     * Needs a selected template. For speaker-separated files it builds one line per item as
     * "说话人<speaker>:<text>\n", so speaker 1 saying "hello" gives "说话人1:hello\n". Otherwise it uses
     * the plain content. It then sets the loading state, closes the dialog and starts
     * summarizeText; the outcome arrives later in call().
     */
    fun generateSummarize() {
        requestIO {
            if (selectAiModel.get() == null) {
                toast("请先选择总结模板")
                return@requestIO
            }
            // This local shadows the content field, which is why the field is reached through
            // this@DetailViewModel below.
            var content = ""
            if (bean.get()!!.isSpeakerSeperate) {
                datas.get()?.forEach {
                    content += "说话人${it.bean.speaker}:${it.bean.text}\n"
                }
            } else {
                content = "${this@DetailViewModel.content.get()}"
            }
            Log.d(TAG, "generateSummarize: $content")
            loadingMode.set(LOADING_SUMMARIZE)
            upHint.set("正在总结中...")
            runMain {
                uc.dismissAiTypeDialog.call()
            }
            repository.summarizeText(bean.get()!!, selectAiModel.get()!!.bean.id, content)
        }
    }

    /**
     * Tabs 1 and 2 both depend on contentSummarize, so the mind map counts as present exactly when
     * a summary exists. A non-empty summary also fires uc.summarize or uc.mind. uc.showType fires
     * at the end for every index; an index outside 0..2 leaves showType unchanged.
     */
    fun checkShowType() {
        when (selectTabIndex.get()) {
            0 -> {// 原文
                if (bean.get()!!.isTranslate) {
                    if (bean.get()!!.isSpeakerSeperate) {
                        showType.set(SHOW_ASR_MULTI_CONTENT)
                    } else {
                        showType.set(SHOW_ASR_SIMPLE_CONTENT)
                    }
                } else {
                    showType.set(SHOW_ASR_EMPTY)
                }
            }
            1 -> { // 总结
                if (TextUtils.isEmpty(contentSummarize.get())) {
                    showType.set(SHOW_SUMMARIZE_EMPTY)
                } else {
                    showType.set(SHOW_SUMMARIZE_CONTENT)
                    uc.summarize.call()
                }
            }
            2 -> { // 脑图
                if (TextUtils.isEmpty(contentSummarize.get())) {
                    showType.set(SHOW_MIND_EMPTY)
                } else {
                    showType.set(SHOW_MIND_CONTENT)
                    uc.mind.call()
                }
            }
        }
        uc.showType.call()
    }

    /**
     * Returns early when there is no bean or file path. On the IO thread it gets a task_id from
     * the init call, hashes the file, uploads it with progress shown in upHint, and then fires
     * uc.translate on the main thread.
     */
    fun upFile() {
        if (bean.get() == null || TextUtils.isEmpty(bean.get()!!.filePath)) return
        requestIO {
            loadingMode.set(LOADING_UPLOAD_AUDIO)
            val appendUploadInit = PCMAudioTransUtils.appendUploadInit(PCMAudioTransUtils.host)
            println(appendUploadInit)
            // task_id is read from the JSON response of the init call.
            taskId = JSONObject.parseObject(appendUploadInit).getString("task_id")
            val url = bean.get()!!.filePath!!
            val fl = FileInputStream(url)
            // The digest covers the whole file and is computed before the upload starts.
            md5 = SystemUtils.getMd5Hex(fl)
            println("md5:${md5}")
            LogUtil.d(TAG, "testAppendUpload 279\t: ")
            val requestBody = ProgressRequestBody(File(url), PCMAudioTransUtils.format, object : UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {
                    upHint.set("开始上传${percentage}%")
                }

                override fun onError() {
                    LogUtil.d("NetDataSourceImpl", "onError 219\t: ")
                }

                override fun onFinish() {
                    upHint.set("开始上传100%")
                    LogUtil.d("NetDataSourceImpl", "onFinish 222\t: ")
                }

            })
            repository.fileUpload(requestBody, taskId, PCMAudioTransUtils.format!!, md5)
            runMain {
                upHint.set("开始上传100%")
                uc.translate.call()
            }
        }
    }

    /**
     * Plain files write the edited text to contentPath. Either way, an already-uploaded file is
     * then passed to SyncManager again with argument 1.
     */
    fun saveAsr() {
        val fileBean = bean.get()!!
        if (fileBean.isSpeakerSeperate) {
            fileBean.wrts = fileBean.wrts
        } else {
            FileUtils.write(fileBean.contentPath, content.get())
        }
        if (fileBean.isUploaded) {
            SyncManager.getInstance().uploadFile(fileBean, 1)
        }
    }

    /**
     * Updates the in-memory summary and writes the same markdown to the bean's summary path.
     */
    fun saveMarkdown(md: String) {
        contentSummarize.set(md)
        val bean = bean.get()!!
        bean.setSummarize(bean.summarizeContentPath, md)
    }

    fun selectSpeed(speed: Float) {
        this.speed.set(speed)
    }

    /**
     * i is an offset from the current count: with 2, +1 gives 3 and is accepted; with 6, +1 gives
     * 7 and is ignored.
     */
    fun numClick(i: Int) {
        val num = speakerNum.get() + i
        if (num in 2..6) {
            speakerNum.set(num)
        }
    }

    /**
     * The loading state is set before the user lookup. With vipStatus 0 it is cleared and
     * VipActivity opens. Otherwise the bean is marked with inputType 5 and saved, and
     * transcription starts with the stored taskId, speaker flag, count and md5.
     */
    fun upTranslate() {
        loadingMode.set(LOADING_ASR)
        requestIO {
            val result = repository.userSelect().result!!
            if (result.vipStatus == 0) {
                loadingMode.set(LOADING_NONE)
                startActivity(VipActivity::class.java)
            } else {
                isTransient.set(true)
                val bean = bean.get()!!
                bean.inputType = 5
                // Changing a property of the held object does not notify the ObservableField, so
                // observers are told explicitly.
                this@DetailViewModel.bean.notifyChange()
                repository.insertFile(this@DetailViewModel.bean.get())
                upHint.set("正在转写中...")
                repository.transFileContent(bean, taskId, speakerSeperate.get(), speakerNum.get(), md5)
            }
        }

    }

    /**
     * Option 0 writes the transcription text to a timestamped .txt under shareFile and shares it;
     * any other value shares the original audio file.
     */
    fun asrShare(i: Int) {
        if (i == 0) {
            val file = File(application.getExternalFilesDir("shareFile")!!, TimeUtil.getTime2(System.currentTimeMillis()) + ".txt")
            val wrtContent = bean.get()!!.wrtContent
            FileUtils.write(file.absolutePath, wrtContent)
            shareFile(file, bean.get()!!.editName)
        } else {
            val file = File(bean.get()!!.filePath!!)
            shareFile(file, bean.get()!!.editName)
        }

    }

    /**
     * Option 0 writes the summary to a timestamped .md file; any other value asks the view to make
     * a snapshot.
     */
    fun mdShare(i: Int) {
        if (i == 0) {//MD
            val file = File(application.getExternalFilesDir("shareFile")!!, TimeUtil.getTime2(System.currentTimeMillis()) + ".md")
            FileUtils.write(file.absolutePath, contentSummarize.get()!!)
            shareFile(file, bean.get()!!.editName)
        } else {//快照
            uc.summarizeSnapshot.call()
        }

    }

    private fun shareFile(file: File, title: String) {
        val context = application
        val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val mimeType = try {
            val extension = file.extension.lowercase()
            val mimeMap = MimeTypeMap.getSingleton()
            mimeMap.getMimeTypeFromExtension(extension) ?: context.contentResolver.getType(fileUri) ?: "*/*"
        } catch (e: Exception) {
            "*/*"
        }
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, fileUri)
            setType(mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }


        val chooserIntent = Intent.createChooser(shareIntent, title)
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooserIntent)

    }

    /**
     * Keeps only the part after "base64,", so a data URL loses its header; substringAfter returns
     * the whole string when the marker is missing, so bare base64 works too. The bytes are written
     * as a timestamped .png and shared. Any exception is printed and not rethrown.
     */
    fun shareBase64Image(base64: String) {
        try {
            val imageBytes: ByteArray = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            val fileName = TimeUtil.getTime2(System.currentTimeMillis())
            val path = application.getExternalFilesDir("shareFile")!!.absolutePath + File.separatorChar + fileName + ".png"
            val file = File(path)
            FileOutputStream(file).use {
                it.write(imageBytes)
            }
            shareFile(file, file.nameWithoutExtension)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recordings with recordType other than 0 also stop the recorder behind a progress dialog.
     * Remote cancellation and cloud deletion use the file name on the IO thread. The broadcast,
     * toast and back navigation do not wait for that block.
     */
    fun delete() {
        val bean = bean.get()!!
        if (bean.recordType != 0) {
            showProgress()
            repository.delFile(bean)
            repository.stopRecord()
            dismissProgress()
        } else {
            repository.delFile(bean)
        }
        requestIO {
            repository.cancelTransTask(listOf(bean.name))
            repository.cancelSummarizeTask(listOf(bean.name))
            SyncManager.getInstance().deleteCloudFile(listOf(bean.name))
        }
        NotifyUtil.getInstance().send(Notifys.DEL_FILE)
        toast("删除成功")
        backPress()
    }


    /**
     * Summary success reloads the summary file and recomputes showType; summary failure appends
     * NotifyUtil's data for this id to the toast. Transcription success fetches the file again by
     * the current user's passportId and the file name. If found, it replaces the bean and calls
     * notifyFile on the main thread; if not, the old bean stays.
     */
    override fun call(notifyId: Int) {
        when (notifyId) {
            Notifys.AI_SUMMARIZE_SUCCESS -> { // 总结成功
                loadingMode.set(LOADING_NONE)
                contentSummarize.set(FileUtils.read(bean.get()!!.summarizeContentPath))
                runMain {
                    checkShowType()
                }
            }

            Notifys.AI_SUMMARIZE_FAIL -> { // 总结失败
                loadingMode.set(LOADING_NONE)
                toast("总结失败：" + (NotifyUtil.getInstance().getData(notifyId) ?: ""))
            }
            Notifys.TRANS_FILE_CODE_FAIL -> { // 转写失败
                loadingMode.set(LOADING_NONE)
                toast("转写失败")
            }
            Notifys.TRANS_FILE_CODE_SUCCESS -> { // 转写成功
                loadingMode.set(LOADING_NONE)
                val fileBean = bean.get()
                if (fileBean != null) {
                    val fileByName = repository.getFileByName(repository.currentUser!!.passportId.toString(), fileBean.name)
                    if (fileByName != null) {
                        bean.set(fileByName)
                        runMain {
                            notifyFile()
                        }
                    }
                }
            }

        }
    }

    fun notifyContent(time: Int) {}


}
