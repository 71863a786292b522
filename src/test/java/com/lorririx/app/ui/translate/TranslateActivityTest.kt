/*
 * Drives the Translate screen end to end through LiveRig. LiveRig.start gives the repository and
 * LiveRig.open the activity. The test then picks Japanese in the language dialog, starts
 * translation and checks that TranslateService was started. It waits for a recognized sentence and
 * its translation, then presses record and checks the saved file. As the @After method, end runs
 * after the test whatever its outcome.
 */
package com.lorririx.app.ui.translate

import android.widget.ListView
import com.lorririx.app.R
import com.lorririx.app.service.TranslateService
import com.lorririx.app.ui.LiveRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Live translation, from the Translate screen (behind the VIP gate). */
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {

    @After
    fun end() = LiveRig.end()

    @Test
    fun translateShowsSourceAndTranslatedText() {
        val repository = LiveRig.start()
        val activity = LiveRig.open(TranslateActivity::class.java)
        val vm = activity.viewModel!!
        val binding = activity.binding!!

        // the target language: 日本語 from the choice dialog
        vm.choiceTranslateLanguage.execute()
        LiveRig.idle(200)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.choice)!!
        // populateItems lays out the list's rows so getChildAt can return the row for Japanese.
        // Rows are matched by their adapter item, a Locale, and first throws if no item equals
        // Locale.JAPAN.
        shadowOf(list).populateItems()
        val japanese = (0 until list.count).first { list.adapter.getItem(it) == java.util.Locale.JAPAN }
        list.getChildAt(japanese).findViewById<android.view.View>(R.id.name)!!.performClick()
        LiveRig.waitFor { !dialog.isShowing }
        assertEquals("ja", vm.toLanguage.get())
        assertEquals("zh", vm.fromLanguage.get())

        binding.startTranslateBtn.performClick()
        // peekNextStartedService only looks at the started service, so the nextStartedService call
        // below still finds it and takes it off the queue.
        LiveRig.waitFor { shadowOf(activity.application).peekNextStartedService() != null }
        assertEquals(TranslateService::class.java.name, shadowOf(activity.application).nextStartedService.component!!.className)

        // a sentence ends with the second of silence: its translation shows under it
        LiveRig.waitFor(30_000) { binding.translateText.text.isNotEmpty() }
        val asr = binding.transAsrText.text.toString()
        val translated = binding.translateText.text.toString()
        assertTrue(asr, asr.startsWith("第1秒：音量"))
        assertTrue(translated, translated != asr && translated.isNotBlank())

        binding.record.performClick()
        LiveRig.waitFor(20_000) { activity.isFinishing }
        val file = vm.file.get()!!
        val saved = repository.getFileByName("7", file.name)!!
        assertEquals(2, saved.type)
        val content = File(saved.contentPath!!).readText()
        // Only the first line of each on-screen text has to appear in the saved content.
        assertTrue(content, content.contains(asr.lineSequence().first()) && content.contains(translated.lineSequence().first()))
    }
}
