package com.altemex.server.bean.response

/**
 * The newest package, as data/check_update (app) and data/check_update_chip (firmware) answer
 * it: version is the numeric version compared with the installed one (firmware 1.2.5 is 1205),
 * config the version as shown, downloadUrl where the package is fetched.
 */
class DeviceVersion {
    var version = 0
    var config = ""
    var downloadUrl = ""
}
