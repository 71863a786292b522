/*
 * Robolectric tests that drive the device screens end to end against the simulated recorder and
 * the server, then check the outcome on all three sides: the app's repository state, the server's
 * device list and the recorder itself. Each test starts logged in, with Bluetooth on and every
 * needed permission granted, and ends with its screens closed and the user logged off. Screens are
 * opened and waited on through LiveRig, and found and tapped by their visible text through
 * Screens. Where a device reply matters, a NotifyUtil listener counts notify 17, and it must be
 * unregistered before the test returns.
 */
package com.lorririx.app.ui.devices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.app.R
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.start.Screens
import com.lorririx.app.start.Screens.app
import com.lorririx.app.start.StandIn
import com.lorririx.app.ui.LiveRig
import com.lorririx.app.ui.connect.ConnectActivity
import com.lorririx.app.ui.device_version.DeviceVersionActivity
import com.lorririx.app.ui.help.HelpActivity
import com.lorririx.app.ui.input_audio.InputAudioActivity
import com.lorririx.app.ui.main.MainActivity
import com.lorririx.app.ui.my_device.MyDeviceActivity
import com.lorririx.lib.utils.NotifyUtil
import com.lorririx.lib.view.IOSSwitchButton
import java.io.File
import java.nio.file.Files
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.recorder.SimulatedRecorder

/**
 * The device jobs (25-28, 35) from their screens, with a fresh user logged in on the stand-in server
 * (stubs/server) and the simulated recorder of the FastBle stand-in (stubs/standin).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {
    /**
     * The server lists the device by its MAC with the colons dropped and the letters lowercased,
     * so "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
     */
    private val uuid = SimulatedRecorder.MAC.replace(":", "").lowercase()

    @Before
    fun loggedIn() {
        // Runs before every test, so each one starts from a logged-in user.
        StandIn.loggedInUser("abc12345")
        // BLE code reads the shadow adapter, so it has to report Bluetooth as enabled before any
        // scan or connect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Grants the location, Bluetooth scan/connect and storage permissions up front, so no
        // permission request can stop a flow partway.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The account deleted (the stand-in drops its device bindings with it), the screens destroyed. */
    @After
    fun end() {
        // The screens are closed first; the logoff then clears the account that the next test
        // would otherwise inherit.
        LiveRig.end()
        runBlocking { app.repository.userLogoff() }
    }

    /**
     * Asks the server for the user's devices and reports whether this recorder is among them; the
     * `!!` fails the test outright if the result is null.
     */
    private fun serverLists(): Boolean = runBlocking { app.repository.deviceList().result!!.any { it.udid == uuid } }

    @Test
    fun devicesConnectAndBind() {
        val devices = LiveRig.open(DevicesActivity::class.java)
        // `single()` also asserts that the screen has exactly one list.
        val list = Screens.views(Screens.root(devices)).filterIsInstance<RecyclerView>().single()
        LiveRig.waitFor { Screens.visibleTexts(list).contains("XD01") }
        var row: View = Screens.textView(list, "XD01")
        // The text view sits inside the row, so the loop climbs parents until it reaches the
        // list's direct child, which holds the card.
        while (row.parent != list) row = row.parent as View
        row.findViewById<View>(R.id.card)!!.performClick()
        // awaitStarted only hands back the intent; the test opens ConnectActivity itself with it
        // on the next step.
        val connectIntent = Screens.awaitStarted(ConnectActivity::class.java)
        assertEquals("XD01", connectIntent.getStringExtra("filter_device_name"))

        val connect = LiveRig.open(ConnectActivity::class.java, connectIntent)
        Screens.tap(Screens.root(connect), "开始搜索")
        LiveRig.waitFor { Screens.visibleTexts(Screens.root(connect)).any { it.startsWith(SimulatedRecorder.NAME_PREFIX) } }
        Screens.tap(Screens.root(connect), Screens.visibleTexts(Screens.root(connect)).first { it.startsWith(SimulatedRecorder.NAME_PREFIX) })
        // Binding needs both a known MAC and a live connection, so the wait covers both.
        LiveRig.waitFor { app.repository.deviceBean?.mac != null && app.repository.isConnect }
        Screens.tap(Screens.root(connect), "绑定设备")
        // Page 2 of the connect view model is the page reached once binding succeeds.
        LiveRig.waitFor { connect.viewModel!!.page.get() == 2 }
        // A longer timeout, because MainActivity starts only after the bind round trip.
        val main = Screens.awaitStarted(MainActivity::class.java, 10_000)
        assertTrue(main.getBooleanExtra("showVip", false))
        assertTrue(serverLists())
        // The binding is checked in three places: the server list, the locally stored connected
        // record and the recorder.
        assertEquals(SimulatedRecorder.MAC, BLEUtils.getConnectedRecordMac())
        assertTrue(SimulatedRecorder.get().isBound)
    }

    @Test
    fun myDeviceShowsBatteryAndVersionAndASwitchRoundTripsToTheDevice() {
        LiveRig.bound()
        // Charging is turned off before the battery is read, and the wait accepts any level from 1
        // to 100.
        SimulatedRecorder.get().setCharging(false)
        app.repository.getBattery()
        LiveRig.waitFor { app.repository.deviceBean!!.battery in 1..100 }
        val screen = LiveRig.open(MyDeviceActivity::class.java)
        // Gives the screen time to bind its texts before they are read.
        LiveRig.idle(500)
        val vm = screen.viewModel!!
        val texts = Screens.visibleTexts(Screens.root(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("${app.repository.deviceBean!!.battery}%", "V" + SimulatedRecorder.get().version, "已连接")))

        // the hidden switch (setSetting 8): the device's reply (notify 17) keeps it where the tap put
        // it, and the clear and privacy switches where they were
        val before = listOf(vm.isClear.get(), vm.isHidden.get(), vm.isPrivacy.get())
        // Synchronized, since the listener may be called from another thread while the test thread
        // reads the list.
        val replies = Collections.synchronizedList(ArrayList<Int>())
        val listener = NotifyUtil.OnObserverableListener { if (it == 17) replies.add(it) }
        NotifyUtil.getInstance().register(listener)
        // Takes the second switch on the screen as the hidden switch, so it depends on the layout
        // order.
        val hiddenSwitch = Screens.views(Screens.root(screen)).filterIsInstance<IOSSwitchButton>()[1]
        hiddenSwitch.performClick()
        LiveRig.waitFor { replies.isNotEmpty() }
        LiveRig.idle(200)
        // Only the hidden flag may have flipped; clear and privacy must equal their earlier
        // values.
        assertEquals(listOf(before[0], !before[1], before[2]), listOf(vm.isClear.get(), vm.isHidden.get(), vm.isPrivacy.get()))
        // read back from the device once more
        replies.clear()
        // Asks the device for its settings again; the reply is the next notify 17.
        app.repository.getSetting()
        LiveRig.waitFor { replies.isNotEmpty() }
        LiveRig.idle(200)
        assertEquals(!before[1], vm.isHidden.get())
        // A second tap puts the switch back, and two replies mean the device answered it.
        hiddenSwitch.performClick()
        LiveRig.waitFor { replies.size == 2 }
        NotifyUtil.getInstance().unRegister(listener)
    }

    @Test
    fun unbindFromMyDevice() {
        LiveRig.bound()
        // Checks the precondition that bound() registered the device on the server.
        assertTrue(serverLists())
        val screen = LiveRig.open(MyDeviceActivity::class.java)
        Screens.tap(Screens.root(screen), "解除绑定")
        Screens.tap(Screens.dialogRoot(ShadowDialog.getLatestDialog()), "确认")
        // The screen finishes only when unbinding is done, so this wait gates the checks below.
        LiveRig.waitFor { screen.isFinishing }
        assertFalse(serverLists())
        assertFalse(BLEUtils.existsConnectedRecord())
        assertFalse(app.repository.isConnect)
        assertFalse(SimulatedRecorder.get().isBound)
    }

    /** MPEG-2 layer III frames, 16 kHz 32 kbit/s mono: 144 bytes and 36 ms each. */
    private fun mp3(frames: Int) = ByteArray(frames * 144) { i ->
        when (i % 144) { 0 -> 0xFF; 1 -> 0xF3; 2 -> 0x48; 3 -> 0xC4; else -> (i / 144 * 31 + i % 144 * 7) and 0x7f }.toByte()
    }

    @Test
    fun inputAudioListsImportsAndDeletesTheDevicesRecordings() {
        // Two recordings: 120 frames is 17280 bytes and 4320 ms, and 40 frames is 5760 bytes and
        // 1440 ms.
        val dir = Files.createTempDirectory("recorder").toFile()
        val first = File(dir, "REC0001.mp3").apply { writeBytes(mp3(120)) }
        File(dir, "REC0002.mp3").writeBytes(mp3(40))
        // Set before connecting, so that the recorder serves these files.
        System.setProperty(SimulatedRecorder.PROP_AUDIO_DIR, dir.absolutePath)
        LiveRig.connect()
        // as My device opens it
        val screen = LiveRig.open(InputAudioActivity::class.java, Intent(app, InputAudioActivity::class.java).putExtra("type", 1))
        val root = Screens.root(screen)
        val list = screen.findViewById<RecyclerView>(R.id.audioList)!!
        LiveRig.waitFor { Screens.visibleTexts(list).containsAll(listOf("REC0001.mp3", "REC0002.mp3")) }
        // The same parent climb as above, then a tap on the row's check box and a short idle so
        // the selection registers.
        fun check(name: String) {
            var row: View = Screens.textView(list, name)
            while (row.parent != list) row = row.parent as View
            row.findViewById<View>(R.id.check)!!.performClick()
            LiveRig.idle(100)
        }

        // delete one on the device: gone from the device and from the list
        check("REC0002.mp3")
        Screens.tap(root, "删除")
        Screens.tap(Screens.dialogRoot(ShadowDialog.getLatestDialog()), "确认删除")
        // Waits for both the device and the list, since each is updated separately.
        LiveRig.waitFor { SimulatedRecorder.get().recordings().map { it.name } == listOf("REC0001.mp3") }
        LiveRig.waitFor { Screens.visibleTexts(list).filter { it.startsWith("REC") } == listOf("REC0001.mp3") }

        // import the other: the file arrives equal to the device's, and Main lists it
        check("REC0001.mp3")
        // Exactly one item is selected, because the deleted recording no longer exists.
        assertEquals(1, screen.viewModel!!.selectInputCount.get())
        Screens.tap(root, "导入")
        // The import starts Main; the test opens it from that intent so that its list can be read.
        val main = LiveRig.open(MainActivity::class.java, Screens.awaitStarted(MainActivity::class.java, 10_000))
        val userId = app.repository.currentUser!!.passportId.toString()
        // The import can be slow, so this wait is longer.
        LiveRig.waitFor(30_000) { app.repository.getFileByName(userId, "REC0001.mp3")?.inputType == 0 }
        // The imported copy must match the source file byte for byte.
        assertArrayEquals(first.readBytes(), File(app.repository.getFileByName(userId, "REC0001.mp3")!!.filePath!!).readBytes())
        // Main shows the imported recording under its name with a suffix added.
        LiveRig.waitFor { "REC0001.mp3_导入录音" in Screens.visibleTexts(main.findViewById(R.id.inputFileList)!!) }
    }

    @Test
    fun importWhileNotConnectedShowsItsToast() {
        LiveRig.connect()
        // Disconnects on purpose, then waits until the repository reports no connection.
        app.repository.disconnect(true)
        LiveRig.waitFor { !app.repository.isConnect }
        val screen = LiveRig.open(InputAudioActivity::class.java)
        Screens.tap(Screens.root(screen), "导入")
        // The tap must only show the toast; the next assertion checks that no screen was started.
        assertEquals("设备未连接，请先连接.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun firmwareCheckDownloadAndUpgradeToTheEnd() {
        // Serves firmware downloads into the app's external files directory.
        Screens.serveDownloads(app.getExternalFilesDir(null)!!)
        LiveRig.connect()
        val screen = LiveRig.open(DeviceVersionActivity::class.java)
        val vm = screen.viewModel!!
        LiveRig.waitFor { vm.isNewVersion.get() }
        assertEquals("1.3.0", vm.versionHint.get())
        Screens.tap(Screens.root(screen), "立即升级")
        LiveRig.waitFor(60_000) { vm.page.get() == 2 }
        // The device's appkey bytes, as trimmed text, select the server's firmware directory for
        // this chip.
        val key = String(app.repository.deviceBean!!.appkey).trim()
        val served = File("stubs/server/data/update/chip/$key/1300.ufw")
        // The downloaded package must equal the file the server holds.
        assertArrayEquals(served.readBytes(), File(app.getExternalFilesDir("ufw"), "1300.ufw").readBytes())
        // the device installs what it got when the app lets it go (onStopOTA disconnects), and
        // reports the version the package names when the app connects again (its first queries
        // end with the settings, notify 17)
        assertTrue(served.readText().contains("version 1.3.0"))
        // Waits until the recorder has installed the package and the app has disconnected.
        LiveRig.waitFor { SimulatedRecorder.get().version == "1.3.0" && !app.repository.isConnect }
        val settings = Collections.synchronizedList(ArrayList<Int>())
        val listener = NotifyUtil.OnObserverableListener { if (it == 17) settings.add(it) }
        NotifyUtil.getInstance().register(listener)
        // Reconnects; the first queries end with the settings reply, after which the repository
        // holds the new version.
        LiveRig.connect()
        LiveRig.waitFor { settings.isNotEmpty() }
        NotifyUtil.getInstance().unRegister(listener)
        assertEquals("1.3.0", app.repository.deviceBean!!.ver)
    }

    @Test
    fun helpExpandsATopicOnTap() {
        val screen = LiveRig.open(HelpActivity::class.java)
        val root = Screens.root(screen)
        LiveRig.waitFor { "如何连接录音笔？" in Screens.visibleTexts(root) }
        assertTrue(Screens.visibleTexts(root).none { it.startsWith("打开手机蓝牙") })
        // Tapping the topic shows its answer, and a second tap hides it again.
        Screens.tap(root, "如何连接录音笔？")
        LiveRig.idle(100)
        assertTrue(Screens.visibleTexts(root).any { it.startsWith("打开手机蓝牙") })
        Screens.tap(root, "如何连接录音笔？")
        LiveRig.idle(100)
        assertTrue(Screens.visibleTexts(root).none { it.startsWith("打开手机蓝牙") })
    }
}
