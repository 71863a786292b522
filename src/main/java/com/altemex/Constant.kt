/*
 * Holds the SharedPreferences key names that UserConfig reads and writes.
 */
package com.altemex

object Constant {
    const val CLIENT_ID = "client_id"
    const val FLUSH_TOKEN = "flushToken"
    const val ACCESS_TOKEN = "accessToken"
}
