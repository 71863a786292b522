/*
 * Sends a prompt and a four-sentence text through DouBaoRequest and checks the single reply.
 */
package com.lorririx.app.aimode

import android.app.Application
import com.lorririx.app.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DouBaoRequestTest {
    @Test
    fun chatAnswersFromTheMessages() {
        StandIn.start()
        val replies = mutableListOf<String>()
        DouBaoRequest().init("请总结以下会议内容\n只列要点", "今天开会讨论了项目进度。项目进度落后两周。下周需要加快项目进度。天气很好。")
            .request(object : AIModeRequest.Callback {
                override fun onResult(content: String) {
                    replies += content
                }
            })
        // Asserted straight after request, so the callback must already have run exactly once by
        // the time request returns.
        assertEquals(listOf("请总结以下会议内容\n- 今天开会讨论了项目进度。\n- 项目进度落后两周。\n- 下周需要加快项目进度。\n(4 sentences, 37 characters)"), replies)
    }
}
