package com.lorririx.app.start

import com.lorririx.app.start.Screens.app
import com.lorririx.lib.utils.SPUtils
import kotlinx.coroutines.runBlocking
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
 * names, and stopped when the JVM ends. [start] adds its HTTPS front (port 443, the outside hosts
 * that stubs/server/hosts maps here); the build's argLine gives the test JVM that hosts file and
 * the front's certificate.
 */
object StandIn {
    private val root = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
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
        check(launch("stub-server", listOf("mvn", "-B", "-q", "-f", "stubs/server/pom.xml", "compile", "exec:java",
            "-Dstub.host=${base.host}", "-Dstub.port=${base.port}", "-Dstub.summaryMillis=1000"), "stand-in server on", 300)) {
            "the stand-in server ended: " + File(root, "target/stub-server.log").readText()
        }
    }

    private val front: Unit by lazy {
        ensureRunning()
        // Port 443 may be held for a while by another run's front: wait for it.
        val deadline = System.currentTimeMillis() + 120_000
        while (!launch("https-front", listOf(File(System.getProperty("java.home"), "bin/java").path,
                "-Dfront.keystore=target/stub-tls.p12", "-Dfront.backend=${base.scheme}://${base.host}:${base.port}",
                "stubs/server/src/main/java/stubserver/HttpsFront.java"), "https front on", 120)) {
            check(System.currentTimeMillis() < deadline) { "port 443 stayed busy" }
            Thread.sleep(2000)
        }
    }

    /** The stand-in server and its HTTPS front, for the calls to outside hosts. */
    fun start() = front

    /** Starts the program, its output in target/<name>.log; true once it prints [ready], false if it ends first. */
    private fun launch(name: String, command: List<String>, ready: String, seconds: Long): Boolean {
        val log = File(root, "target/$name.log")
        log.parentFile.mkdirs()
        val p = ProcessBuilder(command).directory(root).redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread {
            p.descendants().forEach { it.destroy() }
            p.destroy()
        })
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!log.readText().contains(ready)) {
            if (!p.isAlive) return false
            check(System.currentTimeMillis() < deadline) { "${command.last()} did not start in $seconds s: ${log.readText()}" }
            Thread.sleep(250)
        }
        return true
    }

    private fun get(path: String): String =
        (URL(base.resolve(path).toString()).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()

    /** The SMS code the stand-in last sent to this phone, read as its "phone" (GET /stub/sms). */
    fun smsCode(phone: String): String {
        val body = get("/stub/sms?userCell=" + URLEncoder.encode(phone, "UTF-8"))
        return Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(body)?.groupValues?.get(1)
            ?: error("no code sent to $phone: $body")
    }

    /** The feedback the stand-in received, as JSON (GET /stub/feedback). */
    fun feedback(): String = get("/stub/feedback")

    /**
     * A new account on the stand-in, signed in as Login leaves it (both tokens and the user saved)
     * with the privacy terms accepted; its phone number.
     */
    fun loggedInUser(password: String): String {
        ensureRunning()
        val phone = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())
        runBlocking {
            val repo = app.repository
            check(repo.sendCode(phone).isSuccess)
            check(repo.register(phone, smsCode(phone), password).isSuccess)
            repo.config.save("flushToken", repo.login(phone, password).result!!.flushToken!!)
            repo.config.save("accessToken", repo.getAccessToken().result!!.accessToken!!)
            repo.saveUserInfo(repo.getUserInfo().result!!)
        }
        SPUtils.getInstance().put("NotFirstOpen", true)
        return phone
    }
}
