/*
 * Runs UniOTAManagerService against a JDK HttpServer on a free loopback port, started when the
 * test object is built and stopped after each test. The listener turns each event, result and
 * error into a string on one blocking queue, skipping DOWNLOAD_PROGRESS so the sequence is fixed,
 * and next() takes them in that order. One test checks how each version-check reply is reported;
 * the other resumes partial downloads and checks the MD5 outcome.
 */
package com.altemex.ota

import android.app.Application
import com.altemex.uniotaserver.client.DownLoadTaskInfo
import com.altemex.uniotaserver.client.UniOTAError
import com.altemex.uniotaserver.client.UniOTAEvent
import com.altemex.uniotaserver.client.UniOTAManagerListener
import com.altemex.uniotaserver.client.UniOTAResult
import com.altemex.uniotaserver.client.VersionInfo
import com.altemex.uniotaserver.utils.MD5Util
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniOTAManagerServiceTest {
    /**
     * Port 0 lets the system pick a free port; base reads the real one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val base get() = "http://127.0.0.1:${server.address.port}"
    private val seen = LinkedBlockingQueue<String>()
    private val service = UniOTAManagerService().apply {
        setListener(object : UniOTAManagerListener {
            override fun onEvent(event: UniOTAEvent.Event, detail: UniOTAEvent) {
                if (event != UniOTAEvent.Event.DOWNLOAD_PROGRESS) seen.put(event.name)
            }
            override fun onResult(result: UniOTAResult) {
                // A result without versionInfoResult is written as saved; for returnCode 0 and no
                // version it reads "version 0 ", trailing space included.
                seen.put(result.versionInfoResult?.let { "version ${it.returnCode} ${it.version}" } ?: "saved")
            }
            override fun onError(error: UniOTAError) = seen.put("error ${error.code}")
        })
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Registers a handler that reads the request body as UTF-8, passes it to body, and answers 200
     * with a length equal to the byte count, so the client sees the exact end of the reply.
     */
    private fun answer(path: String, body: (String) -> String) = server.createContext(path) { ex ->
        val bytes = body(ex.requestBody.readBytes().toString(Charsets.UTF_8)).toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Waits up to 10 s; on timeout poll gives null, which the following assertEquals reports as a
     * failure.
     */
    private fun next() = seen.poll(10, TimeUnit.SECONDS)

    @Test
    fun checkVersionReportsEachAnswer() {
        // The handler reads code when each request arrives, so setting it before a checkVersion
        // call picks that call's reply.
        var code = "0000"
        answer("/check") { form ->
            assert(form.contains("signature=") && form.contains("appKey=key")) { form }
            when (code) {
                "0001" -> """{"costTime":3,"message":"ok","returnCode":"0001","result":{"downloadUrl":"$base/f",
                    "fileSize":"10","version":"2.0","md5":"m","releaseNote":"n","updateType":"1"}}"""
                else -> """{"costTime":3,"message":"no","returnCode":"$code"}"""
            }
        }
        val info = VersionInfo("$base/check", "key", "Android", "1950", "u", "", "pkg", "", "")
        service.checkVersion(info)
        assertEquals("NOT_NEED_UPDATE", next()); assertEquals("version 0 ", next())
        code = "0001"; Thread.sleep(200); service.checkVersion(info)
        assertEquals("NEED_UPDATE", next()); assertEquals("version 1 2.0", next())
        code = "1003"; Thread.sleep(200); service.checkVersion(info)
        assertEquals("error 1003", next())
    }

    @Test
    fun resumedDownloadChecksTheMd5() {
        val content = ByteArray(20000) { (it % 251).toByte() }
        // Takes the start offset from a header such as "bytes=5000-" and answers 206 with the
        // remaining 15000 bytes; without the header it sends all 20000 with 200.
        server.createContext("/pkg") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (content.size - from).toLong())
            ex.responseBody.use { it.write(content, from, content.size - from) }
        }
        val dir = Files.createTempDirectory("ota").toFile()
        File(dir, "a.bin").writeBytes(content.copyOf(5000))
        // The expected MD5 comes from a separate full copy, so the file under test is not touched.
        val good = MD5Util.generateFileMD5(File(dir, "full").apply { writeBytes(content) }.path)
        service.startDownloadTask(DownLoadTaskInfo("$base/pkg", content.size.toLong(), good, dir.path, "a.bin"))
        assertEquals("RESUME_DOWNLOAD", next()); assertEquals("saved", next()); assertEquals("END_DOWNLOAD", next())
        assert(File(dir, "a.bin").readBytes().contentEquals(content))

        File(dir, "b.bin").writeBytes(content.copyOf(5000))
        Thread.sleep(200)
        service.startDownloadTask(DownLoadTaskInfo("$base/pkg", content.size.toLong(), "bad", dir.path, "b.bin"))
        // A wrong MD5 still reports the resume, then error 3005 instead of a result.
        assertEquals("RESUME_DOWNLOAD", next()); assertEquals("error 3005", next())
        // the bad copy is not kept: a retry fetches the file again
        Thread.sleep(200)
        service.startDownloadTask(DownLoadTaskInfo("$base/pkg", content.size.toLong(), good, dir.path, "b.bin"))
        // START_DOWNLOAD instead of RESUME_DOWNLOAD shows the 5000-byte part of b.bin was deleted.
        assertEquals("START_DOWNLOAD", next()); assertEquals("saved", next()); assertEquals("END_DOWNLOAD", next())

        // a server that ignores the range sends the whole file, which replaces the part
        server.createContext("/whole") { ex ->
            ex.sendResponseHeaders(200, content.size.toLong())
            ex.responseBody.use { it.write(content) }
        }
        File(dir, "c.bin").writeBytes(content.copyOf(5000))
        Thread.sleep(200)
        service.startDownloadTask(DownLoadTaskInfo("$base/whole", content.size.toLong(), good, dir.path, "c.bin"))
        assertEquals("RESUME_DOWNLOAD", next()); assertEquals("saved", next()); assertEquals("END_DOWNLOAD", next())
        // Had the 20000 bytes been appended to the 5000-byte part, the file would be 25000 bytes
        // and this would fail.
        assert(File(dir, "c.bin").readBytes().contentEquals(content))
    }
}
