/*
 * Translates long text by cutting it into punctuation-bounded chunks, posting each chunk as JSON
 * to the NiuTrans translation service and joining the translated pieces in order. The shared
 * textSubList is filled and cleared only while mLock is held, so concurrent calls run one at a
 * time.
 */
package com.lorririx.app.data.net

import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.lorririx.lib.utils.LogUtil
import com.altemex.web.util.UniHttpClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import org.json.JSONObject

object XiaoNiuTranslate {
    private val TAG = "XiaoNiuTranslate"
    private val mLock = Any()
    private var textSubList: MutableList<String> = ArrayList()
    /**
     * Minimum chunk length before a cut is allowed; with the first comma at character 4010 the
     * chunk is 4010 characters long.
     */
    private val findStartIndex = 4000

    // 按长度切分文本，在达到长度后的第一个标点处断开
    private fun subText(text: String) {
        val sb = StringBuilder("")
        for (c in text) {
            sb.append(c)
            if (sb.length >= findStartIndex && findEnd(c)) {
                val sub = sb.toString()
                textSubList.add(sub)
                sb.clear()
            }
        }
        // Keeps the unpunctuated tail as the last chunk; empty input adds nothing, so doTranslate
        // sends no request and returns an empty string.
        if (sb.isNotEmpty()) {
            val sub = sb.toString()
            textSubList.add(sub)
        }
    }

    private fun findEnd(c: Char): Boolean {
        return c == ',' || c == '.' || c == '?' || c == '，' || c == '。' || c == '？'
    }

    fun doTranslate(fromShort: String, toShort: String, text: String): String {
        LogUtil.d(TAG, "fromLang $fromShort toLang $toShort")
        synchronized(mLock) {
            textSubList.clear()
            subText(text)
            val result = StringBuilder()
            for (sub in textSubList) {
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
                val data = ArrayMap<String, String>()
                data["from"] = fromShort
                data["to"] = toShort
                data["apikey"] = "YOUR_NIUTRANS_API_KEY"
                data["src_text"] = sub
                val toJson = Gson().toJson(data)
                val content = toJson!!.toByteArray()

                val url = "https://api.niutrans.com/NiuTransServer/translation"
                // Each chunk is a separate synchronous request with 3000 as the timeout, so this
                // call should not run on the main thread.
                val translate = UniHttpClient.httpPost(url, content, mediaType, 3000)
                LogUtil.d(
                    TAG, "doTranslate:  fromString $sub   \n  translate: $translate"
                )

                // A null reply, the literal Error, or a body with error_code drops that chunk
                // silently, so the result can be shorter than the input.
                if (translate != null && "Error" != translate) {
                    val jsonObject = JSONObject(translate)
                    if (!jsonObject.has("error_code") && jsonObject.has("tgt_text")) {
                        result.append(jsonObject["tgt_text"].toString())
                    }
                }
            }
            textSubList.clear()

            LogUtil.d(TAG, "resultTrans $result")

            return result.toString()
        }
    }
}
