/*
 * Wraps either a USB file or a local File behind one interface, choosing the backing object by the
 * type code for the name, size, duration and file lookups.
 */
package com.lorririx.app.ui.otg

import com.lorririx.app.utils.AudioUtil
import me.jahnen.libaums.core.fs.UsbFile
import java.io.File

class FileHolder(
    private val usbFile: UsbFile?,
    private val localFile: File?,
    // 1: USB file, 2: local file
    private val type: Int
) {

    val isLocal: Boolean get() {
        return type == 2
    }

    fun sameSource(source: Int): Boolean {
        return type == source
    }

    val file: Any? get() {
        return if (type == 2) localFile else usbFile
    }

    /**
     * USB durations come from size by integer division: 10000 gives 10000/4000*1000 = 2000, and
     * any size under 4000 gives 0.
     */
    val duration: Long get() {
        when (type) {
            1 -> {
                return size / 4000 * 1000
            }

            2 -> {
                return AudioUtil.getAudioFileVoiceTime(localFile?.absolutePath)
            }

            else -> return 0L
        }
    }

    val name: String get() {
        when (type) {
            1 -> {
                return usbFile?.run { name } ?: ""
            }

            2 -> {
                return localFile?.run { name } ?: ""
            }

            else -> return ""
        }
    }

    /**
     * A null backing file or an unknown type code yields 0, which also makes the USB duration 0.
     */
    val size: Long get() {
        return when (type) {
            1 -> usbFile?.run { length } ?: 0L
            2 -> localFile?.run { length() } ?: 0L
            else -> 0L
        }
    }
}
