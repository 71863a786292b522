/*
 * Checks that calculateDuration halves a byte count and that main prints the duration line.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class MainKtTest {
    @Test
    fun calculateDurationGivesHalfAMillisecondPerByte() {
        assertEquals(7199744L, calculateDuration(14399488L))
    }

    @Test
    fun mainPrintsTheDuration() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // UTF-8 on both sides lets the Chinese text compare, and finally puts the old stream back
        // even if main throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            main()
        } finally {
            System.setOut(old)
        }
        assertEquals("持续时间：59", out.toString("UTF-8").trim())
    }
}
