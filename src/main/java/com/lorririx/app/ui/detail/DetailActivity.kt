/*
 * Shows one recording and controls its playback without binding to the service. Every command goes
 * out as a broadcast limited to this package, mostly on the CTL action. The UPDATE and
 * UPDATE_STATUS replies come back through ActivityReceiver, which moves the timeline scroll and
 * sets the view model's status. initData finds the file, draws it, starts the service, sends INIT,
 * and then links the view model's single events to dialogs, broadcasts and JavaScript calls in two
 * WebViews. Touches on the timeline go through seekHandler: it pauses on touch-down and seeks to
 * the scroll offset 300 ms after touch-up or the last scroll. The receiver is registered in
 * onStart or onResume and removed in onPause.
 */
package com.lorririx.app.ui.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.base.MyApp
import com.lorririx.app.config.Constants
import com.lorririx.app.databinding.ActivityDetailBinding
import com.lorririx.app.databinding.DialogAiChoiceBinding
import com.lorririx.app.databinding.DialogAiMoreBinding
import com.lorririx.app.databinding.DialogAudioSpeedBinding
import com.lorririx.app.databinding.DialogDetailUpBinding
import com.lorririx.app.databinding.DialogSpeedNumBinding
import com.lorririx.app.service.MusicService
import com.lorririx.app.view.InputDialog
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.SPUtils
import com.lorririx.lib.view.SDialog

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.GridSpacingItemDecoration

/**
 * Screen for one recording. It drives playback only through broadcasts to the service, and it
 * mirrors the service's updates onto a horizontal timeline drawn by DrawView, in which
 * draw.onePrice / 2 px stands for 250 ms.
 */
class DetailActivity : BaseActivity<ActivityDetailBinding, DetailViewModel>() {
    var isFirstPlay = true

    var constants = Constants()

    val TAG = "DetailActivity"

    /**
     * Non-null only while registered. initReceiver and unRegActivityReceiver both test it, so the
     * receiver is neither registered twice nor unregistered twice.
     */
    private var activityReceiver: ActivityReceiver? = null

    private var aiTypeDialog: SDialog? = null

    /**
     * Set true by seekHandler message 0 and back to false after message 1 has sent its seek. While
     * it is true, scroll events can push the pending seek back, and the receiver saves the current
     * status into lastStatus before it overwrites it.
     */
    private var isUserTouch = false

    /**
     * Set only on API 26 and above. stopPlay acts only when this is non-null, so on older devices
     * finish never stops the service.
     */
    private var musicIntent: Intent? = null

    /**
     * The one loading dialog behind showDialog and dismissDialog. It is reused while showing and
     * replaced otherwise.
     */
    private var loading: InputDialog? = null

    override fun initLayoutId(): Int = R.layout.activity_detail

    /**
     * Cleared when the notification toast is shown, so that toast appears at most once for each
     * activity instance.
     */
    private var needShowNotificationRequest = true


    override fun initData() {
        super.initData()
        LogUtil.d(TAG, "initData")
        window.setBackgroundDrawableResource(R.color.white)

        viewModel!!.statusHeight.set(0)
        viewModel!!.statusColor.set(R.color.white)
        viewModel!!.navColor.set(R.color.white)

        // The "bean" extra is a file name, looked up under the current user's passportId. If no
        // file matches, bean stays unset: nothing is drawn, no INIT broadcast is sent, and the
        // play observer returns early. Once it is found, the playback service is started: it
        // answers with SERVICE_CREATE, on which the file is sent to it.
        val intentBean = intent.getStringExtra("bean")
        val fileBean = with(viewModel!!){
            repository.getFileByName(viewModel!!.repository.currentUser?.passportId.toString(), intentBean)
        }
        fileBean?.let {
            with(viewModel!!){
                bean.set(fileBean)
                notifyFile()
            }
            binding!!.draw.drawSingleAudio(fileBean)
            // The service is started before INIT is broadcast. Both steps run only when a file was
            // found; the receiver is registered after them either way.
            startPlayService()
            initServer()
        }

        initReceiver()

        // LinkMovementMethod makes links in the transcript clickable. The watcher copies every
        // change of the text into viewModel.content.
        binding!!.transTextPcm.movementMethod = LinkMovementMethod.getInstance()
        binding!!.transTextPcm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtil.d(TAG,"beforeTextChanged:  start $start count $count  after $after")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel!!.content.set(s.toString())
                LogUtil.d(TAG,"onTextChanged:  $s")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The dialog is put on screen before the view model is asked to load the AI types that its
        // bound lists show.
        viewModel!!.uc.goAiSummarize.observe(this@DetailActivity, Observer {
            showAiTypeDialog()
            viewModel!!.getAiTypeData()
        })

        viewModel!!.uc.speed.observe(this@DetailActivity, Observer {
            showSpeed()
        })

        viewModel!!.uc.translate.observe(this@DetailActivity, Observer {
            showSpeedNum()
        })

        viewModel!!.uc.upload.observe(this@DetailActivity, Observer {
            showUp()
        })


        viewModel!!.uc.share.observe(this@DetailActivity, Observer {
            showShare()
        })

        viewModel!!.uc.more.observe(this@DetailActivity, Observer {
            showMoreDialog()
        })

        // Play requests are ignored until a file has been found. sendPlayBroadCast is a suspend
        // function, so it runs inside a requestIO block.
        viewModel!!.uc.play.observe(this@DetailActivity, Observer { value ->
            if (viewModel!!.bean.get() == null){
                return@Observer
            }
            viewModel!!.requestIO {
                sendPlayBroadCast(value)
            }
        })

        // A seek carries only title, seek and speed on the CTL action. It has no control or path
        // extra, unlike sendPlayBroadCast.
        viewModel!!.uc.seek.observe(this@DetailActivity, Observer { value ->
            val intent = crateCTLIntent(viewModel!!)
            intent.putExtra("seek",value.toFloat())
            intent.putExtra("speed",viewModel!!.speed.get())
            sendBroadcast(intent)
        })

        viewModel!!.uc.summarize.observe(this@DetailActivity, Observer {
            // JSONObject.quote wraps the summary in quotes and escapes it, so quotes and newlines
            // in the markdown arrive as one JavaScript string argument.
            val jsCodes = "javascript:setMarkdownContent(" + JSONObject.quote(viewModel!!.contentSummarize.get().toString()) + ");"
            binding!!.summarizeWeb.evaluateJavascript(jsCodes, null)
        })

        viewModel!!.uc.summarizeSnapshot.observe(this@DetailActivity, Observer {
            val jsCodes = "javascript:renderMarkdownForSnapshot();"
            binding!!.summarizeWeb.evaluateJavascript(jsCodes, null)
        })

        // Fired from showShare when showType is 3. The mind-map page does the export itself.
        viewModel!!.uc.mindSnapshot.observe(this@DetailActivity, Observer {
            val jsCodes = "javascript:exportMindmapAsImage();"
            binding!!.mindWeb.evaluateJavascript(jsCodes, null)
        })

        viewModel!!.uc.dismissAiTypeDialog.observe(this@DetailActivity, Observer {
            dismissAiTypeDialog()
        })

        viewModel!!.uc.mind.observe(this@DetailActivity, Observer {
            val jsCodes = "javascript:setMarkdownContent(" + JSONObject.quote(viewModel!!.contentSummarize.get().toString()) + ");"
            binding!!.mindWeb.evaluateJavascript(jsCodes, null)
        })

        // When showType is 2, the current summary is pushed into the editor page on the main
        // thread, and nothing happens if there is no summary. For any other showType the page's
        // text-change listener is turned off.
        viewModel!!.uc.showType.observe(this@DetailActivity, Observer {
            if (viewModel!!.showType.get() == 2) {
                viewModel!!.requestIO {
                    val summarizeContent = viewModel!!.contentSummarize.get()
                    if (summarizeContent != null) {
                        withContext(Dispatchers.Main) {
                            val jsCodes = "javascript:setMarkdownContent(" + JSONObject.quote(summarizeContent.toString()) + ");"
                            binding!!.summarizeWeb.evaluateJavascript(jsCodes, null)
                        }
                        delay(100)
                    }
                }
            } else {
                binding!!.summarizeWeb.evaluateJavascript("javascript:enableTextChangeListener(false);", null)
            }
        })

        // Every scroll redraws the timeline. During a user touch, and only when the status saved
        // at touch-down was 18, each scroll event moves the seek back to 300 ms from now. The seek
        // then fires once scrolling settles, not once per event.
        binding!!.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding!!.draw.postInvalidate()
            if (isUserTouch) {
                if (viewModel!!.lastStatus == 18) {
                    seekHandler.removeMessages(1)
                    seekHandler.sendEmptyMessageDelayed(1, 300)
                }
            }
        }

        // In status 17 a touch only turns the scroll offset into currentTime. For example,
        // onePrice 14 and scrollX 700 give 700 / 7 * 250 = 25000 ms. In any other status
        // ACTION_DOWN saves the status into lastStatus, clears pending messages and sends message
        // 0 at once. ACTION_UP clears both and schedules message 1 after 300 ms. Returning false
        // lets the scroll view handle the event as well.
        binding!!.scroll.setOnTouchListener { v, event ->
            if (viewModel!!.status.get() == 17) {
                viewModel!!.let {
                    // Scroll offset to playback position: draw.onePrice / 2 px per 250 ms
                    it.currentTime = (binding!!.scroll.scrollX / (binding!!.draw.onePrice / 2f) * 250).toInt()
                    LogUtil.d(TAG, "initData 159\t: viewModel!!.currentTime")
                }
            } else {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel!!.lastStatus = viewModel!!.status.get()
                    seekHandler.removeMessages(0)
                    seekHandler.removeMessages(1)
                    seekHandler.sendEmptyMessage(0)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    seekHandler.removeMessages(0)
                    seekHandler.removeMessages(1)
                    seekHandler.sendEmptyMessageDelayed(1, 300)
                }
            }
            false
        }

        // A pool size of 0 for view type 0 means speaker rows are never taken from the recycled
        // pool; each is bound from a freshly created holder.
        binding!!.speakerList.recycledViewPool.setMaxRecycledViews(0, 0)

        viewModel!!.uc.save.observe(this@DetailActivity, Observer { })

        binding!!.draw.setScrollViewUnLisetner(binding!!.scroll)


        // Each WebView gets its own JsBridge instance, and the two load different asset pages.
        setupWebView(binding!!.summarizeWeb)
        setupWebView(binding!!.mindWeb)
    }

    /**
     * Turns on JavaScript, DOM storage and file and content access, exposes a JsBridge to the page
     * under the name JsBridge, and then loads the page chosen by comparing the view with the two
     * bound WebViews. A WebView that matches neither gets the settings but no page.
     */
    private fun setupWebView(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webView.addJavascriptInterface(JsBridge(this), "JsBridge")
        webView.webChromeClient = object : WebChromeClient() {}
        when {
            webView == binding!!.summarizeWeb -> {
                webView.loadUrl("file:///android_asset/editor.html")
            }
            webView == binding!!.mindWeb -> {
                webView.loadUrl("file:///android_asset/map.html")
            }
        }
    }

    /**
     * The page's JavaScript calls these methods on a WebView background thread, not the main
     * thread. Both pass the string straight to the view model.
     */
    inner class JsBridge(val context: Context) {
        @JavascriptInterface
        fun markdownDidSave(content: String) {
            Log.d(TAG, "markdownDidSave: $content")
            viewModel!!.saveMarkdown(content)
        }

        @JavascriptInterface
        fun getMarkdownSnapshot(base64: String) {
            Log.d(TAG, "getMarkdownSnapshot: $base64")
            viewModel!!.shareBase64Image(base64)
        }
    }


    /**
     * Builds one CTL intent with path, title, control, speed and seek. The first seek put is
     * replaced further down, because putExtra with the same key overwrites the value. It runs
     * inside requestIO, so the toast is shown through withContext(Dispatchers.Main). bean must be
     * set, since it is read with !!.
     */
    private suspend fun sendPlayBroadCast(control: Int) {
        val intent: Intent = crateCTLIntent(viewModel!!)
        intent.putExtra("path", viewModel!!.bean.get()!!.filePath)
        intent.putExtra("title", viewModel!!.bean.get()!!.editName)
        LogUtil.d(TAG, "333##seek : ${viewModel!!.currentTime.toFloat()}")
        intent.putExtra("seek", viewModel!!.currentTime.toFloat())
        intent.putExtra("control", control)
        intent.putExtra("speed", viewModel!!.speed.get())

        val formatDuration = viewModel!!.bean.get()!!.duration
        // Status 17 uses currentTime, which the touch listener set. In any other status the seek
        // comes from the scroll offset. If fewer than 200 ms would remain, playback restarts at 0.
        // Example: duration 60000, onePrice 14 and scrollX 1676 give 59857 ms, which leaves 143 ms,
        // so the seek is 0.
        if (viewModel!!.status.get() == 17) {
            LogUtil.d(TAG, "sendPlayBroadCast 133\t: seek: ${viewModel!!.currentTime.toFloat()}   duration: $formatDuration speed "+viewModel!!.speed.get() )
            LogUtil.d(TAG, "4444##seek : ${viewModel!!.currentTime.toFloat()}")
            intent.putExtra("seek", viewModel!!.currentTime.toFloat())
        }else{
            val playSeek = binding!!.scroll.scrollX / (binding!!.draw.onePrice / 2f) * 250
            if (formatDuration - playSeek < 200) {
                intent.putExtra("seek", 0f)
            } else {
                LogUtil.d(TAG, "5555##seek : ${playSeek}")
                intent.putExtra("seek", playSeek)
            }
        }

        sendBroadcast(intent)
        LogUtil.d(TAG, " 228\t: sendBroadcast ")
        // The notification check runs after the broadcast and only in status 17.
        // needShowNotificationRequest is cleared together with the toast, so the hint is not
        // repeated.
        if (needShowNotificationRequest) {
            // 权限被拒绝
            if (viewModel!!.status.get() == 17 && !isNotificationEnabled()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@DetailActivity, "通知被关闭，影响后台播放控制可能受限，您可以跳转到设置打开。", Toast.LENGTH_LONG).show()
                    needShowNotificationRequest = false
                }
            }
        }
    }


    /**
     * Checks through the application context. It is false when the user has blocked notifications
     * for the whole app.
     */
    private fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()
    }

    /**
     * Opens this app's notification settings page. FLAG_ACTIVITY_NEW_TASK is needed because the
     * start goes through the application context rather than an activity.
     */
    private fun goToNotificationSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
        // 避免无法启动
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        MyApp.instance.startActivity(intent)
    }


    /**
     * Sends INIT with the file's path and title. It is called only from the branch of initData
     * where bean has just been set, so the !! reads hold.
     */
    private fun initServer() {
        val intent = Intent("com.lorririx.app.action.INIT_ACTION")
        intent.setPackage(packageName)
        intent.putExtra("path", viewModel!!.bean.get()!!.filePath)
        intent.putExtra("title", viewModel!!.bean.get()!!.editName)
        sendBroadcast(intent)
    }

    /**
     * RECEIVER_NOT_EXPORTED means only broadcasts from inside this app reach the receiver. The
     * filter takes the two update actions and SERVICE_CREATE.
     */
    private fun initReceiver() {
        LogUtil.d(TAG, "initReceiver $activityReceiver")
        if (activityReceiver == null) {
            activityReceiver = DetailActivity.ActivityReceiver(WeakReference(this))
            val filter = IntentFilter()
            filter.addAction("com.lorririx.app.action.UPDATE_ACTION")
            filter.addAction("com.lorririx.app.action.SERVICE_CREATE")
            filter.addAction("com.lorririx.app.action.UPDATE_STATUS_ACTION")
            ContextCompat.registerReceiver(this, activityReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * Static nested class that holds the activity through a WeakReference, so a late broadcast
     * does not keep a finished activity alive, and is dropped once it has been collected. Both
     * update branches return early when no file is set or when the broadcast's name differs from
     * the current editName.
     */
    class ActivityReceiver(private val weakReference: WeakReference<DetailActivity>) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            weakReference.get()?.let { activity ->
                when (intent.action) {
                    "com.lorririx.app.action.UPDATE_ACTION" -> {
                        val thisName = activity.viewModel!!.bean.get()?.editName ?: return
                        val updateByName = intent.getStringExtra("name")
                        LogUtil.d(activity.TAG, "this name $thisName updateByName $updateByName")
                        if (thisName != updateByName) {
                            LogUtil.d(activity.TAG, "return 更新的不是当前的文件")
                            return
                        }
                        // Each extra defaults to -1, so a missing extra is skipped and not
                        // applied.
                        val update = intent.getIntExtra("update", -1)
                        val path = intent.getStringExtra("path")
                        val progress = intent.getIntExtra("progress", -1)
                        val max = intent.getIntExtra("max", -1)
                        if (!TextUtils.isEmpty(path)) {
                            if (path == activity.viewModel?.bean?.get()?.filePath) {
                            }
                        }
                        LogUtil.d(activity.TAG, "onReceive 379\t: update:$update  path $path  progress $progress  max $max")
                        // If the user is touching the timeline, the status that was current is
                        // saved into lastStatus first. Message 1 then reads lastStatus to decide
                        // whether to resume.
                        if (update != -1) {
                            if (activity.isUserTouch) {
                                activity.viewModel!!.lastStatus = activity.viewModel!!.status.get()
                            }
                            activity.viewModel!!.status.set(update)
                        }
                        // A progress of -1 is treated as a reset: currentTime goes back to 0 and
                        // both status and lastStatus become 19, so a later touch does not resume
                        // playback.
                        if (progress != -1) {
                            // Milliseconds to pixels. Example: progress 5000 with onePrice 14
                            // gives 5000 * 7 / 250 = 140 px.
                            activity.binding!!.scroll.scrollTo((progress * (activity.binding!!.draw.onePrice / 2f) / 250f).toInt(), 0)
                            LogUtil.d(activity.TAG, " 8888###scrollxxxxx  ${activity.binding!!.scroll.scrollX}  progress $progress ")
                            // notifyContent gets the raw millisecond progress, not the pixel
                            // offset.
                            activity.viewModel!!.notifyContent(progress)
                        } else {
                            activity.viewModel!!.currentTime = 0
                            with(activity){
                                viewModel!!.lastStatus = 19
                                viewModel!!.status.set(19)
                            }
                        }
                    }
                    "com.lorririx.app.action.UPDATE_STATUS_ACTION" -> {
                        // Same name filter as UPDATE_ACTION, but only the status is applied; the
                        // timeline does not move.
                        val thisName = activity.viewModel!!.bean.get()?.editName ?: return
                        val updateByName = intent.getStringExtra("name")
                        if (thisName != updateByName) {
                            LogUtil.d(activity.TAG, "return 更新的不是当前的文件")
                            return
                        }
                        val update = intent.getIntExtra("update", -1)
                        if (update != -1) {
                            if (activity.isUserTouch) {
                                activity.viewModel!!.lastStatus = activity.viewModel!!.status.get()
                            }
                            activity.viewModel!!.status.set(update)
                        }
                    }
                    "com.lorririx.app.action.SERVICE_CREATE" -> {
                        LogUtil.d(activity.TAG, "SERVICE_CREATE")
                        // When the service announces itself, the current file is sent again with
                        // control 18 if the status is 18 and with 19 otherwise. Path, title, speed
                        // and seek all come from sendPlayBroadCast.
                        weakReference.get()?.viewModel?.requestIO {
                            activity.viewModel!!.apply {
                                if (status.get() == 18) {
                                    activity.sendPlayBroadCast(18)
                                } else {
                                    activity.sendPlayBroadCast(19)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The receiver lives from onStart or onResume to onPause.
        unRegActivityReceiver()
    }

    /**
     * Registers again when the activity comes back after onPause without passing through onStart.
     */
    override fun onResume() {
        super.onResume()
        if (activityReceiver == null) {
            initReceiver()
        }
    }

    /**
     * REQUEST_SERVICE_CREATE is sent after the receiver is registered, so a SERVICE_CREATE reply
     * can be received and used to send the file's state again.
     */
    override fun onStart() {
        super.onStart()
        LogUtil.d(TAG, "onStart $activityReceiver")
        if (activityReceiver == null) {
            initReceiver()
        }
        sendBroadcast(Intent("com.lorririx.app.action.REQUEST_SERVICE_CREATE").setPackage(packageName))
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "onDestroy")
    }

    /**
     * The null check, together with clearing the field, means unregisterReceiver is called at most
     * once per registration. A second call would throw IllegalArgumentException.
     */
    private fun unRegActivityReceiver() {
        if (activityReceiver != null) {
            unregisterReceiver(activityReceiver)
            activityReceiver = null
        }
    }

    /**
     * From API 26 the service is started with startForegroundService through the application
     * context, and the intent is kept for stopPlay. Older versions use a plain startService with a
     * local intent that is not stored.
     */
    fun startPlayService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            musicIntent = Intent(MyApp.instance, MusicService::class.java)
            startForegroundService(musicIntent)
        } else {
            val playIntent = Intent(this, MusicService::class.java)
            startService(playIntent)
        }
    }

    private fun stopPlay() {
        musicIntent?.let {
            stopService(musicIntent)
        }
    }

    /**
     * When background_audio is off (it defaults to on), the service is stopped 500 ms later in a
     * requestIO block. finish itself is not delayed.
     */
    override fun finish() {
        if (!SPUtils.getInstance().getBoolean("background_audio", true)){
            viewModel!!.requestIO{
                delay(500)
                stopPlay()
            }
        }
        super.finish()
    }

    /**
     * The share options depend on showType. 1 and 7 offer content or audio, and the tapped
     * position (0 or 1) goes to asrShare. 2 offers Markdown or a screenshot for mdShare. 3 fires
     * the mind-map snapshot. 4 and 5 only show a hint toast. Any other value does nothing.
     */
    private fun showShare() {
        when (viewModel!!.showType.get()) {
            1,
            7 -> {
                val builder = SDialog.Builder(this)
                    .setStyle(SDialog.DialogStyle.bottom)
                    .addItem("分享内容", "分享音频")
                    .setOnItemClickListener({ dialog, position ->
                        dialog.dismiss()
                        viewModel!!.asrShare(position)
                    })
                val sDialog = builder.create()
                sDialog.show()
            }
            2 -> {
                val builder = SDialog.Builder(this)
                    .setStyle(SDialog.DialogStyle.bottom)
                    .addItem("分享Markdown", "分享截图")
                    .setOnItemClickListener({dialog, position ->
                        dialog.dismiss()
                        viewModel!!.mdShare(position)
                    })
                val sDialog = builder.create()
                sDialog.show()
            }
            3 -> viewModel!!.uc.mindSnapshot.call()
            4 -> toast("请先进行AI智能语言转文字")
            5 -> toast("请先进行AI智能总结")
            else -> {

            }
        }
    }


    /**
     * Confirmation dialog. Submit dismisses it and then calls upFile; cancel only dismisses.
     */
    private fun showUp() {
        val upBinding = DataBindingUtil.inflate<DialogDetailUpBinding>(
            layoutInflater, R.layout.dialog_detail_up, null, false
        )
        val create = SDialog.Builder(this)
            .setContentView(upBinding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        create.show()

        upBinding.ivCancel.setOnClickListener {
            create.dismiss()
        }

        upBinding.cardSubmit.setOnClickListener {
            create.dismiss()
            viewModel!!.upFile()
        }
    }

    /**
     * Speaker separation is reset to off and the speaker count to 2 every time, so earlier choices
     * are not carried over. Cancel also sets loadingMode to 0 before dismissing.
     */
    fun showSpeedNum() {
        val bind = DataBindingUtil.inflate<DialogSpeedNumBinding>(layoutInflater, R.layout.dialog_speed_num, null, false)
        bind.viewModel = viewModel
        viewModel!!.speakerSeperate.set(false)
        viewModel!!.speakerNum.set(2)

        val sDialog = SDialog.Builder(this)
            .setContentView(bind.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        sDialog.setOnDismissListener { }
        sDialog.show()
        bind.cardSubmit.setOnClickListener {
            viewModel!!.upTranslate()
            sDialog.dismiss()
        }
        bind.cardCancel.setOnClickListener {
            viewModel!!.loadingMode.set(0)
            sDialog.dismiss()
        }
    }

    /**
     * The dialog is bound to viewModel.speed, so picking a speed changes it at once. The starting
     * value is kept so cancel can restore it. Submit sends the new speed to the service on a CTL
     * intent with no control or seek.
     */
    private fun showSpeed() {
        val speedBinding = DataBindingUtil.inflate<DialogAudioSpeedBinding>(
            layoutInflater, R.layout.dialog_audio_speed, null, false
        )
        speedBinding.viewModel = viewModel
        val currentSpeed = viewModel!!.speed.get()
        val create = SDialog.Builder(this)
            .setContentView(speedBinding.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        create.show()

        speedBinding.tvCancel.setOnClickListener {
            create.dismiss()
            viewModel!!.speed.set(currentSpeed)
        }

        speedBinding.tvSubmit.setOnClickListener {
            create.dismiss()
            val intent: Intent = crateCTLIntent(viewModel!!)
            intent.putExtra("speed",viewModel!!.speed.get())
            sendBroadcast(intent)
        }
    }

    /**
     * Share, upload and summarize each dismiss this dialog and fire the same single events that
     * the screen's buttons use, so they follow their usual paths. Delete asks for confirmation
     * first.
     */
    private fun showMoreDialog() {
        val inflate = DataBindingUtil.inflate<DialogAiMoreBinding>(layoutInflater, R.layout.dialog_ai_more, null, false)
        inflate.viewModel = viewModel
        val sDialog = SDialog.Builder(this)
            .setContentView(inflate.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        sDialog.show()
        inflate.share.setOnClickListener {
            sDialog.dismiss()
            viewModel!!.uc.share.call()
        }
        inflate.asr.setOnClickListener {
            sDialog.dismiss()
            viewModel!!.uc.upload.call()
        }
        inflate.summarize.setOnClickListener {
            sDialog.dismiss()
            viewModel!!.uc.goAiSummarize.call()
        }
        inflate.delete.setOnClickListener {
            sDialog.dismiss()
            SDialog.Builder(this)
                .setStyle(SDialog.DialogStyle.center)
                .setTitle("删除录音")
                .setMessage("是否确定要删除该录音？")
                .addItem("确定删除")
                .setOnItemClickListener({ dialog, i ->
                    viewModel!!.delete()
                })
                .create()
                .show()
        }
    }

    /**
     * The dialog is kept in aiTypeDialog so that the dismissAiTypeDialog event can close it.
     * Generate leaves it open; cancel closes it and clears the field.
     */
    private fun showAiTypeDialog() {
        val inflate = DataBindingUtil.inflate<DialogAiChoiceBinding>(layoutInflater, R.layout.dialog_ai_choice, null, false)
        inflate.viewModel = viewModel
        val sDialog = SDialog.Builder(this)
            .setContentView(inflate.root)
            .setStyle(SDialog.DialogStyle.empty)
            .create()
        sDialog.show()

        inflate.tvCancel.setOnClickListener {
            sDialog.dismiss()
            aiTypeDialog = null
        }

        inflate.generate.setOnClickListener {
            viewModel?.generateSummarize()
        }

        // Types scroll in one horizontal row, and models sit in a two-column grid.
        inflate.typeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        inflate.modelList.layoutManager = GridLayoutManager(this, 2)
        inflate.modelList.addItemDecoration(GridSpacingItemDecoration(2, 12, true))
        aiTypeDialog = sDialog
    }

    private fun dismissAiTypeDialog() {
        aiTypeDialog?.dismiss()
        aiTypeDialog = null
    }

    // Message 0: touch began on the timeline; message 1: touch ended, seek to the scrolled position
    class MyHandler(private val weakReference: WeakReference<DetailActivity>) :
        Handler(Looper.myLooper()!!) {
        /**
         * Both messages act only while the activity can still be reached. Message 0 marks a user
         * touch and calls pauseClick when the status is 18.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    weakReference.get()?.let { activity ->
                        activity.isUserTouch = true
                        if (activity.viewModel?.status?.get() == 18) {
                            activity.viewModel?.pauseClick?.execute()
                        }
                    }
                }
                1 -> {
                    weakReference.get()?.let { activity ->
                        LogUtil.d(activity.TAG, "handleMessage 47\t: sendBroadcast")
                        activity.viewModel?.let {
                            // The seek extra comes from the scroll offset. For example, onePrice
                            // 14 and scrollX 350 give 350 / 7 * 250 = 12500 ms. When lastStatus
                            // was 18, playClick resumes after the seek broadcast, and the touch
                            // flag is cleared last.
                            val intent = activity.crateCTLIntent(it)
                            activity.binding?.let { binding ->
                                intent.putExtra(
                                    "seek",
                                    binding.scroll.scrollX / (binding.draw.onePrice / 2f) * 250
                                )
                            }

                            activity.sendBroadcast(intent)
                            if (it.lastStatus == 18) {
                                it.playClick!!.execute()
                            }
                            activity.isUserTouch = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so Looper.myLooper() returns the main looper
     * and both messages are handled there.
     */
    private var seekHandler = MyHandler(WeakReference(this))

    /**
     * Base for every control broadcast: the CTL action, limited to this package, with the file's
     * editName as title. Callers add control, seek and speed.
     */
    private fun crateCTLIntent(vm: DetailViewModel): Intent {
        val intent = Intent("com.lorririx.app.action.CTL_ACTION")
        intent.setPackage(packageName)
        intent.putExtra("title", vm.bean?.get()?.editName)
        return intent
    }

    /**
     * If the loading dialog is already showing, only its text is replaced. Otherwise any old
     * dialog is closed and a new one is shown, and an exception while showing is printed and
     * ignored.
     */
    override fun showDialog(title: String?, needAutoClose: Boolean) {
        if (null != loading && loading!!.isShowing) {
            loading!!.setContext(title)
            return
        }
        dismissDialog()
        try {
            loading = InputDialog(this, title)
            loading!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissDialog() {
        if (null != loading && loading!!.isShowing) {
            loading!!.dismiss()
            loading = null
        }
    }

    override fun initViewModel(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }
}
