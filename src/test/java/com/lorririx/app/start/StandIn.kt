package com.lorririx.app.start

import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/**
 * The stand-in server of stubs/server, where the app's cloud client sends its calls: the base URL
 * of the system property api.base.url, else the client's default http://127.0.0.1:8089/. Unless
 * something already answers there, it is started once per test JVM with the command its pom
 * names, and stopped when the JVM ends.
 */
object StandIn {
    private val base: URI get() = URI(System.getProperty("api.base.url") ?: "http://127.0.0.1:8089/")

    private fun answers(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress(base.host, base.port), 500) }
        true
    } catch (e: Exception) {
        false
    }

    @Synchronized
    fun ensureRunning() {
        if (answers()) return
        val log = File("target/stub-server.log")
        log.parentFile.mkdirs()
        val p = ProcessBuilder("mvn", "-B", "-q", "-f", "stubs/server/pom.xml", "compile", "exec:java",
            "-Dstub.host=${base.host}", "-Dstub.port=${base.port}")
            .redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread {
            p.descendants().forEach { it.destroy() }
            p.destroy()
        })
        val deadline = System.currentTimeMillis() + 300_000
        while (!answers()) {
            check(p.isAlive) { "the stand-in server ended: ${log.readText()}" }
            check(System.currentTimeMillis() < deadline) { "the stand-in server did not start: ${log.readText()}" }
            Thread.sleep(250)
        }
    }

    /** The SMS code the stand-in last sent to this phone, read as its "phone" (GET /stub/sms). */
    fun smsCode(phone: String): String {
        val c = URL(base.resolve("/stub/sms?userCell=" + URLEncoder.encode(phone, "UTF-8")).toString())
            .openConnection() as HttpURLConnection
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(body)?.groupValues?.get(1)
            ?: error("no code sent to $phone: $body")
    }
}
