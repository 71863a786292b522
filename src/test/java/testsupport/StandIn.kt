package testsupport

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The stand-in server (stubs/server, on a free port) and its HTTPS front (port 443, the outside hosts
 * that stubs/server/hosts maps here), started once for the tests that call those hosts and ended
 * with the test JVM. The build's argLine gives this JVM the hosts file and the front's certificate.
 */
object StandIn {
    private val root = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
    private val java = File(System.getProperty("java.home"), "bin/java").path

    /** The stand-in server's port, once started: the app's base URL is http://127.0.0.1:<port>/. */
    var port = 0
        private set

    private val started: Unit by lazy {
        port = ServerSocket(0).use { it.localPort }
        check(launch(listOf("mvn", "-B", "-q", "-f", "stubs/server/pom.xml", "compile", "exec:java", "-Dstub.port=$port", "-Dstub.summaryMillis=1000"),
            "stand-in server on", 300)) { "the stand-in server ended" }
        // Port 443 may be held for a while by another run's front: wait for it.
        val deadline = System.currentTimeMillis() + 120_000
        while (!launch(listOf(java, "-Dfront.keystore=target/stub-tls.p12", "-Dfront.backend=http://127.0.0.1:$port",
                "stubs/server/src/main/java/stubserver/HttpsFront.java"), "https front on", 120)) {
            check(System.currentTimeMillis() < deadline) { "port 443 stayed busy" }
            Thread.sleep(2000)
        }
    }

    fun start() = started

    /** Starts the program; true once it prints [ready], false if it ends first (its output is echoed). */
    private fun launch(command: List<String>, ready: String, seconds: Long): Boolean {
        val process = ProcessBuilder(command).directory(root).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val lines = LinkedBlockingQueue<String>()
        Thread {
            process.inputStream.bufferedReader().forEachLine { println("[stand-in] $it"); lines.put(it) }
            lines.put("\u0000end")
        }.apply { isDaemon = true }.start()
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            val line = lines.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                ?: error("${command.last()} did not start in $seconds s")
            if (line.contains(ready)) return true
            if (line == "\u0000end") return false
        }
    }
}
