package com.lorririx.app.ui.dialogue

import android.content.Intent
import android.widget.TextView
import com.lorririx.app.R
import com.lorririx.app.ui.LiveRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack
import java.io.ByteArrayOutputStream

/** Two-way dialogue translation with TTS playback, from the Dialogue screen (behind the VIP gate). */
@RunWith(RobolectricTestRunner::class)
class DialogueActivityTest {

    private val spoken = ByteArrayOutputStream()
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(spoken) { spoken.write(data) } }

    @After
    fun end() {
        ShadowAudioTrack.removeAudioDataListener(listener)
        LiveRig.end()
    }

    private fun spokenBytes() = synchronized(spoken) { spoken.size() }

    @Test
    fun utteranceShowsWithItsTranslationAndIsSpoken() {
        val repository = LiveRig.start()
        ShadowAudioTrack.addAudioDataListener(listener)
        val activity = LiveRig.open(DialogueActivity::class.java)
        val vm = activity.viewModel!!
        val binding = activity.binding!!
        val adapter = activity.dialogueAdapter
        assertTrue(adapter.getItem(0).head)

        // Chinese: the tone is heard, a sentence ends with the second of silence and is translated
        binding.btnContainerCn.performClick()
        LiveRig.waitFor { vm.uc.recordStatus.value == true }
        LiveRig.waitFor(30_000) { adapter.itemCount > 1 && adapter.getItem(1).isTranslate }
        val turn = adapter.getItem(1)
        assertEquals("zh", turn.fromLanguage)
        assertTrue(turn.asr, turn.asr.startsWith("第1秒：音量"))
        assertTrue(turn.translate, turn.translate.isNotBlank() && turn.translate != turn.asr)
        // the row shows both, and the newest translation is spoken (notify 48 -> playTTS)
        LiveRig.waitFor {
            val row = binding.dialogueList.findViewHolderForAdapterPosition(1)?.itemView
            row?.findViewById<TextView>(R.id.translateText)?.text.toString() == turn.translate
        }
        val row = binding.dialogueList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(turn.asr, row.findViewById<TextView>(R.id.asrText)!!.text.toString())
        LiveRig.waitFor { spokenBytes() > 0 }

        // pause (the same button), then replay the turn with its play button
        LiveRig.waitFor { binding.btnContainerCn.isEnabled }
        binding.btnContainerCn.performClick()
        LiveRig.waitFor(15_000) { vm.uc.recordStatus.value == false }
        val before = spokenBytes()
        row.findViewById<android.view.View>(R.id.playVoice)!!.performClick()
        LiveRig.waitFor { spokenBytes() > before }

        // stop: the dialogue is saved and reopens from its name
        vm.stopClick.execute()
        LiveRig.waitFor(20_000) { activity.isFinishing }
        val name = vm.bean!!.name
        val saved = repository.getFileByName("7", name)!!
        assertEquals(3, saved.type)
        val reopened = LiveRig.open(DialogueActivity::class.java,
            Intent(activity, DialogueActivity::class.java).putExtra("bean", name))
        val rows = (0 until reopened.dialogueAdapter.itemCount).map { reopened.dialogueAdapter.getItem(it) }
        assertTrue(rows.toString(), rows.any { it.asr == turn.asr && it.translate == turn.translate })
    }
}
