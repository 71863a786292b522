package com.lorririx.app.data.local

import com.altemex.server.bean.response.UserResult
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.lib.utils.NotifyUtil
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs under the manifest's MyApp, whose repository restoreFileStatus goes through. */
@RunWith(RobolectricTestRunner::class)
class RestoreFileStatusTest {
    @Test
    fun restoresFileStatus() {
        val app = MyApp.getInstance()
        val repository = app.repository
        val audio = File(app.filesDir, "import.mp3").apply { writeBytes(ByteArray(800)) }
        // an import stopped half-way (5: converting) whose stored size is ahead of the file,
        // a recording left unfinished, and a finished file
        repository.insertFile(FileBean().apply { name = "import.mp3"; userId = "42"; type = 1; filePath = audio.path; inputSize = 1000; inputType = 5 })
        repository.insertFile(FileBean().apply { name = "rec.mp3"; userId = "42"; type = 0; recordType = 1; duration = 99 })
        repository.insertFile(FileBean().apply { name = "done.mp3"; userId = "42"; type = 0; inputType = 2; duration = 7 })

        val done = CountDownLatch(1)
        NotifyUtil.getInstance().register { if (it == 25) done.countDown() }
        repository.restoreFileStatus(UserResult().apply { passportId = 42L })
        assertTrue(done.await(10, TimeUnit.SECONDS))

        // notify 25 may also come from the restore MyApp runs at its start: wait for this one's rows
        val end = System.currentTimeMillis() + 10_000
        while (repository.getFileByName("42", "import.mp3")!!.inputSize != 800L && System.currentTimeMillis() < end) Thread.sleep(50)
        val import = repository.getFileByName("42", "import.mp3")!!
        assertEquals(800L, import.inputSize)
        assertEquals(0, import.inputType)
        val rec = repository.getFileByName("42", "rec.mp3")!!
        assertEquals(0, rec.recordType)
        assertEquals(0L, rec.duration) // no audio file to measure
        val untouched = repository.getFileByName("42", "done.mp3")!!
        assertEquals(2, untouched.inputType)
        assertEquals(7L, untouched.duration)
    }
}
