/*
 * Starts StandIn, calls UniTranslate().test(), then checks the text it logs under the UniTranslate
 * tag.
 */
package com.altemex.web

import android.app.Application
import com.lorririx.app.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniTranslateTest {
    @Test
    fun testTranslatesOnAPoolThreadAndLogsTheResult() {
        StandIn.start()
        UniTranslate().test()
        // Polls Robolectric's captured log every 100 ms for up to 30 s; if no RESULT line appears,
        // result stays null and the assertion fails.
        val deadline = System.currentTimeMillis() + 30_000
        var result: String? = null
        while (result == null && System.currentTimeMillis() < deadline) {
            result = ShadowLog.getLogsForTag("UniTranslate").map { it.msg }.firstOrNull { it.startsWith("RESULT: ") }
            Thread.sleep(100)
        }
        assertEquals("""RESULT: {"from":"zh","to":"en","tgt_text":"[en] 我是中国人，我住在深圳，这是一条翻译测试内容!"}""", result)
    }
}
