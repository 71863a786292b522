/*
 * Checks that XiaoNiuTranslate.doTranslate reaches its host through StandIn's HTTPS front and
 * returns the text the server sends back, under a plain Application.
 */
package com.lorririx.app.data.net

import android.app.Application
import com.lorririx.app.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XiaoNiuTranslateTest {
    @Test
    fun translatesThroughTheMappedHost() {
        StandIn.start()
        assertEquals("[en] 我是中国人。[en] 我住在深圳!", XiaoNiuTranslate.doTranslate("zh", "en", "我是中国人。我住在深圳!"))
    }
}
