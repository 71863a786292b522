/*
 * Pairs a byte payload with a key made by concatenating command integers.
 */
package com.lorririx.app.config

class CmdNameAndData(val data: ByteArray, vararg cmd: Int) {
    var cmdStr: StringBuilder = StringBuilder()

    init {
        for (c in cmd) {
            cmdStr.append(c)
        }
    }
}
