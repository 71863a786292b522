/*
 * Exercises OTGActivity under Robolectric with recordings served from two places: a USB drive
 * whose files come from the folder named by the otg.drive.dir system property, and the local
 * folder OTGManager.DEFAULT_PATH. Each test writes copies of the tone resource into those folders,
 * opens OTG through Main's command and reads the rows as their visible texts. plugIn registers a
 * shadow UsbDevice and broadcasts the attach intent; unplug runs after each test to reverse that,
 * empty the local folder and clear the property, so tests do not see one another's files.
 * importOne walks the whole import path, from tick and tap to the row stored under audio/, shown
 * in Main and off the import queue.
 */
package com.lorririx.app.ui.otg

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.start.Screens
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.Screens.idleUntil
import com.lorririx.app.start.StandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The OTG screen, opened from Main's drawer with a user logged in on the stand-in server:
 * recordings on a USB drive (the libaums stand-in's folder, otg.drive.dir) or in the local folder
 * OTGManager.DEFAULT_PATH, listed and imported into the app's audio/ folder.
 */
@RunWith(RobolectricTestRunner::class)
class OTGJobsTest {
    /**
     * Gives each test a fresh drive folder that JUnit deletes afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Read relative to the working directory, so the tests must run from the module root.
     */
    private val tone = File("src/test/resources/unnamed/tone.mp3").readBytes()
    /**
     * A getter, so every use fetches the service from the current app.
     */
    private val usb get() = app.getSystemService(Context.USB_SERVICE) as UsbManager
    /**
     * Non-null only while a drive is plugged in; unplug uses it to decide whether to detach.
     */
    private var drive: UsbDevice? = null
    private lateinit var userId: String

    @Before
    fun loggedIn() {
        StandIn.loggedInUser("abc12345")
        userId = app.repository.currentUser!!.passportId.toString()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun unplug() {
        drive?.let {
            shadowOf(usb).removeUsbDevice(it)
            app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, it))
            // Lets the detach broadcast reach its receivers before the folder is emptied.
            Screens.idleFor(200)
        }
        // Deletes the folder's files only; a missing folder gives null and is skipped.
        File(OTGManager.DEFAULT_PATH).listFiles()?.forEach { it.delete() }
        System.clearProperty("otg.drive.dir")
    }

    /** The drive is plugged in, its use allowed. */
    private fun plugIn() {
        // Uses the manager's VENDOR_ID so the device is taken for its recorder.
        drive = UsbDevice.Builder("/dev/bus/usb/001/002", OTGManager.VENDOR_ID, 1, 0, 0, 0, "Jieli Technology",
            "Recorder", "1.0", emptyArray(), null, false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() { override fun getSerial(packageName: String) = "0001" })
        shadowOf(usb).addOrUpdateUsbDevice(drive, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, drive))
    }

    /** Main's drawer entry starts the OTG screen; it lists what the manager finds. */
    private fun openOtg(): OTGActivity {
        val main = Screens.start(Intent(app, MainActivity::class.java)).get() as MainActivity
        main.viewModel!!.otgClick.execute()
        return Screens.start(Screens.awaitStarted(OTGActivity::class.java)).get() as OTGActivity
    }

    /** The list's rows as the user reads them: name, duration, size. */
    private fun rows(otg: OTGActivity): List<List<String>> {
        val list = Screens.views(Screens.root(otg)).filterIsInstance<RecyclerView>().single()
        // A hidden list counts as having no rows, which is how the unplug test sees the list
        // emptied.
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { Screens.visibleTexts(list.getChildAt(it)) }
    }

    /** Ticks the row of this name, taps 导入, and waits for the import to land in audio/ as a row of Main. */
    private fun importOne(otg: OTGActivity, name: String, source: ByteArray): FileBean {
        val list = Screens.views(Screens.root(otg)).filterIsInstance<RecyclerView>().single()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { name in Screens.visibleTexts(it) }
        // Ticks the row's check box before 导入, which otherwise only shows a toast.
        row.findViewById<View>(R.id.check)!!.performClick()
        Screens.tap(Screens.root(otg), "导入")
        // A successful import starts Main, which is built here to show the new row.
        val main = Screens.start(Screens.awaitStarted(MainActivity::class.java)).get()
        var bean: FileBean? = null
        idleUntil("$name imported") {
            bean = app.repository.getFileByName(userId, name)
            // Both must hold: the row has its final inputType and a filePath for the copy.
            bean?.inputType == 0 && bean?.filePath != null
        }
        val copy = File(bean!!.filePath!!)
        assertEquals(app.getExternalFilesDir("audio"), copy.parentFile)
        // The copy in audio/ matches the source byte for byte.
        assertArrayEquals(source, copy.readBytes())
        assertEquals(1, bean!!.type)
        assertEquals(source.size.toLong(), bean!!.size)
        val mainList = main.findViewById<RecyclerView>(R.id.inputFileList)!!
        // Main shows an imported recording under its file name followed by _导入录音.
        idleUntil("the imported row in Main") { "${name}_导入录音" in Screens.visibleTexts(mainList) }
        // Waits for the queue to empty so no import runs on into the next test.
        idleUntil("the import queue drained") { !ImportAudioManager.getInstance().isImporting() }
        return bean!!
    }

    @Test
    fun aDriveWithTwoRecordingsListsBothAndImportsOneByteForByte() {
        val dir = tmp.newFolder("drive")
        File(dir, "Record").mkdir()
        File(dir, "Record/20250301090000.mp3").writeBytes(tone)
        File(dir, "Record/20250302090000.mp3").writeBytes(tone + tone)
        // Not an mp3, so it is not listed: two rows, not three.
        File(dir, "Record/notes.txt").writeText("not a recording")
        System.setProperty("otg.drive.dir", dir.path)

        val otg = openOtg()
        // Formatted before plugging in, since the used space can change while the test runs.
        val usedBefore = otg.formatSize(dir.totalSpace - dir.usableSpace)
        // the drive is plugged in while the screen is open
        plugIn()

        idleUntil("the drive's recordings") { rows(otg).size == 2 }
        // 4000 bytes a second on the drive, sizes as DataCleanManager prints them
        assertEquals(listOf(listOf("20250301090000.mp3", "00:00:01", "4.2KB"), listOf("20250302090000.mp3", "00:00:02", "8.4KB")),
            rows(otg).sortedBy { it[0] })
        // the drive's used / total space (other work may change the used space meanwhile)
        val used = setOf(usedBefore, otg.formatSize(dir.totalSpace - dir.usableSpace))
        val storage = Screens.visibleTexts(Screens.root(otg)).single { it.startsWith("设备共") }
        // The message text is passed to assertTrue, so a mismatch shows what was displayed.
        assertTrue(storage, used.any { storage == "设备共2条音频,已占用容量$it/" + otg.formatSize(dir.totalSpace) })

        val bean = importOne(otg, "20250302090000.mp3", tone + tone)
        // A drive import stores importSource 1; the local import in the next test stores 2.
        assertEquals(1, bean.importSource)
    }

    @Test
    fun theLocalFolderListsAndImportsAndImportWithNothingSelectedOnlyAsks() {
        val local = File(OTGManager.DEFAULT_PATH).apply { mkdirs() }
        File(local, "20250401090000.mp3").writeBytes(tone)
        File(local, "20250402090000.mp3").writeBytes(tone + tone)
        // Every file reports 3000 ms to the shadow MediaPlayer, hence 00:00:03 for both rows.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        // the phone's storage: 1000 blocks of 4096 bytes, 400 free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)

        val otg = openOtg()
        idleUntil("the local recordings") { rows(otg).size == 2 }
        assertEquals(listOf(listOf("20250401090000.mp3", "00:00:03", "4.2KB"), listOf("20250402090000.mp3", "00:00:03", "8.4KB")),
            rows(otg).sortedBy { it[0] })
        // 1000 × 4096 = 4,096,000 bytes is 3.9 MB, and 600 used blocks are 2,457,600 bytes, 2.3
        // MB.
        assertTrue(Screens.visibleTexts(Screens.root(otg)).toString(),
            "设备共2条音频,已占用容量2.3 MB/3.9 MB" in Screens.visibleTexts(Screens.root(otg)))

        // import with nothing ticked: a toast, no row, the screen stays
        Screens.tap(Screens.root(otg), "导入")
        assertEquals("请选择导入的文件", ShadowToast.getTextOfLatestToast())
        assertNull(app.repository.getFileByName(userId, "20250401090000.mp3"))
        // Drains every started intent and checks none of them starts Main.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })

        val bean = importOne(otg, "20250401090000.mp3", tone)
        assertEquals(2, bean.importSource)
        // The duration comes from the shadow player's 3000 ms.
        assertEquals(3_000L, bean.duration)
    }

    @Test
    fun aDriveOfAsManyRecordingsReplacesTheLocalListAndUnpluggingItEmptiesTheList() {
        val local = File(OTGManager.DEFAULT_PATH).apply { mkdirs() }
        File(local, "20250401090000.mp3").writeBytes(tone)
        File(local, "20250402090000.mp3").writeBytes(tone)
        // 1000 ms for every local file; the drive rows below are checked by name only.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        val dir = tmp.newFolder("drive")
        File(dir, "Record").mkdir()
        File(dir, "Record/20250301090000.mp3").writeBytes(tone)
        File(dir, "Record/20250302090000.mp3").writeBytes(tone)
        System.setProperty("otg.drive.dir", dir.path)

        val otg = openOtg()
        idleUntil("the local recordings") { rows(otg).size == 2 }
        val list = Screens.views(Screens.root(otg)).filterIsInstance<RecyclerView>().single()
        // Ticks a local row before the drive replaces the list.
        list.getChildAt(0).findViewById<View>(R.id.check)!!.performClick()
        plugIn()
        // Polls until the names are exactly the drive's two files.
        idleUntil("the drive's recordings") { rows(otg).map { it[0] }.sorted() == listOf("20250301090000.mp3", "20250302090000.mp3") }
        // the ticked local recording went with its row
        assertTrue("共 0 个" in Screens.visibleTexts(Screens.root(otg)))

        unplug()
        // Cleared so the @After call does not detach the drive a second time.
        drive = null
        idleUntil("the list emptied") { rows(otg).isEmpty() }
        // The empty view is shown in place of the hidden list.
        assertTrue(otg.findViewById<View>(R.id.empty)!!.isShown)
    }
}
