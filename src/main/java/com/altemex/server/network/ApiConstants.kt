package com.altemex.server.network

/**
 * Values every request of the app's cloud carries, and where those services live.
 *
 * The base URLs are settings, read at each use from Java system properties, so a run can point
 * the app at any server: `api.base.url` for the app's own cloud (user, device, cloud files,
 * updates, feedback, help), `api.summarize.url` for the AI summary service and `api.trans.url`
 * for the transcription service; the last two default to `api.base.url`, which defaults to the
 * stand-in server on this machine.
 */
object ApiConstants {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    /** The install's id, signed into every form body (see AbsRequestBody). */
    @JvmStatic
    var clientId: String = ""

    @JvmStatic
    var appKey: String = ""

    /** The AI summary service's token, sent as its TOKEN header. */
    @JvmStatic
    var ai_Token: String = ""

    @JvmStatic
    val baseUrl: String
        get() = url("api.base.url", DEFAULT_BASE_URL)

    @JvmStatic
    val summarizeUrl: String
        get() = url("api.summarize.url", baseUrl)

    @JvmStatic
    val transUrl: String
        get() = url("api.trans.url", baseUrl)

    /** Retrofit needs a base URL that ends with "/". */
    private fun url(property: String, default: String): String {
        val value = System.getProperty(property)?.trim()
        val url = if (value.isNullOrEmpty()) default else value
        return if (url.endsWith("/")) url else "$url/"
    }
}
