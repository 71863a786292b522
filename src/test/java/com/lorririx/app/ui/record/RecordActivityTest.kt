package com.lorririx.app.ui.record

import android.content.Intent
import android.view.View
import com.lorririx.app.R
import com.lorririx.app.service.BackGroundService
import com.lorririx.app.ui.LiveRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Live recording with transcription, from the Record screen (behind the VIP gate). */
@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {

    @After
    fun end() = LiveRig.end()

    @Test
    fun recordAFewSecondsThenStop() {
        val repository = LiveRig.start()
        val activity = LiveRig.open(RecordActivity::class.java)
        val vm = activity.viewModel!!
        val binding = activity.binding!!

        binding.startBtn.performClick()
        LiveRig.waitFor { shadowOf(activity.application).peekNextStartedService() != null }
        // Takes the started intent off the queue so the next peek sees the following one.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(BackGroundService::class.java.name, started.component!!.className)
        // The service is started with the extra "state" set to 1.
        assertEquals(1, started.getIntExtra("state", 0))

        // the transcript grows on the screen as the ASR stand-in hears the tone
        LiveRig.waitFor(20_000) { binding.transTextPcm.text.contains("第2秒") }
        val file = vm.file.get()!!
        assertEquals(0, file.type)
        assertEquals("cn", file.recordLanguage)

        // The record control stops recording, after which the screen finishes.
        binding.record.performClick()
        LiveRig.waitFor(20_000) { activity.isFinishing }
        // The saved row is looked up under user id "7" by the recording's name.
        val saved = repository.getFileByName("7", file.name)!!
        val audio = File(saved.filePath!!)
        // The stored audio must be longer than 2 × 32000 = 64000 bytes.
        assertTrue("audio: ${audio.length()} bytes", audio.length() > 2 * 32000)
        assertTrue(saved.allTransContent, saved.allTransContent.startsWith("第1秒：音量"))
        // The transcript file holds exactly the stored text.
        assertEquals(saved.allTransContent, File(saved.contentPath!!).readText())
        val stopped: Intent = shadowOf(activity.application).nextStoppedService
        assertEquals(BackGroundService::class.java.name, stopped.component!!.className)
    }

    @Test
    fun languageCannotChangeWhileRecording() {
        LiveRig.start()
        val activity = LiveRig.open(RecordActivity::class.java)
        val vm = activity.viewModel!!
        // Finds a showing dialog by its tv_cn view; null when none is open.
        fun languageDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.tv_cn) != null }
        // not recording: the toolbar's language button opens the choice
        vm.rightTextOnClick.execute()
        LiveRig.idle(300)
        // Closes the dialog with cancel so it is not counted as open below.
        languageDialog()!!.findViewById<View>(R.id.tv_cancel)!!.performClick()
        LiveRig.idle(300)
        activity.binding!!.startBtn.performClick()
        // Recording has begun once recordStatus reads 1.
        LiveRig.waitFor { vm.recordStatus.get() == 1 }
        // the toolbar's language button: refused while recording, the dialog stays closed
        vm.rightTextOnClick.execute()
        LiveRig.idle(300)
        assertEquals(null, languageDialog())
        // The language value stays 0 as well.
        assertEquals(0, vm.language.get())
        activity.binding!!.record.performClick()
        // Stops the recording and waits for the screen to finish before the rig ends.
        LiveRig.waitFor(20_000) { activity.isFinishing }
    }
}
