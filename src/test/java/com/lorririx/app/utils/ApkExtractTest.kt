package com.lorririx.app.utils

import android.content.Intent
import androidx.core.content.FileProvider
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkExtractTest {
    /** FileProvider keeps the roots of the first test that used it, whose files dir was another. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun extractsAndInstalls() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.applicationInfo.sourceDir, ApkExtract.extract(app))

        // the README's example, as written
        val context = app
        val apk = File(ApkExtract.extract(context)).copyTo(File(context.getExternalFilesDir("apk"), "record.apk"), true).path
        ApkExtract.install(context, apk)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("content://com.lorririx.record.fileprovider/apk/record.apk", started.data.toString())
        assertEquals("application/vnd.android.package-archive", started.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)

        // Starts the device's package manager command; a JVM host has none, which it only prints.
        ApkExtract.installPackage(context, apk)
    }
}
