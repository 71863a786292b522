package com.altemex.server.bean.response

/**
 * A device bound to the account, as device/list answers it: udid is the device's MAC.
 */
class BleResult {
    var udid = ""
    var deviceModel = ""
}
