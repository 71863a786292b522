package com.lorririx.app.ui.detail

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.app.R
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.WrtBean
import com.lorririx.app.data.Repository
import com.lorririx.app.service.MusicService
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.vip.VipActivity
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * DetailActivity run as a user runs it: a recording of the signed-in user is seeded, the screen is
 * opened on it (extra "bean" = the file name) and worked through its views and dialogs, against the
 * stand-in server of stubs/server for the cloud, transcription and AI summary.
 */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    /**
     * Getters, so every use reads the current application and repository singletons.
     */
    private val app get() = MyApp.getInstance()
    private val repository: Repository get() = app.repository
    private lateinit var passportId: String
    /**
     * Filled from whichever thread notifies, so every read and write holds its lock.
     */
    private val notified = ArrayList<Int>()
    private val listener = NotifyUtil.OnObserverableListener { synchronized(notified) { notified.add(it) } }
    /**
     * The one open screen: open destroys the previous one before building the next, and close
     * destroys the last.
     */
    private var controller: ActivityController<DetailActivity>? = null
    private var service: ServiceController<MusicService>? = null

    @Before
    fun signIn() {
        // The way LoginViewModel signs in: tokens kept in the config, the user saved locally.
        runIO {
            // phone sits in the companion object, so only the first test of a run registers a
            // number; later tests log in again with it.
            if (phone == null) {
                // An eleven-digit number while nanoTime is not negative: nanoTime 123,456,789,012
                // mod 89,999,999 is 66,790,383, plus 10,000,000 gives 76,790,383, and so the
                // number 13976790383.
                val cell = "139" + (10_000_000 + (System.nanoTime() % 89_999_999)).toString()
                assertTrue(repository.sendCode(cell).isSuccess)
                assertTrue(repository.register(cell, StandIn.smsCode(cell), PASSWORD).isSuccess)
                phone = cell
            }
            val login = repository.login(phone!!, PASSWORD)
            // The refresh token comes from login, and the access token from a separate call made
            // after the refresh token is saved. The data layer reads both from the config.
            repository.config.save("flushToken", login.result!!.flushToken!!)
            repository.config.save("accessToken", repository.getAccessToken().result!!.accessToken!!)
            val user = repository.getUserInfo().result!!
            // The vipStatus from userSelect replaces the one in getUserInfo's result before the
            // user is saved locally.
            user.vipStatus = repository.userSelect().result!!.vipStatus
            repository.saveUserInfo(user)
            // The user id as a string: seed stores it as userId, and every getFileByName lookup
            // uses it.
            passportId = user.passportId.toString()
        }
        NotifyUtil.getInstance().register(listener)
        // Cleared before the test as well as after it, so roots cached by another test class
        // cannot apply here.
        forgetFileProviderRoots()
    }

    @After
    fun close() {
        NotifyUtil.getInstance().unRegister(listener)
        // The screen's view model is taken off NotifyUtil before the controller is torn down.
        controller?.viewModel()?.let { NotifyUtil.getInstance().unRegister(it) }
        service?.destroy()
        controller?.pause()?.stop()?.destroy()
        // The data layer's singletons outlive the test: leave no one signed in for the next.
        repository.config.save("flushToken", "")
        repository.config.save("accessToken", "")
        forgetFileProviderRoots()
    }

    /** FileProvider keeps the roots it read in a static cache, which would hold this test's folders. */
    private fun forgetFileProviderRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        // Cleared under the cache's own lock.
        synchronized(cache) { cache.clear() }
    }

    @Test
    fun transcriptShowsAndAnEditIsSaved() {
        val bean = seed("talk.wav", listOf(1 to "大家好", 2 to "今天讨论预算", 1 to "好的"), speakers = true)
        val activity = open(bean)
        val rows = activity.binding!!.speakerList
        // Three rows are expected, one per seeded segment; the list is hidden until the transcript
        // loads.
        waitFor("speaker rows") { rows.visibility == View.VISIBLE && rows.adapter?.itemCount == 3 }
        assertEquals("今天讨论预算", row(rows, 1).findViewById<TextView>(R.id.speakerText)!!.text.toString())

        click(activity.window.decorView, "编辑")
        // After edit mode is entered, the text goes straight into the row's view. Saving writes it
        // back to the file, which is checked through the parsed wrts of a fresh lookup.
        row(rows, 1).findViewById<TextView>(R.id.speakerText)!!.text = "今天讨论明年的预算"
        click(activity.window.decorView, "保存")
        val saved = repository.getFileByName(passportId, bean.name)!!.apply { tryParseWrts() }
        assertEquals(listOf("大家好", "今天讨论明年的预算", "好的"), saved.wrts!!.map { it.text })

        // a plain transcript shows as one text, and its edit goes to the transcript file
        val plain = seed("note.wav", listOf(1 to "第一句。", 1 to "第二句。"), speakers = false)
        val second = open(plain)
        // Without speakers the segments show as one joined text, with no separator between them.
        waitFor("plain text") { second.binding!!.transTextPcm.text!!.toString() == "第一句。第二句。" }
        click(second.window.decorView, "编辑")
        second.binding!!.transTextPcm.setText("改过的一句。")
        click(second.window.decorView, "保存")
        // Here the edit is stored as plain text at contentPath.
        assertEquals("改过的一句。", File(plain.contentPath!!).readText())
    }

    @Test
    fun playStartsTheServiceAndASeekMovesIt() {
        val bean = seed("play.wav", listOf(1 to "开头", 2 to "中间", 1 to "结尾"), speakers = true)
        // Every shadow media player reports WAV_MS as its duration, so the service's player can be
        // prepared on the seeded file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(WAV_MS.toInt(), 0) }
        val activity = open(bean)
        // Opening the screen starts MusicService, and Robolectric only records that start, so the
        // test builds and starts the service itself from the recorded intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(MusicService::class.java.name, started.component!!.className)
        service = Robolectric.buildService(MusicService::class.java, started).create().startCommand(0, 1)
        val vm = activity.viewModel!!

        val rows = activity.binding!!.speakerList
        waitFor("rows") { rows.adapter?.itemCount == 3 }
        val label = (row(rows, 2) as ViewGroup).getChildAt(0)
        // seed starts row i at i*2000 ms, so this row starts at 4000.
        val start = vm.datas.get()!![2].bean.start

        // From here on the clock stands still unless a step lets it run: a position past the
        // played time comes from a seek.
        click(activity.window.decorView, activity.getString(R.string.play_focus))
        // waitStill keeps the clock from moving, so the position stays below 4000 unless something
        // seeks.
        waitStill("playing") { vm.status.get() == 18 && MusicService.mPlayer!!.isPlaying }
        waitStill("pause shown") { find(activity.window.decorView, "暂停") != null }
        assertTrue(MusicService.mPlayer!!.currentPosition < start)

        // a tap on the third row's speaker seeks to its start (a float extra)
        label.performClick()
        waitStill("seek to the row") { MusicService.mPlayer!!.currentPosition >= start }

        // the service's progress scrolls the timeline at DrawView's scale: onePrice / 2 px per 250 ms
        val px = activity.binding!!.draw.onePrice / 2f
        // scrollX is the position times px over 250. With a px of 20, for example, 4000 ms gives
        // 4000*20/250 = 320.
        waitStill("timeline") { activity.binding!!.scroll.scrollX == (MusicService.mPlayer!!.currentPosition * px / 250).toInt() }
        // Allows two ticks of slack, 2*px pixels, around the row's start.
        assertEquals((start * px / 250).toDouble(), activity.binding!!.scroll.scrollX.toDouble(), 2 * px.toDouble())

        click(activity.window.decorView, "暂停")
        waitStill("paused") { vm.status.get() == 19 && !MusicService.mPlayer!!.isPlaying }

        // and the other way: play resumes where the timeline was scrolled to
        val at = 6_500
        // The timeline is scrolled to 6,500 ms (520 px with a px of 20); play must then resume
        // within 250 ms of 6,500.
        activity.binding!!.scroll.scrollTo((at * px / 250).toInt(), 0)
        click(activity.window.decorView, activity.getString(R.string.play_focus))
        waitStill("played from the timeline") { vm.status.get() == 18 && MusicService.mPlayer!!.isPlaying }
        assertEquals(at.toDouble(), MusicService.mPlayer!!.currentPosition.toDouble(), 250.0)

        // the speed chosen in its dialog reaches the service
        click(activity.window.decorView, "1.0X")
        // latestDialog idles the looper first, so the dialog opened by the last click is shown.
        val speed = latestDialog()
        click(speed.window!!.decorView, "1.5X")
        speed.findViewById<View>(R.id.tv_submit)!!.performClick()
        // The choice must reach the running service's speed field and also the label on the
        // screen.
        waitStill("speed") { service!!.get().speed == 1.5f }
        waitStill("speed shown") { find(activity.window.decorView, "1.5X") != null }
    }

    @Test
    fun transcriptionRunsBehindTheVipGateAndFillsTheTranscript() {
        val bean = seed("meeting.wav", null, speakers = false)
        val activity = open(bean)
        val vm = activity.viewModel!!
        // The seeded bean has no transcript, so the empty view is expected.
        waitFor("no transcript yet") { activity.binding!!.asrEmpty.visibility == View.VISIBLE }

        click(activity.window.decorView, "开始转写")
        // Confirms the upload; the speaker dialog follows only when it finishes, hence the 30 s
        // wait.
        latestDialog().findViewById<View>(R.id.card_submit)!!.performClick()
        // the upload: init, md5, the audio up; then the speaker dialog
        waitFor(30_000, "speaker dialog") { find(latestDialog().window!!.decorView, "区分说话人") != null }
        val speakers = latestDialog()
        click(speakers.window!!.decorView, "区分说话人")
        // Tapping the option sets speakerSeperate at once, before the dialog is confirmed.
        assertTrue(vm.speakerSeperate.get())
        speakers.findViewById<View>(R.id.card_submit)!!.performClick()

        // the licence is refused here: the VIP screen opens and nothing is transcribed
        waitFor("vip") { shadowOf(app).peekNextStartedActivity()?.component?.className == VipActivity::class.java.name }
        // The file must still be untranscribed after the refusal.
        assertFalse(repository.getFileByName(passportId, bean.name)!!.isTranslate)
        waitFor("the transcription spinner to end") { vm.loadingMode.get() == DetailViewModel.LOADING_NONE }

        // behind the gate: the request upTranslate makes for a VIP user, with this upload
        runIO { repository.transFileContent(vm.bean.get()!!, vm.taskId, vm.speakerSeperate.get(), vm.speakerNum.get(), vm.md5) }
        // Requires code 36 in the broadcasts and the multi-speaker view showing.
        waitFor(30_000, "transcribed") { synchronized(notified) { 36 in notified } && vm.showType.get() == DetailViewModel.SHOW_ASR_MULTI_CONTENT }
        val done = repository.getFileByName(passportId, bean.name)!!.apply { tryParseWrts() }
        assertTrue(done.isTranslate && done.isSpeakerSeperate)
        assertEquals(4, done.wrts!!.size)
        assertEquals(setOf(1, 2), done.wrts!!.map { it.speaker }.toSet())
        val rows = activity.binding!!.speakerList
        waitFor("rows") { rows.adapter?.itemCount == 4 }
        assertTrue(row(rows, 0).findViewById<TextView>(R.id.speakerText)!!.text.startsWith("第1段语音"))
    }

    @Test
    fun summaryWithAChosenModelIsSaved() {
        val bean = seed("plan.wav", listOf(1 to "我们决定下周发布新版本。", 2 to "测试由小王负责。"), speakers = true)
        val activity = open(bean)
        val vm = activity.viewModel!!
        activity.binding!!.labelSummarize.performClick()
        waitFor("no summary yet") { activity.binding!!.summarizeEmpty.visibility == View.VISIBLE }

        click(activity.window.decorView, "生成总结")
        val choice = latestDialog()
        val models = choice.findViewById<RecyclerView>(R.id.modelList)!!
        // More than one model row must be laid out, because the test taps the second one.
        waitFor(30_000, "types and models") { vm.aiTypeDatas.isNotEmpty() && vm.selectAiType.get() != null && models.childCount > 1 }
        models.getChildAt(1).performClick()
        val chosen = vm.selectAiModel.get()!!
        // Tapping the second row must select the second model of the selected type.
        assertEquals(vm.selectAiType.get()!!.modelDatas[1], chosen)
        choice.findViewById<View>(R.id.generate)!!.performClick()

        // Requires code 80 in the broadcasts and the summary view showing.
        waitFor(30_000, "summarized") { synchronized(notified) { 80 in notified } && vm.showType.get() == DetailViewModel.SHOW_SUMMARIZE_CONTENT }
        val saved = repository.getFileByName(passportId, bean.name)!!
        val markdown = File(saved.summarizeContentPath!!).readText()
        assertTrue(markdown.isNotBlank())
        // The markdown written to summarizeContentPath is the same text the view model shows.
        assertEquals(markdown, vm.contentSummarize.get())
        val web = shadowOf(activity.binding!!.summarizeWeb)
        assertEquals("file:///android_asset/editor.html", web.lastLoadedUrl)
        assertTrue(web.lastEvaluatedJavascript.startsWith("javascript:setMarkdownContent("))

        // the editor page hands an edit back through JsBridge.markdownDidSave; the mind map shows it
        val bridge = web.getJavascriptInterface("JsBridge") as DetailActivity.JsBridge
        bridge.markdownDidSave("# 发布计划\n- 下周发布")
        // An edit saved through the bridge overwrites the summary file.
        assertEquals("# 发布计划\n- 下周发布", File(saved.summarizeContentPath!!).readText())
        activity.binding!!.labelMind.performClick()
        waitFor("mind map") { vm.showType.get() == DetailViewModel.SHOW_MIND_CONTENT }
        assertEquals("file:///android_asset/map.html", shadowOf(activity.binding!!.mindWeb).lastLoadedUrl)
        // The mind map page is loaded and given the edited markdown.
        assertTrue(shadowOf(activity.binding!!.mindWeb).lastEvaluatedJavascript.contains("# 发布计划"))
        // both pages are in the app's assets
        assertTrue(app.assets.open("editor.html").use { it.reader().readText() }.contains("function setMarkdownContent"))
        assertTrue(app.assets.open("map.html").use { it.reader().readText() }.contains("function exportMindmapAsImage"))
    }

    @Test
    fun shareBuildsAChooserWithAContentUri() {
        val bean = seed("share.wav", listOf(1 to "要分享的一句话"), speakers = false)
        val activity = open(bean)
        waitFor("text") { activity.binding!!.transTextPcm.text!!.isNotEmpty() }
        // The toolbar's second button opens the menu holding share and delete.
        activity.binding!!.toolbar.btn1.performClick()
        latestDialog().findViewById<View>(R.id.share)!!.performClick()
        click(latestDialog().window!!.decorView, "分享内容")

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.lorririx.record.fileprovider", uri.authority)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The shared text file holds each segment followed by a newline.
        assertEquals("要分享的一句话\n", read(uri).toString(Charsets.UTF_8))

        // the audio itself
        activity.binding!!.toolbar.btn1.performClick()
        latestDialog().findViewById<View>(R.id.share)!!.performClick()
        click(latestDialog().window!!.decorView, "分享音频")
        val audio = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val audioUri = audio.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The audio shares the seeded file itself: a 44-byte header plus 128,000 samples of 2
        // bytes, so 256,044 bytes.
        assertEquals(File(bean.filePath!!).length(), read(audioUri).size.toLong())

        // an image the summary page drew (getMarkdownSnapshot) goes out as a png
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        (shadowOf(activity.binding!!.summarizeWeb).getJavascriptInterface("JsBridge") as DetailActivity.JsBridge)
            .getMarkdownSnapshot("data:image/png;base64,$png")
        val image = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", image.type)
        val bytes = read(image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)
        // A PNG file begins with a signature whose bytes 1 to 3 read PNG.
        assertEquals("PNG", String(bytes, 1, 3))
    }

    @Test
    fun deleteRemovesTheFileTheRowAndTheCloudCopy() {
        val bean = seed("gone.wav", listOf(1 to "这条录音要删掉"), speakers = false)
        // The upload comes first, so a cloud copy exists for the delete to remove.
        runIO { assertTrue(repository.uploadFileBean(bean, passportId).isSuccess) }
        assertTrue(cloudNames().contains(bean.name))
        val activity = open(bean)
        activity.binding!!.toolbar.btn1.performClick()
        latestDialog().findViewById<View>(R.id.delete)!!.performClick()
        click(latestDialog().window!!.decorView, "确定删除")

        waitFor("closed") { activity.isFinishing }
        // Code 82 must be among the broadcasts by the time the screen closes.
        assertTrue(synchronized(notified) { 82 in notified })
        assertNull(repository.getFileByName(passportId, bean.name))
        assertFalse(File(bean.filePath!!).exists())
        assertFalse(File(bean.contentPath!!).exists())
        // The cloud copy is removed asynchronously, so its absence is polled for up to 20 s.
        waitFor(20_000, "cloud copy deleted") { !cloudNames().contains(bean.name) }
    }

    @Test
    fun summaryBeforeATranscriptOnlyTellsSo() {
        val bean = seed("raw.wav", null, speakers = false)
        val activity = open(bean)
        activity.binding!!.labelSummarize.performClick()
        waitFor("no summary yet") { activity.binding!!.summarizeEmpty.visibility == View.VISIBLE }
        click(activity.window.decorView, "生成总结")
        // With no transcript, the app only shows a toast asking for the transcript first.
        assertEquals("请先完成转写", ShadowToast.getTextOfLatestToast())
        // no model dialog, nothing sent to the summary service
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(DetailViewModel.LOADING_NONE, activity.viewModel!!.loadingMode.get())
    }

    // ---- helpers ----

    /** A recording of the signed-in user: 16 kHz WAV of [WAV_MS] ms, four bursts of two loudnesses. */
    private fun seed(name: String, transcript: List<Pair<Int, String>>?, speakers: Boolean): FileBean {
        // The audio goes under the app's external audio folder, which FileProvider can share.
        val audio = File(app.getExternalFilesDir("audio"), name).apply { writeBytes(wav()) }
        val now = System.currentTimeMillis()
        val bean = FileBean().apply {
            this.name = name
            editName = name.substringBeforeLast('.')
            userId = passportId
            filePath = audio.absolutePath
            duration = WAV_MS
            createTime = now
            modifyTime = now
        }
        if (transcript != null) {
            // The transcript file path is set only when there is a transcript to seed.
            bean.contentPath = File(app.getExternalFilesDir("wrt"), "$name.txt").absolutePath
            bean.translate = true
            bean.speakerSeperate = speakers
            bean.wrts = transcript.mapIndexed { i, (speaker, text) ->
                WrtBean.ResultsDTO().apply {
                    this.speaker = speaker
                    this.text = text
                    // Segment i runs from i*2000 to i*2000+1500 ms, so the third segment runs from
                    // 4000 to 5500.
                    start = i * 2000
                    end = i * 2000 + 1500
                }
            }
        }
        repository.insertFile(bean)
        // The bean is read back by user id and name rather than returned as it was built.
        return repository.getFileByName(passportId, name)!!
    }

    private fun open(bean: FileBean): DetailActivity {
        // Only one screen at a time: the previous one is fully destroyed first.
        controller?.pause()?.stop()?.destroy()
        // The screen receives the file's name, not the bean itself.
        val intent = Intent(app, DetailActivity::class.java).putExtra("bean", bean.name)
        controller = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun ActivityController<DetailActivity>.viewModel() = get().viewModel

    /** The stream is left open: closing a content stream on Java 17 needs java.io opened to Robolectric. */
    private fun read(uri: Uri): ByteArray = app.contentResolver.openInputStream(uri)!!.readBytes()

    /**
     * The names of the files the server holds for this user; a null result counts as none.
     */
    private fun cloudNames(): List<String?> = runIO { repository.syncFileList(passportId).result.orEmpty().map { it.name } }

    /** The row at this position, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Once scrolled, the row's holder exists only after a layout pass, which the looper runs.
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun latestDialog(): Dialog {
        // Runs pending main-thread work, so a dialog the last action opened is shown before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()!!
    }

    private fun find(root: View, text: String): View? {
        // Searches depth first and returns the first shown TextView whose text matches exactly.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the shown view with this text, or the nearest parent of it that takes clicks. */
    private fun click(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // fail throws, so the cast to Nothing only types the expression; view is not null after
        // this line.
        var view: View? = find(root, text) ?: fail("no view shows \"$text\"") as Nothing
        // Climbs parents until one is clickable; labels inside rows and cards pass the click to
        // their container.
        while (view != null && !view.isClickable) view = view.parent as? View
        assertNotNull("nothing takes a click on \"$text\"", view)
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The message is only built if the wait fails.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(15_000, { what }, condition)

    private fun waitFor(ms: Long, what: String, condition: () -> Boolean) = waitFor(ms, { what }, condition)

    private fun waitFor(what: () -> String, condition: () -> Boolean) = waitFor(15_000, what, condition)

    private fun waitFor(ms: Long, what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (true) {
            // Each round moves the main looper's clock 50 ms and runs what fell due, then checks;
            // real time passes only 20 ms per round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("waited in vain for: ${what()}")
            Thread.sleep(20)
        }
    }

    /** Waits without letting the clock run (tasks due now run). */
    private fun waitStill(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // Runs only the tasks due at the current clock; delayed tasks wait.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("waited in vain for: $what")
            Thread.sleep(20)
        }
    }

    /**
     * runBlocking on the IO dispatcher keeps the repository's network and disk calls off the test
     * thread.
     */
    private fun <T> runIO(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun wav(): ByteArray {
        val rate = 16_000
        // 16,000 samples a second for 8,000 ms gives 128,000 samples.
        val samples = ShortArray((rate * WAV_MS / 1000).toInt())
        // bursts at 0.3-1.7 s, 2.3-3.7 s, 4.3-5.7 s, 6.3-7.7 s; loud, soft, loud, soft
        for (k in 0 until 4) {
            val amplitude = if (k % 2 == 0) 20_000.0 else 2_500.0
            // Burst k runs from about (0.3 + 2k) s to (1.7 + 2k) s; for k = 1 that is about
            // samples 36,800 to 59,200.
            for (i in (rate * (0.3 + 2 * k)).toInt() until (rate * (1.7 + 2 * k)).toInt()) {
                samples[i] = (amplitude * sin(2 * PI * 220 * i / rate)).toInt().toShort()
            }
        }
        val out = ByteArrayOutputStream()
        // Writes the lowest n bytes of v, least significant first, as the WAV format requires;
        // negative samples keep their two's-complement bytes.
        fun int(v: Int, n: Int) = repeat(n) { out.write(v shr (8 * it) and 0xFF) }
        // RIFF size is 36 plus the data size; the header is 44 bytes in all.
        out.write("RIFF".toByteArray()); int(36 + samples.size * 2, 4); out.write("WAVE".toByteArray())
        // PCM format 1, one channel, the rate, 32,000 bytes per second, 2-byte frames and 16-bit
        // samples.
        out.write("fmt ".toByteArray()); int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate * 2, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(samples.size * 2, 4)
        samples.forEach { int(it.toInt(), 2) }
        return out.toByteArray()
    }

    companion object {
        /**
         * The password used for the class's one registration and for every later login.
         */
        private const val PASSWORD = "abc12345"
        private const val WAV_MS = 8_000L
        /**
         * Holds the number registered by the first test of this run; every later test logs in with
         * it.
         */
        private var phone: String? = null

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.ensureRunning()
    }
}
