/*
 * Sends one text translation request to a remote HTTP service and logs the raw reply. test()
 * queues that call on the shared UniThreadUtils pool after a four-second pause, so the blocking
 * network call in UniHttpClient runs off the calling thread.
 */
package com.altemex.web

import android.os.SystemClock
import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.altemex.server.utils.LogUtil
import com.altemex.web.util.UniHttpClient
import com.altemex.web.util.UniThreadUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class UniTranslate {

    fun test() {
        UniThreadUtils.instance.execute {
            SystemClock.sleep(4000)
            trans("zh", "en", "我是中国人，我住在深圳，这是一条翻译测试内容!")
        }
    }


    private fun trans(fromLang: String, toLang: String, fromTransText: String) {
        val httpType = "application/json"
        val type = httpType.toMediaTypeOrNull()

        // Gson serializes this map as one JSON object with keys from, to, apikey and src_text. The
        // reply is only logged: a body, "{}" for a non-200 status, or "Error".
        val params = ArrayMap<String, String>()
        params["from"] = fromLang
        params["to"] = toLang
        params["apikey"] = "YOUR_API_KEY" // User API Key
        params["src_text"] = fromTransText
        val jsonParam = Gson().toJson(params)
        val result = UniHttpClient.httpPost("https://api.niutrans.com/NiuTransServer/translation", jsonParam.toByteArray(), type!!, 3000)
        LogUtil.d(TAG, "RESULT: $result")
    }

    companion object {
        private const val TAG = "UniTranslate"
    }
}
