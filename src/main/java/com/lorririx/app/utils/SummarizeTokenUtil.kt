/*
 * Returns a summarize token, reusing the one cached in SPUtils while its stored expiry lies ahead.
 * Otherwise it refreshes through the repository for the current user and caches the new token and
 * expiry.
 */
package com.lorririx.app.utils

import android.annotation.SuppressLint
import android.util.Log
import com.lorririx.app.base.MyApp
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.SPUtils
import java.text.SimpleDateFormat
import java.util.Date

object SummarizeTokenUtil {
    private const val TAG = "SummarizeTokenUtil"
    private const val KEY_TOKEN = "Summarize_Token"
    private const val KEY_EXPIRE = "Summarize_Expire"

    /**
     * Stored expiry text must match this pattern, or parse throws ParseException.
     */
    @SuppressLint("ConstantLocale")
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    suspend fun getToken(): String {
        val token = SPUtils.getInstance().getString(KEY_TOKEN, "")
        val expire = SPUtils.getInstance().getString(KEY_EXPIRE, "")
        if (token.isNotEmpty() && expire.isNotEmpty()) {
            // SimpleDateFormat is not thread-safe, so concurrent callers share it under a lock.
            val date = synchronized(format) { format.parse(expire) }
            if (date != null && date.after(Date())) {
                return token
            }
        }
        val repository = MyApp.instance.repository
        val user = repository.currentUser
        // Without a signed-in user the stored token is returned as is, even if empty or expired.
        user ?: kotlin.run {
            LogUtil.d(TAG, "getToken...")
            return token
        }
        val userId = user.passportId
        Log.e(TAG, "getToken: userId :$userId")
        val resultToken = repository.refreshSummarizeToken(userId.toString())
        if (resultToken.isSuccess) {
            SPUtils.getInstance().put(KEY_TOKEN, resultToken.result!!.token)
            SPUtils.getInstance().put(KEY_EXPIRE, resultToken.result!!.expire)
            return resultToken.result!!.token
        }
        LogUtil.d(TAG, "getToken...")
        return token
    }
}
