package com.lorririx.app.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import com.altemex.server.bean.response.UserResult
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.lorririx.app.base.MyApp
import com.lorririx.app.data.Repository
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.start.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.recorder.SimulatedRecorder
import java.io.Closeable
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URLClassLoader
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import javax.tools.ToolProvider
import kotlin.math.PI
import kotlin.math.sin

/**
 * What the live screens need around them: a logged-in user, the simulated recorder connected (it
 * hears a 440 Hz tone for two seconds, then a second of silence, looped), the live ASR stand-in on
 * the address stubs/server/hosts gives its name, the stand-in server with its HTTPS front
 * (translation), and the TTS stand-in (the setting tts.host points at it).
 */
object LiveRig {

    private val standIns: ClassLoader by lazy {
        val classes = Files.createTempDirectory("stand-ins").toFile()
        val javac = ToolProvider.getSystemJavaCompiler()
        check(javac.run(null, null, null, "-d", classes.path,
            "stubs/server/src/main/java/stubserver/AsrServer.java",
            "stubs/server/src/main/java/stubserver/TtsServer.java") == 0)
        URLClassLoader(arrayOf(classes.toURI().toURL()), ClassLoader.getPlatformClassLoader())
    }

    /** The ASR stand-in this rig started (null: none, or one of another run answers there). */
    private var asr: Closeable? = null

    private fun startAsr() {
        val type = standIns.loadClass("stubserver.AsrServer")
        val create = type.getConstructor(String::class.java, Int::class.javaPrimitiveType, Path::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType)
        try {
            asr = create.newInstance("127.0.0.2", 443, Paths.get("target/stub-tls.p12"), "changeit",
                "YOUR_APP_KEY", "YOUR_APP_SECRET", 10_000) as Closeable
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // the address is held: another run's ASR stand-in answers there
            if (e.cause !is BindException) throw e
            Socket().use { it.connect(InetSocketAddress("127.0.0.2", 443), 2000) }
        }
    }

    private val tts: Closeable by lazy {
        val type = standIns.loadClass("stubserver.TtsServer")
        val server = type.getConstructor(String::class.java, Int::class.javaPrimitiveType, Path::class.java,
            String::class.java, String::class.java, String::class.java)
            .newInstance("127.0.0.1", 0, null, "changeit", "YOUR_APP_KEY", "YOUR_APP_SECRET") as Closeable
        System.setProperty("tts.host", "ws://127.0.0.1:${type.getMethod("getPort").invoke(server)}/v1/tts?")
        server
    }

    /** The stand-ins up, the user logged in and the recorder connected; the repository. */
    fun start(): Repository {
        // frames only when the looper's clock is moved (the Dialogue's endless pulse animation
        // would otherwise move the clock itself, far ahead of the stand-ins' real time)
        ShadowChoreographer.setPaused(true)
        StandIn.start()
        if (asr == null) startAsr()
        tts
        val mic = File.createTempFile("mic", ".pcm").apply { deleteOnExit(); writeBytes(toneThenSilence()) }
        System.setProperty(SimulatedRecorder.PROP_PCM_FILE, mic.absolutePath)
        val repository = MyApp.getInstance().repository
        repository.setCurrentUser(UserResult().apply { passportId = 7L })
        connect()
        return repository
    }

    /** The simulated recorder found by a scan and connected (if it is not already), as the app connects it. */
    fun connect() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val ble = BleDataSourceImpl.getInstance()!!
        if (!ble.isConnect) {
            val found = ArrayList<BleDevice>()
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {}
                override fun onScanning(bleDevice: BleDevice) { found.add(bleDevice) }
                override fun onScanFinished(scanResultList: List<BleDevice>) {}
            })
            waitFor { found.isNotEmpty() }
            BleManager.getInstance().cancelScan()
            ble.connect(found[0])
            waitFor { ble.isConnect && ble.deviceBean?.mac != null }
        }
    }

    /** The recorder connected and bound to the user as Connect binds it (server binding, connected record). */
    fun bound() {
        connect()
        val repo = MyApp.getInstance().repository
        val name = BLEUtils.getDeviceName(repo.deviceBean!!)
        val uuid = SimulatedRecorder.MAC.replace(":", "").lowercase()
        runBlocking { assertEquals("0", repo.deviceSave(repo.deviceBean!!.ver, name, "YOUR_APP_KEY", uuid, BLEUtils.getDeviceModel(name)).errorCode) }
        BLEUtils.updateConnectedRecord()
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Starts [type] (with [intent]) as the system would, to be destroyed by [end]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened.add(controller)
        // the screen's bindings are applied on the next frame
        idle(200)
        return controller.get()
    }

    /** After a test: a recording it left running ended, its screens destroyed (their view models unregistered). */
    fun end() {
        val repository = MyApp.getInstance().repository
        if (repository.isRecording) {
            repository.stopRecord()
            waitFor(20_000) { !repository.isRecording }
        }
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        asr?.close()
        asr = null
    }

    /**
     * Runs the main looper until [condition] holds, failing after [timeoutMs]; the looper's clock
     * keeps pace with the real one (the app's watchdogs read it while the stand-ins answer in real time).
     */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** Runs the main looper for [ms] of real time. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitFor(ms + 5_000) { System.currentTimeMillis() >= end }
    }

    /** 16 kHz 16-bit mono: two seconds of a 440 Hz tone, then one of silence. */
    private fun toneThenSilence(): ByteArray {
        val out = ByteArray(3 * 32000)
        for (i in 0 until 2 * 16000) {
            val v = (sin(2 * PI * 440 * i / 16000) * 8000).toInt()
            out[2 * i] = v.toByte(); out[2 * i + 1] = (v shr 8).toByte()
        }
        return out
    }
}
