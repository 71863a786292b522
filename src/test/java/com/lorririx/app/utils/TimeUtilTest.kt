/*
 * Checks TimeUtil's formats for a fixed instant and for durations in seconds, and CRC16Util's
 * XMODEM checksum.
 */
package com.lorririx.app.utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilTest {
    // 2025-02-28 10:04:23 in the zone TimeUtil formats in (the default one)
    private val millis = Calendar.getInstance().apply {
        // clear() zeroes the milliseconds and every other field, so millis falls exactly on the
        // second.
        clear()
        set(2025, Calendar.FEBRUARY, 28, 10, 4, 23)
    }.timeInMillis

    @Test
    fun formats() {
        assertEquals("20250228_100423", TimeUtil.getTime2(millis))
        assertEquals("2025-02-28", TimeUtil.getTime3(millis))
        assertEquals("10:04", TimeUtil.getTime5(millis))
        assertEquals("01:02:05", TimeUtil.getTime4(3725))
        assertEquals("00:00:59", TimeUtil.getTime4(59))
        // 90000 s is 25 hours, and the hour field does not wrap at 24.
        assertEquals("25:00:00", TimeUtil.getTime4(90000))
    }

    @Test
    fun crc16Xmodem() {
        // 0x31C3 is the standard CRC-16/XMODEM check value of "123456789".
        assertEquals(0x31C3, CRC16Util.CRC16_XMODEM("123456789".toByteArray()))
        assertEquals(0x58E5, CRC16Util.CRC16_XMODEM("A".toByteArray()))
        // length 02 00 and payload 02 1E, as Cmd.base checks the frame of getAudioFileTotal
        assertEquals(0x78F5, CRC16Util.CRC16_XMODEM(byteArrayOf(2, 0, 2, 30)))
        // Empty input gives the starting value, 0.
        assertEquals(0, CRC16Util.CRC16_XMODEM(ByteArray(0)))
    }
}
