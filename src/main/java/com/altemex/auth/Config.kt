/*
 * Holds language and audio format settings, which default to cn and pcm, plus shared constants for
 * a websocket host and app keys.
 */
package com.altemex.auth

class Config(var lang: String = "cn", var format: String = "pcm") {
    companion object {
        const val host = "wss://ws-rtasr.hivoice.cn/v1/ws?"
        const val appKey = "YOUR_APP_KEY"
        const val appSecure = "YOUR_APP_SECRET"
        const val BIND_APP_KEY = "YOUR_APP_KEY"
    }
}
