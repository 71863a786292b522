/*
 * Keeps the client ID and two tokens in a private SharedPreferences file. The getters return an
 * empty string when a key is absent. save accepts any key, but only the three Constant keys can be
 * read back through the getters.
 */
package com.altemex

import android.content.Context
import android.content.SharedPreferences
import com.altemex.server.utils.LogUtil

class UserConfig(c: Context) {

    private val configName = "user_service_config"
    private val mContext: Context = c
    private var sharedPreferences: SharedPreferences =
        mContext.getSharedPreferences(configName, Context.MODE_PRIVATE)

    val clientID: String get() {
        return sharedPreferences.getString(Constant.CLIENT_ID, "") ?: ""
    }

    val flushToken: String get() {
        return sharedPreferences.getString(Constant.FLUSH_TOKEN, "") ?: ""
    }

    val accessToken: String get() {
        return sharedPreferences.getString(Constant.ACCESS_TOKEN, "") ?: ""
    }

    fun save(key: String, value: String) {
        // apply updates the in-memory map at once and writes to disk later, so a getter called
        // right after save already sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
        LogUtil.d("UserConfig", "key " + key)
    }
}
