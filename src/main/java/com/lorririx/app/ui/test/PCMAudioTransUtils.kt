package com.lorririx.app.ui.test

import com.alibaba.fastjson.JSONObject
import com.altemex.server.network.ApiConstants
import com.altemex.server.network.HttpClient
import com.altemex.server.utils.EncryptSha256Util
import com.altemex.server.utils.LogUtil
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Request

/**
 * Client of the transcription service's append-upload flow: init gives the upload's task_id, the
 * audio goes up under it (NetDataSourceImpl.fileUpload), finish starts the transcription and gives
 * its task_id, and text is polled with that id until isEnd.
 *
 * Every call is a form POST to host + path carrying appkey, userid, timestamp (ms) and signature
 * = buildSign(secret, the other fields). The calls block: run them off the main thread.
 */
object PCMAudioTransUtils {
    private const val TAG = "PCMAudioTransUtils"
    private const val APP_KEY = "YOUR_APP_KEY"

    private const val PATH_INIT = "utservice/v2/trans/append_upload/init"
    private const val PATH_STATUS = "utservice/v2/trans/append_upload/get_status"
    private const val PATH_FINISH = "utservice/v2/trans/append_upload/finish"
    private const val PATH_TEXT = "utservice/v2/trans/text"

    /** The service's base URL: the setting api.trans.url (see ApiConstants). */
    @JvmStatic
    val host: String
        get() = ApiConstants.transUrl

    /** The recordings' audio type, sent as audiotype. */
    @JvmStatic
    val format: String = "mp3"

    @JvmStatic
    val secret: String = "YOUR_TRANS_SECRET"

    /** The service's user is this install of the app. */
    @JvmStatic
    fun getUserId(): String = ApiConstants.clientId

    /**
     * Lower-case hex SHA-256 of the fields in key order as k1=v1&k2=v2&...&kn=vn, followed by the
     * secret; fields with a null value and the signature field itself are left out.
     */
    @JvmStatic
    fun buildSign(secret: String, params: Map<String, String?>): String {
        val builder = StringBuilder()
        for ((key, value) in params) {
            if (value == null || key == "signature") continue
            if (builder.isNotEmpty()) builder.append('&')
            builder.append(key).append('=').append(value)
        }
        builder.append(secret)
        return EncryptSha256Util.getSha256Str(builder.toString())
    }

    /** Opens an upload; the answer's task_id names it. */
    @JvmStatic
    fun appendUploadInit(host: String): String {
        return post(host, PATH_INIT, TreeMap())
    }

    /** The upload's state, as the service tells it. */
    @JvmStatic
    fun appendUploadGetStatus(host: String, taskId: String): String {
        return post(host, PATH_STATUS, TreeMap<String, String?>().apply { this["task_id"] = taskId })
    }

    /**
     * Closes the upload taskId and starts its transcription; the answer's task_id names the
     * transcription, to be polled with getText.
     */
    @JvmStatic
    fun appendUploadFinish(
        host: String, taskId: String, format: String, speakerSeparate: Boolean,
        speakerNum: Int, domain: String, md5: String
    ): String {
        val params = TreeMap<String, String?>()
        params["task_id"] = taskId
        params["audiotype"] = format
        params["speaker_separate"] = speakerSeparate.toString()
        params["speaker_number"] = speakerNum.toString()
        params["domain"] = domain
        params["md5"] = md5
        return post(host, PATH_FINISH, params)
    }

    /** The transcription's state: status, progress and duration (ms), results so far. */
    @JvmStatic
    fun getText(host: String, taskId: String): String {
        return post(host, PATH_TEXT, TreeMap<String, String?>().apply { this["task_id"] = taskId })
    }

    /** True once the transcription's status is "done" or "failed". */
    @JvmStatic
    fun isEnd(json: JSONObject?): Boolean {
        val status = json?.getString("status") ?: return false
        return status == "done" || status == "failed"
    }

    private fun post(host: String, path: String, params: TreeMap<String, String?>): String {
        params["appkey"] = APP_KEY
        params["userid"] = getUserId()
        params["timestamp"] = System.currentTimeMillis().toString()
        params["signature"] = buildSign(secret, params)
        val form = FormBody.Builder()
        for ((key, value) in params) {
            if (value != null) form.add(key, value)
        }
        val base = if (host.endsWith("/")) host else "$host/"
        val request = Request.Builder().url(base + path).post(form.build()).build()
        HttpClient.httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            LogUtil.d(TAG, "$path -> ${response.code} $body")
            return body
        }
    }
}
