package com.lorririx.app.data.ble

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.altemex.server.bean.response.UserResult
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.Dialogue
import com.lorririx.app.bean.FileBean
import com.lorririx.app.config.Constants
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.utils.CRC16Util
import com.lorririx.lib.utils.NotifyUtil
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.recorder.SimulatedRecorder
import java.io.Closeable
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.tools.ToolProvider
import kotlin.math.PI
import kotlin.math.sin

/**
 * BleDataSourceImpl against the simulated recorder of stubs/standin: one run, as the app would
 * drive it (the singletons of the data layer live for the whole process).
 */
@RunWith(RobolectricTestRunner::class)
class BleDataSourceImplTest {

    /**
     * Every notification code in arrival order, repeats included; synchronized because the
     * listener may add to it from another thread while waitFor reads it.
     */
    private val notified: MutableList<Int> = Collections.synchronizedList(ArrayList())

    @Test
    fun connectListImportRecordCrcErrorAndOta() {
        val dir = Files.createTempDirectory("recorder").toFile()
        val recording = File(dir, "REC0001.mp3").apply { writeBytes(mp3(120)) }
        File(dir, "REC0002.mp3").apply { writeBytes(mp3(40)) }
        val pcm = File.createTempFile("mic", ".pcm").apply { writeBytes(sine(1)) }
        // Points SimulatedRecorder at the two recordings and the PCM input; set before any scan or
        // connect.
        System.setProperty(SimulatedRecorder.PROP_AUDIO_DIR, dir.absolutePath)
        System.setProperty(SimulatedRecorder.PROP_PCM_FILE, pcm.absolutePath)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val repository = MyApp.getInstance().repository
        // passportId 7 matches the userId "7" that the file beans and getFileByName lookups use
        // below.
        repository.setCurrentUser(UserResult().apply { passportId = 7L })
        NotifyUtil.getInstance().register { notified.add(it) }
        val ble = BleDataSourceImpl.getInstance()

        // scan finds the recorder; connect reaches state 3 with battery and version read
        val found = ArrayList<BleDevice>()
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(bleDevice: BleDevice) { found.add(bleDevice) }
            override fun onScanFinished(scanResultList: List<BleDevice>) {}
        })
        waitFor { found.isNotEmpty() }
        BleManager.getInstance().cancelScan()
        assertTrue(found[0].name.startsWith("录音笔XD01-"))
        ble.connect(found[0])
        // Connecting counts as done only once battery, version and MAC have all been read, not
        // just when isConnect turns true.
        waitFor { ble.isConnect && ble.deviceBean!!.battery > 0 && ble.deviceBean!!.ver.isNotEmpty() && ble.deviceBean!!.mac != null }
        assertEquals(3, ble.deviceBean!!.connectStatus)
        assertEquals(SimulatedRecorder.get().version, ble.deviceBean!!.ver)
        assertTrue(notified.containsAll(listOf(1, 16, 37, 15)))

        // page the device's list
        ble.requestAudioFileTotal()
        waitFor { 67 in notified }
        assertEquals(2, ble.fileTotal)
        // requestAudioList returns its page directly, so it runs on a worker while the test thread
        // keeps idling the main looper through waitFor.
        val page = onWorker { ble.requestAudioList(0, 25) }
        assertEquals(listOf("REC0001.mp3", "REC0002.mp3"), page!!.map { it.name })
        assertEquals(recording.length(), page[0].size)
        // 120 frames of 36 ms each give 4320 ms.
        assertEquals(120 * 36L, page[0].duration)

        // import one recording: the file lands in audio/, equal to the device's
        val bean = page[0].apply {
            type = 1
            createTime = System.currentTimeMillis()
            modifyTime = createTime
            userId = "7"
            importSource = 0
            inputType = 2
        }
        repository.insertFile(bean)
        ImportAudioManager.getInstance().startImportTask()
        waitFor(20_000) { repository.getFileByName("7", "REC0001.mp3")?.inputType == 0 }
        val imported = repository.getFileByName("7", "REC0001.mp3")!!
        assertTrue(imported.filePath!!.startsWith(MyApp.getInstance().getExternalFilesDir("audio")!!.absolutePath))
        // The imported copy must be byte-equal to the 17280-byte REC0001.mp3 (120 frames of 144
        // bytes).
        assertArrayEquals(recording.readBytes(), File(imported.filePath!!).readBytes())

        // a switch and a delete on the device
        ble.setSetting(8, true)
        waitFor { ble.deviceBean!!.isHidden }
        ble.delAudio(arrayListOf("REC0002.mp3"))
        waitFor { 68 in notified }
        // The delete reaches the simulated device: only REC0001 remains in its list.
        assertEquals(listOf("REC0001.mp3"), SimulatedRecorder.get().recordings().map { it.name })

        // record a few seconds: the device's PCM ends up in the recording's file, and the live ASR
        // stand-in's text (a line per second of sound) in its transcript
        val asr = startAsrStandIn()
        val audio = File(MyApp.getInstance().getExternalFilesDir("audio"), "${System.currentTimeMillis()}.mp3")
        val record = FileBean().apply {
            type = 0
            name = "live"
            createTime = System.currentTimeMillis()
            userId = "7"
            filePath = audio.absolutePath
            recordType = 1
            recordLanguage = "cn"
        }
        repository.insertFile(record)
        ble.startRecord(record, "cn")
        waitFor { 54 in notified }
        val started = System.currentTimeMillis()
        // A timed wait through waitFor rather than Thread.sleep, so the main looper keeps running
        // during the 2.5 s of recording.
        waitFor(10_000) { System.currentTimeMillis() - started > 2500 }
        ble.stopRecord()
        waitFor(10_000) { 34 in notified }
        val written = audio.readBytes()
        // At 32000 bytes per second of 16 kHz 16-bit mono, more than 64000 bytes means more than
        // two seconds were written.
        assertTrue("PCM written: ${written.size}", written.size > 32000 * 2)
        // The PCM file holds one second, so only its first 32000 bytes are compared with the start
        // of the recording.
        assertArrayEquals(pcm.readBytes().copyOf(32000), written.copyOf(32000))
        val saved = repository.getFileByName("7", "live")!!
        assertEquals(0, saved.recordType)
        // Duration in ms is bytes / 32: for example, 96000 bytes give 3000.
        assertEquals(written.size / 32L, saved.duration)
        assertTrue(saved.allTransContent, saved.allTransContent.startsWith("第1秒：音量-15分贝，音高440赫兹。第2秒："))
        assertEquals(saved.allTransContent, File(saved.contentPath!!).readText())

        // a dialogue in Chinese: what the ASR stand-in hears becomes a row of the conversation,
        // handed to the screen's callback and saved as JSON
        val rows = ble.loadDialogue(null)
        rows.add(Dialogue("", "", "", true))
        val heard = Collections.synchronizedList(ArrayList<String>())
        ble.regDialogueAsrTextCallBack(object : DialogueAsrTextCallBack {
            override fun onText(asr: String, fromLanguage: String, translate: String, end: Boolean, index: Int) {
                heard.add("$index $fromLanguage $asr")
            }
        })
        val talk = FileBean().apply {
            type = 3
            name = "talk"
            createTime = System.currentTimeMillis()
            userId = "7"
            filePath = File(audio.parentFile, "talk.mp3").absolutePath
        }
        repository.insertFile(talk)
        ble.changeAsrLanguage("zh")
        ble.startRecord(talk, "zh")
        // Counts, not membership: notified still holds the 54 and 34 of the first recording, so
        // the second ones make two each.
        waitFor { notified.count { it == 54 } == 2 }
        val talking = System.currentTimeMillis()
        waitFor(10_000) { System.currentTimeMillis() - talking > 1500 }
        ble.stopRecord()
        waitFor(10_000) { notified.count { it == 34 } == 2 }
        asr.close()
        assertEquals("zh", rows[1].fromLanguage)
        assertTrue(rows[1].asr, rows[1].asr.startsWith("第1秒：音量-15分贝"))
        assertTrue(heard.toString(), heard.any { it.startsWith("1 zh 第1秒") })
        // Reloading the saved dialogue must give the same texts as the live list, leaving out its
        // first row.
        assertEquals(rows.drop(1).map { it.asr }, ble.loadDialogue(talk).map { it.asr })

        // a frame with a bad CRC is dropped and shown (Constants.arr, notify 33); the command is
        // answered again
        SimulatedRecorder.get().setCharging(true)
        // The frame answering the next command is corrupted, so getBattery's first reply is the
        // one rejected.
        SimulatedRecorder.get().corruptNextFrame()
        ble.getBattery()
        waitFor { 33 in notified }
        val bad = Constants.arr!!
        assertEquals(0x5A, bad[0].toInt() and 0xff)
        // The CRC is stored low byte first in bytes 2 and 3 and covers the bytes from index 4:
        // bytes 0x34 and 0x12 read as 0x1234.
        val crc = (bad[2].toInt() and 0xff) or ((bad[3].toInt() and 0xff) shl 8)
        assertNotEquals(CRC16Util.CRC16_XMODEM(bad.copyOfRange(4, bad.size)), crc)
        // The battery reaching 110 only after the rejected frame shows the command got a good
        // answer in the end.
        waitFor { ble.deviceBean!!.battery == 110 }

        // firmware upgrade: the OTA channel opens (65), the device says it needs an upgrade (21),
        // and the JieLi manager's packets reach it on ae01; it installs them when the app
        // disconnects
        SimulatedRecorder.get().setNeedsFirmware(true)
        ble.startOtaNotifyByUser()
        waitFor { 65 in notified && ble.isOtaNotify && 21 in notified }
        assertTrue(ble.needMandatoryUpdate())
        // padEnd makes the text exactly 3000 ASCII characters, hence 3000 bytes, the size
        // pendingFirmwareSize must report.
        val firmware = File.createTempFile("firmware", ".ufw").apply { writeText("STAND-IN FIRMWARE PACKAGE, version 1.2.6".padEnd(3000, '.')) }
        val ota = ble.otaManager
        ota.bluetoothOption.setFirmwareFilePath(firmware.path)
        var stopped = false
        ota.startOTA(object : IUpgradeCallback {
            override fun onStartOTA() {}
            override fun onNeedReconnect(addr: String, isUseAdv: Boolean) {}
            override fun onProgress(type: Int, progress: Float) {}
            override fun onStopOTA() { stopped = true }
            override fun onCancelOTA() {}
            override fun onError(error: BaseError) { fail("OTA error") }
        })
        // The upgrade is complete on the manager's side, with the whole package held by the device
        // but not yet installed.
        waitFor { stopped && SimulatedRecorder.get().pendingFirmwareSize() == 3000 }
        ble.disconnect(false)
        // After the disconnect the device reports 1.2.6, the version named in the package text.
        waitFor { ble.deviceBean?.connectStatus != 3 && SimulatedRecorder.get().version == "1.2.6" }
    }

    /** The ASR stand-in of stubs/server, built from its source, on 127.0.0.2:443 with the build-made certificate. */
    private fun startAsrStandIn(): Closeable {
        val classes = Files.createTempDirectory("asr").toFile()
        val javac = ToolProvider.getSystemJavaCompiler()
        assertEquals(0, javac.run(null, null, null, "-d", classes.path, "stubs/server/src/main/java/stubserver/AsrServer.java"))
        val type = URLClassLoader(arrayOf(classes.toURI().toURL()), ClassLoader.getPlatformClassLoader())
            .loadClass("stubserver.AsrServer")
        val create = type.getConstructor(String::class.java, Int::class.javaPrimitiveType, Path::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType)
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            try {
                // A failure inside the constructor comes back wrapped in
                // InvocationTargetException; only a BindException cause is retried, every 500 ms
                // until 30 s have passed.
                return create.newInstance("127.0.0.2", 443, Paths.get("target/stub-tls.p12"),
                    "changeit", "YOUR_APP_KEY", "YOUR_APP_SECRET", 10_000) as Closeable
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // port 443 held by another run of this test: wait for it
                if (e.cause !is java.net.BindException || System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /**
     * Checks the condition, then lets the paused main looper run 20 ms of queued work and sleeps 5
     * ms of real time. The looper's clock advances 20 ms per round while real time moves at least
     * 5 ms, so delayed main-thread work comes due faster than real time; the timeout is counted on
     * the wall clock and fails listing all notification codes so far.
     */
    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out; notified $notified")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun <T> onWorker(call: () -> T): T {
        // future.get rethrows a failure of call wrapped in ExecutionException.
        val future = Executors.newSingleThreadExecutor().submit(Callable { call() })
        waitFor { future.isDone }
        return future.get()
    }

    /** MPEG-2 layer III frames, 16 kHz 32 kbit/s mono: 144 bytes and 36 ms each. */
    private fun mp3(frames: Int): ByteArray {
        // Each frame starts with the same four header bytes; the other 140 are (f * 31 + i * 7) &
        // 0x7f, for example 59 at frame 1, byte 4, so frames differ.
        val out = ByteArray(frames * 144)
        for (f in 0 until frames) {
            out[f * 144] = 0xFF.toByte(); out[f * 144 + 1] = 0xF3.toByte()
            out[f * 144 + 2] = 0x48; out[f * 144 + 3] = 0xC4.toByte()
            for (i in 4 until 144) out[f * 144 + i] = ((f * 31 + i * 7) and 0x7f).toByte()
        }
        return out
    }

    /** A 440 Hz tone, 16 kHz 16-bit mono PCM. */
    private fun sine(seconds: Int): ByteArray {
        val out = ByteArray(seconds * 32000)
        for (i in 0 until seconds * 16000) {
            // Amplitude 8000 of the 16-bit range; each sample is stored low byte first, so 8000
            // (0x1F40) becomes 0x40, 0x1F.
            val v = (sin(2 * PI * 440 * i / 16000) * 8000).toInt()
            out[2 * i] = v.toByte(); out[2 * i + 1] = (v shr 8).toByte()
        }
        return out
    }
}
