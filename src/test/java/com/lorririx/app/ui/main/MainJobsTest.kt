package com.lorririx.app.ui.main

import android.content.Intent
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.start.Screens
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.Screens.idleUntil
import com.lorririx.app.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Main (job 8: the list, its folder tabs and sort popup; leaving multi-select with back), with a
 * user logged in on the stand-in server of stubs/server and recordings seeded in the app's database
 * as the app stores them.
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val password = "abc12345"
    private lateinit var userId: String

    @Before
    fun loggedIn() {
        StandIn.loggedInUser(password)
        userId = app.repository.currentUser!!.passportId.toString()
    }

    private fun recording(name: String, title: String, folder: FolderBean? = null) = FileBean().apply {
        this.name = name
        editName = title
        userId = this@MainJobsTest.userId
        type = 0
        createTime = System.currentTimeMillis()
        modifyTime = createTime
        content = "$title 的内容"
        if (folder != null) folderId = folder._id
        app.repository.insertFile(this)
    }

    private fun titles(list: RecyclerView): List<String> {
        Screens.idleFor(300)
        return Screens.visibleTexts(list).filter { it.startsWith("会议") }
    }

    @Test
    fun theListShowsSeededRecordingsAndAFolderTabFiltersThem() {
        val work = FolderBean().apply { name = "工作"; location = 1; createTime = System.currentTimeMillis() }
        app.repository.insertFolder(work)
        val folder = app.repository.loadAllFolder().single { it.name == "工作" }
        recording("20250101100000.mp3", "会议一")
        recording("20250102100000.mp3", "会议二", folder)
        recording("20250103100000.mp3", "会议三")

        val main = Screens.start(Intent(app, MainActivity::class.java)).get()
        val list = main.findViewById<RecyclerView>(R.id.inputFileList)!!
        idleUntil("the seeded recordings") { list.adapter?.itemCount == 3 }
        // newest name first
        assertEquals(listOf("会议三", "会议二", "会议一"), titles(list))

        val tabs = main.findViewById<TabLayout>(R.id.lay_tab)!!
        idleUntil("the folder tabs") { tabs.tabCount > 1 }
        assertEquals("全部", tabs.getTabAt(0)!!.text.toString())
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "工作" }.select()
        idleUntil("the folder's recordings") { list.adapter?.itemCount == 1 }
        assertEquals(listOf("会议二"), titles(list))

        tabs.getTabAt(0)!!.select()
        idleUntil("all recordings again") { list.adapter?.itemCount == 3 }
    }

    /** Opens the more-menu popup and taps one of its entries. */
    private fun popup(main: MainActivity, entry: String) {
        main.viewModel!!.searchMenuClick.execute()
        idleUntil("the popup") { entry in Screens.visibleTexts(Screens.root(main)) }
        Screens.tap(Screens.root(main), entry)
    }

    @Test
    fun theSortPopupReversesTheOrderAndBackLeavesMultiSelectWithNothingChecked() {
        recording("20250101100000.mp3", "会议一")
        recording("20250102100000.mp3", "会议二")
        val main = Screens.start(Intent(app, MainActivity::class.java)).get() as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.inputFileList)!!
        idleUntil("the seeded recordings") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("会议二", "会议一"), titles(list))

        popup(main, "排序")
        idleUntil("the reversed order") { titles(list) == listOf("会议一", "会议二") }

        // multi-select, one row checked, then back: the mode ends and nothing stays checked
        popup(main, "多选")
        main.viewModel!!.datas[0].checkClick.execute()
        idleUntil("one row checked") { main.viewModel!!.selectInputCount.get() == 1 }
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        Screens.idleFor(300)
        assertEquals(0, main.viewModel!!.multipartSelect.get())
        assertTrue(main.viewModel!!.datas.none { it.select })
        assertEquals(0, main.viewModel!!.selectInputCount.get())
    }
}
