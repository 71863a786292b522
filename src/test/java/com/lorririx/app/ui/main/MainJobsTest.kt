package com.lorririx.app.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.start.Screens
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.Screens.idleUntil
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.dialog_file_move.DialogFileMoveActivity
import com.lorririx.app.ui.folder.FolderActivity
import com.lorririx.app.ui.login.LoginActivity
import com.lorririx.app.ui.search.SearchActivity
import com.lorririx.lib.utils.NotifyUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Main (the list, its folder tabs and sort popup; leaving multi-select with back; rename, delete,
 * move and multi-select delete of rows; select all and move through the DialogFileMove sheet; upload from a row, behind the VIP gate; the
 * Folder and Search screens it opens; sync after login; log out), with a user logged in on the stand-in server of stubs/server and recordings seeded in the
 * app's database as the app stores them.
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val password = "abc12345"
    /**
     * Set only in loggedIn; the login test types it into the phone field.
     */
    private lateinit var phone: String
    private lateinit var userId: String
    /**
     * Assigned by startMain or by the login test; tab reads it, so calling tab before either has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before
    fun loggedIn() {
        phone = StandIn.loggedInUser(password)
        // The passport id as a string is the key that getFileByName, uploadFileBean and
        // syncFileList take; the !! fails setup if no current user was left by the login.
        userId = app.repository.currentUser!!.passportId.toString()
    }

    /**
     * A recording as the app keeps it: its row, and its transcript in the file at contentPath (the
     * database has no column for it). Another phone's stays out of this phone's files and database.
     */
    private fun recording(name: String, title: String, folder: FolderBean? = null, text: String = "$title 的内容",
                          otherPhone: Boolean = false) = FileBean().apply {
        this.name = name
        editName = title
        userId = this@MainJobsTest.userId
        type = 0
        createTime = System.currentTimeMillis()
        // modifyTime starts equal to createTime, so the sync test can make one copy newer by
        // adding 60_000 to it.
        modifyTime = createTime
        content = text
        val dir = if (otherPhone) File(app.cacheDir, "other phone").apply { mkdirs() } else app.getExternalFilesDir("wrt")
        // The transcript file takes the recording's name with ".mp3" replaced by ".txt", so
        // "a.mp3" gets "a.txt" in the same directory the audio helper later writes into.
        contentPath = File(dir, name.replace(".mp3", ".txt")).apply { writeText(text) }.path
        if (folder != null) folderId = folder._id
        // A bean for another phone is built but never inserted, so only upload can put it
        // anywhere: into the cloud.
        if (!otherPhone) app.repository.insertFile(this)
    }

    /** Writes the recording's audio beside its transcript. */
    private fun audio(bean: FileBean) = bean.apply {
        // 8000 bytes cycling through 0..99; the sync test recognises a finished download by
        // exactly this length.
        filePath = File(File(contentPath).parent, name).apply { writeBytes(ByteArray(8000) { (it % 100).toByte() }) }.path
    }

    /** Writes the recording's audio beside its transcript and uploads both as SyncManager does. */
    private fun upload(bean: FileBean) = audio(bean).apply {
        assertTrue(runBlocking { app.repository.uploadFileBean(this@apply, userId) }.isSuccess)
        // Only the bean is marked; the rename and delete tests call insertFile with it again
        // afterwards.
        uploaded = true
    }

    /** The user's recordings in the stand-in's cloud. */
    private fun cloud() = runBlocking { app.repository.syncFileList(userId).result!! }

    /**
     * Inserts the folder and reads it back by name, so the returned bean is the stored one whose
     * _id tests compare folderId with; single throws if two folders share the name.
     */
    private fun folder(name: String): FolderBean {
        app.repository.insertFolder(FolderBean().apply { this.name = name; createTime = System.currentTimeMillis() })
        return app.repository.loadAllFolder().single { it.name == name }
    }

    private fun startMain(rows: Int): RecyclerView {
        // Screens.start returns a controller; get gives the started activity.
        main = Screens.start(Intent(app, MainActivity::class.java)).get() as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.inputFileList)!!
        // With a null adapter the condition is false, so the wait keeps going; with rows 0 it
        // passes as soon as the adapter is empty.
        idleUntil("$rows recordings listed") { list.adapter?.itemCount == rows }
        return list
    }

    /** The row of a list that shows this text (its swipe buttons sit behind it). */
    private fun row(list: RecyclerView, text: String): View {
        // Lets pending layout settle so the children read below are the current rows.
        Screens.idleFor(300)
        // Only laid-out children are searched, and single throws when no row, or more than one,
        // shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { text in Screens.visibleTexts(it) }
    }

    private fun tab(name: String): TabLayout.Tab {
        val tabs = main.findViewById<TabLayout>(R.id.lay_tab)!!
        // Waits for more than one tab, so a call times out if only one tab is ever built.
        idleUntil("the folder tabs") { tabs.tabCount > 1 }
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == name }
    }

    private fun titles(list: RecyclerView): List<String> {
        Screens.idleFor(300)
        // Keeps texts starting with 会议, the prefix of every title the tests seed, in screen order,
        // and drops the other texts the rows show.
        return Screens.visibleTexts(list).filter { it.startsWith("会议") }
    }

    @Test
    fun theListShowsSeededRecordingsAndAFolderTabFiltersThem() {
        // Unlike the folder helper, this one sets location explicitly before inserting.
        val work = FolderBean().apply { name = "工作"; location = 1; createTime = System.currentTimeMillis() }
        app.repository.insertFolder(work)
        val folder = app.repository.loadAllFolder().single { it.name == "工作" }
        recording("20250101100000.mp3", "会议一")
        // Only the second recording goes into the folder, so the folder tab must show exactly it.
        recording("20250102100000.mp3", "会议二", folder)
        recording("20250103100000.mp3", "会议三")

        val list = startMain(3)
        // newest name first
        assertEquals(listOf("会议三", "会议二", "会议一"), titles(list))

        assertEquals(0, tab("全部").position)
        tab("工作").select()
        // The count is polled because the tab's filter is applied after the selection returns.
        idleUntil("the folder's recordings") { list.adapter?.itemCount == 1 }
        assertEquals(listOf("会议二"), titles(list))

        tab("全部").select()
        idleUntil("all recordings again") { list.adapter?.itemCount == 3 }
    }

    /** Opens the more-menu popup and taps one of its entries. */
    private fun popup(main: MainActivity, entry: String) {
        // Runs the view model's command directly instead of tapping the toolbar button.
        main.viewModel!!.searchMenuClick.execute()
        // The entry is searched under the whole window root, so it is found wherever the popup is
        // drawn.
        idleUntil("the popup") { entry in Screens.visibleTexts(Screens.root(main)) }
        Screens.tap(Screens.root(main), entry)
    }

    @Test
    fun theSortPopupReversesTheOrderAndBackLeavesMultiSelectWithNothingChecked() {
        recording("20250101100000.mp3", "会议一")
        recording("20250102100000.mp3", "会议二")
        val list = startMain(2)
        assertEquals(listOf("会议二", "会议一"), titles(list))

        popup(main, "排序")
        // titles idles 300 ms on each poll, so the reorder has time to reach the rows.
        idleUntil("the reversed order") { titles(list) == listOf("会议一", "会议二") }

        // multi-select, one row checked, then back: the mode ends and nothing stays checked
        popup(main, "多选")
        // Checks the first row through its item model's command rather than a tap on the row.
        main.viewModel!!.datas[0].checkClick.execute()
        idleUntil("one row checked") { main.viewModel!!.selectInputCount.get() == 1 }
        // onKeyDown must return true, i.e. the back press is consumed by leaving multi-select and
        // does not close Main.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        Screens.idleFor(300)
        assertEquals(0, main.viewModel!!.multipartSelect.get())
        assertTrue(main.viewModel!!.datas.none { it.select })
        assertEquals(0, main.viewModel!!.selectInputCount.get())
    }

    @Test
    fun renameFromARowSavesTheNameAndSendsItToTheCloudCopy() {
        // Uploaded first so the rename has a cloud copy to reach, then stored again with its
        // uploaded mark.
        val file = upload(recording("20250201100000.mp3", "会议一")).also { app.repository.insertFile(it) }
        val list = startMain(1)
        Screens.tap(row(list, "会议一"), "重命名")
        // The field is found by its hint text and typed into.
        Screens.type(Screens.latestDialog(), "请输入文件名称", "会议改名")
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("the new name listed") { titles(list) == listOf("会议改名") }
        assertEquals("会议改名", app.repository.getFileByName(userId, file.name)!!.editName)
        // The rename reaches the cloud asynchronously, so the cloud list is polled until the copy
        // with this name carries the new title.
        idleUntil("the cloud copy renamed") { cloud().single { it.name == file.name }.editName == "会议改名" }
    }

    @Test
    fun deleteFromARowRemovesTheFileItsRowAndItsCloudCopy() {
        val file = upload(recording("20250301100000.mp3", "会议一")).also { app.repository.insertFile(it) }
        recording("20250302100000.mp3", "会议二")
        val list = startMain(2)
        Screens.tap(row(list, "会议一"), "删除")
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("one recording left") { titles(list) == listOf("会议二") }
        assertNull(app.repository.getFileByName(userId, file.name))
        // The audio file written by upload must be removed from disk along with the row.
        assertFalse(File(file.filePath).exists())
        idleUntil("the cloud copy deleted") { cloud().none { it.name == file.name } }
    }

    @Test
    fun moveFromARowPutsItInTheFolderPickedOnFolder() {
        val folder = folder("项目甲")
        recording("20250401100000.mp3", "会议一")
        recording("20250402100000.mp3", "会议二")
        val list = startMain(2)
        Screens.tap(row(list, "会议一"), "移动")
        // awaitStarted returns the intent Main issued; Screens.start builds the FolderActivity
        // from it.
        val picker = Screens.start(Screens.awaitStarted(FolderActivity::class.java)).get()
        Screens.tap(Screens.root(picker), "项目甲")
        idleUntil("the picker to close") { picker.isFinishing }
        // The file is looked up by name because the list only shows titles.
        assertEquals(folder._id, app.repository.getFileByName(userId, "20250401100000.mp3")!!.folderId)

        tab("项目甲").select()
        idleUntil("the folder's recording") { titles(list) == listOf("会议一") }
    }

    @Test
    fun multiSelectDeleteRemovesTheTwoCheckedAndKeepsTheThird() {
        recording("20250501100000.mp3", "会议一")
        recording("20250502100000.mp3", "会议二")
        recording("20250503100000.mp3", "会议三")
        val list = startMain(3)
        popup(main, "多选")
        // Taps each row's check view itself, unlike the command used in the sort test.
        row(list, "会议三").findViewById<View>(R.id.itemCheck)!!.performClick()
        row(list, "会议二").findViewById<View>(R.id.itemCheck)!!.performClick()
        idleUntil("two rows checked") { main.viewModel!!.selectInputCount.get() == 2 }
        // The delete command asks first; only the dialog's confirmation deletes.
        main.viewModel!!.delsClick.execute()
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("the unchecked one left") { titles(list) == listOf("会议一") }
        assertNull(app.repository.getFileByName(userId, "20250503100000.mp3"))
        assertNull(app.repository.getFileByName(userId, "20250502100000.mp3"))
        assertNotNull(app.repository.getFileByName(userId, "20250501100000.mp3"))
    }

    @Test
    fun multiSelectAllMovesEveryRowToTheFolderTappedOnTheMoveSheet() {
        val folder = folder("项目乙")
        recording("20250801100000.mp3", "会议一")
        recording("20250802100000.mp3", "会议二")
        val list = startMain(2)
        popup(main, "多选")
        // the multi-select bar (the rows' swipe buttons say 移动 too)
        val bar = Screens.textView(Screens.root(main), "全选").parent as View
        Screens.tap(bar, "全选")
        idleUntil("both rows checked") { main.viewModel!!.selectInputCount.get() == 2 }
        Screens.tap(bar, "移动")
        // The move sheet is a separate activity started from the bar.
        val sheet = Screens.start(Screens.awaitStarted(DialogFileMoveActivity::class.java)).get()
        Screens.tap(Screens.root(sheet), "项目乙")
        Screens.tap(Screens.root(sheet), "确定")
        idleUntil("the sheet to close") { sheet.isFinishing }
        for (name in listOf("20250801100000.mp3", "20250802100000.mp3"))
            assertEquals(folder._id, app.repository.getFileByName(userId, name)!!.folderId)

        tab("项目乙").select()
        // Newest name first, the same order the all-recordings tab uses.
        idleUntil("the folder's recordings") { titles(list) == listOf("会议二", "会议一") }
    }

    /** Long-presses the row, then drags it up onto the row above, as a finger does. */
    private fun dragUp(list: RecyclerView, text: String) {
        val from = row(list, text)
        // The row above is taken by child index, so the dragged row must not be the first child.
        val above = list.getChildAt(list.indexOfChild(from) - 1)
        // All events share one down time, as those of a single real gesture do.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, from.top + from.height / 2f)
        // Idles past the long-press timeout plus 100 ms so the list treats the press as a long
        // press and starts a drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Moves through a third of the way up, then the row's top edge, then 5 px into the row
        // above, in that order.
        for (y in listOf(from.top + from.height / 3f, from.top.toFloat(), above.top + 5f)) touch(MotionEvent.ACTION_MOVE, y)
        touch(MotionEvent.ACTION_UP, above.top + 5f)
        Screens.idleFor(300)
    }

    @Test
    fun folderScreenAddsRenamesReordersAndDeletesFolders() {
        // Main is started with no recordings, only to reach its folder command.
        startMain(0)
        main.viewModel!!.folderClick.execute()
        val screen = Screens.root(Screens.start(Screens.awaitStarted(FolderActivity::class.java)).get())
        val list = Screens.views(screen).filterIsInstance<RecyclerView>().single()
        fun names() = app.repository.loadAllFolder().map { it.name }
        // Each pass adds one folder through the 新增 dialog.
        for (name in listOf("分类甲", "分类乙")) {
            Screens.tap(screen, "新增")
            Screens.type(Screens.latestDialog(), "请输入文件夹名称", name)
            Screens.tap(Screens.latestDialog(), "确定")
        }
        idleUntil("both new folders listed") { "分类乙" in Screens.visibleTexts(screen) }
        // a new folder goes after the last one
        val locations = app.repository.loadAllFolder().map { it.name to it.location }
        assertEquals(listOf("分类甲", "分类乙"), locations.takeLast(2).map { it.first })
        // Every folder but the last has a location below the last one's, so ordering by location
        // puts the newest at the end.
        assertTrue(locations.dropLast(1).all { it.second < locations.last().second })

        Screens.tap(row(list, "分类乙"), "重命名")
        Screens.type(Screens.latestDialog(), "请输入文件夹名称", "分类丙")
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("the new name listed") { "分类丙" in Screens.visibleTexts(screen) }

        dragUp(list, "分类丙")
        // After the drag the renamed folder comes before 分类甲 in the order loadAllFolder returns.
        assertEquals(listOf("分类丙", "分类甲"), names().takeLast(2))

        for (name in listOf("分类丙", "分类甲")) {
            Screens.tap(row(list, name), "删除")
            Screens.tap(Screens.latestDialog(), "确定")
        }
        idleUntil("both gone") { "分类甲" !in Screens.visibleTexts(screen) }
        // Deleting both leaves no folder whose name starts with 分类.
        assertTrue(names().none { it.startsWith("分类") })
    }

    @Test
    fun searchFindsByContentAndDeletesFromAResult() {
        // Only this one's transcript contains the key typed below.
        recording("20250601100000.mp3", "会议一", text = "下季度预算的讨论")
        recording("20250602100000.mp3", "会议二")
        startMain(2)
        main.viewModel!!.searchClick.execute()
        val controller = Screens.start(Screens.awaitStarted(SearchActivity::class.java))
        val search = controller.get() as SearchActivity
        val screen = Screens.root(search)
        // Waits for the search model's user before typing.
        idleUntil("the user loaded") { search.viewModel!!.user.get() != null }
        Screens.type(screen, "搜索录音文件", "预算")
        idleUntil("the match") { "会议一" in Screens.visibleTexts(screen) }
        assertFalse("会议二" in Screens.visibleTexts(screen))
        // the key is highlighted in the content
        val content = Screens.textView(screen, "下季度预算的讨论").text as Spanned
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // The key 预算 starts at index 3 of 下季度预算的讨论 (下 0, 季 1, 度 2, 预 3), and exactly one
        // ForegroundColorSpan must cover it.
        assertEquals(3, content.getSpanStart(span))

        val results = Screens.views(screen).filterIsInstance<RecyclerView>().single()
        Screens.tap(row(results, "会议一"), "删除")
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("the result gone") { "会议一" !in Screens.visibleTexts(screen) }
        // Deleting from a search result removes the stored row too.
        assertNull(app.repository.getFileByName(userId, "20250601100000.mp3"))

        // closed, the screen's model no longer follows the app's notices
        controller.pause().stop().destroy()
        recording("20250603100000.mp3", "预算会议")
        // A new recording matching the key, plus the notice, would refill the results if the model
        // still listened.
        NotifyUtil.getInstance().send(Notifys.INPUT_AUDIO_OVER)
        Screens.idleFor(200)
        assertTrue(search.viewModel!!.datas.get()!!.isEmpty())
    }

    @Test
    fun syncAfterLoginBringsACloudOnlyRecordingIntoTheList() {
        // uploaded from another phone of the user: this one has no row for it
        upload(recording("20250701100000.mp3", "会议云端", otherPhone = true))
        // A row on this phone only; it must survive the sync.
        recording("20250702100000.mp3", "会议本地")
        // renamed later on the other phone: the newer cloud copy replaces this one's row
        recording("20250703100000.mp3", "会议旧名")
        // Same file name as the row above, with a modifyTime 60 s later and a different title.
        upload(recording("20250703100000.mp3", "会议改名", otherPhone = true).apply { modifyTime += 60_000 })
        val login = Screens.root(Screens.start(Intent(app, LoginActivity::class.java)).get())
        Screens.type(login, "请输入手机号", phone)
        Screens.tap(login, "密码登录")
        Screens.type(login, "请输入密码", password)
        // Ticks the screen's only CheckBox; single fails if there are none or several.
        Screens.views(login).filterIsInstance<CheckBox>().single().isChecked = true
        Screens.tap(login, "登录")
        main = Screens.start(Screens.awaitStarted(MainActivity::class.java)).get() as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.inputFileList)!!
        // The cloud-only copy is added, the renamed title replaces the old one, and the local row
        // stays, newest name first.
        idleUntil("the cloud recordings listed") { titles(list) == listOf("会议改名", "会议本地", "会议云端") }

        // tapping it downloads its audio
        val synced = app.repository.getFileByName(userId, "20250701100000.mp3")!!
        // The synced row carries a filePath, but no audio is there until the row is tapped.
        assertFalse(File(synced.filePath).exists())
        Screens.tap(row(list, "会议云端"), "会议云端")
        // 8000 bytes is the length audio writes, so the downloaded file is the uploaded one.
        idleUntil("the audio downloaded") { File(synced.filePath).length() == 8000L }
    }

    @Test
    fun uploadFromARowBehindTheVipGateSendsItToTheCloudButNotWhileImporting() {
        val file = audio(recording("20250901100000.mp3", "会议一")).also { app.repository.insertFile(it) }
        // Stored with type and inputType set to 1; the toast asserted below shows the upload is
        // refused for this row.
        audio(recording("20250902100000.mp3", "会议导入")).apply { type = 1; inputType = 1; app.repository.insertFile(this) }
        // Storage permissions are granted up front, so no permission prompt interrupts the upload.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = startMain(2)
        // the gate: a user without VIP has no upload button; its run begins behind it, at the row's command
        assertEquals(View.GONE, row(list, "会议一").findViewById<View>(R.id.uploadFile)!!.visibility)
        // Shadows the class's upload helper and runs the row's command directly, since the button
        // itself is hidden.
        fun upload(name: String) = main.viewModel!!.datas.single { it.bean!!.name == name }.uploadFile.execute()

        upload("20250902100000.mp3")
        assertEquals("导入未完成!!", ShadowToast.getTextOfLatestToast())
        // No confirmation dialog may be left showing after the refusal.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        upload(file.name)
        assertTrue("确定将录音上传到云端吗？" in Screens.visibleTexts(Screens.latestDialog()))
        Screens.tap(Screens.latestDialog(), "确定")
        idleUntil("the recording in the cloud") { cloud().any { it.name == file.name } }
        // The row is marked uploaded only after the cloud copy exists, so this is polled
        // separately.
        idleUntil("the row marked uploaded") { app.repository.getFileByName(userId, file.name)!!.isUploaded }
        // The refused row must never reach the cloud.
        assertTrue(cloud().none { it.name == "20250902100000.mp3" })
    }

    @Test
    fun logOutFromTheDrawerClearsTheTokensAndStartsLogin() {
        startMain(0)
        main.viewModel!!.infoClick.execute()
        // the drawer slides open as frames are drawn (Robolectric draws none by itself)
        val root = Screens.root(main)
        // A bitmap-backed canvas as large as the root to draw frames into.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 40 frames of 16 ms, about 640 ms of animation, each drawn so the drawer's slide
        // advances.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(frame) }
        idleUntil("the drawer") { "退出登录" in Screens.visibleTexts(root) }
        Screens.tap(root, "退出登录")
        assertTrue("确定要退出当前账号吗？" in Screens.visibleTexts(Screens.latestDialog()))
        Screens.tap(Screens.latestDialog(), "确定")
        // Login is started with the "exit" extra set to true.
        assertTrue(Screens.awaitStarted(LoginActivity::class.java).getBooleanExtra("exit", false))
        assertEquals("", app.repository.config.accessToken)
        // Both tokens are cleared to empty strings.
        assertEquals("", app.repository.config.flushToken)
        idleUntil("Main to close") { main.isFinishing }
    }
}
