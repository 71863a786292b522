package com.lorririx.app.start

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lorririx.app.base.MyApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** What the tests and the start command do with the app's screens under Robolectric. */
object Screens {
    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

    /** The activity of the MAIN/LAUNCHER intent, resolved from the package manager, created and resumed. */
    fun launch(): ActivityController<Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        return start(intent)
    }

    /** Creates and resumes the activity the intent names, as the system would. */
    fun start(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val clz = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(clz, intent).setup()
    }

    /** Runs the main looper until cond holds (the app's work runs on its own threads too). */
    fun idleUntil(what: String, timeoutMs: Long = 30_000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Idles the main looper for a while, for work that should (not) happen. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Waits for the app to start an activity of this class and returns its intent; the starts
     * before it (a permission request, say) are passed over.
     */
    fun awaitStarted(clz: Class<*>, timeoutMs: Long = 30_000): Intent {
        val seen = mutableListOf<String>()
        var found: Intent? = null
        runCatching {
            idleUntil("an activity start", timeoutMs) {
                while (found == null) {
                    val next = shadowOf(app).nextStartedActivity ?: break
                    if (next.component?.className == clz.name) found = next else seen += next.toString()
                }
                found != null
            }
        }
        return found ?: error("${clz.simpleName} was not started; started: $seen")
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The texts a user sees on the view tree, top to bottom. */
    fun visibleTexts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.flatMap {
            val t = it as TextView
            listOfNotNull(t.text?.toString()?.takeIf { s -> s.isNotBlank() },
                t.hint?.toString()?.takeIf { s -> s.isNotBlank() && t.text.isNullOrEmpty() }?.let { h -> "[$h]" })
        }

    fun textView(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("no \"$text\" on the screen: ${visibleTexts(root)}")

    /** Types into the field showing this hint, as the keyboard would. */
    fun type(root: View, hint: String, text: String) {
        val e = views(root).filterIsInstance<android.widget.EditText>().firstOrNull { it.isShown && it.hint?.toString() == hint }
            ?: error("no field \"$hint\" on the screen: ${visibleTexts(root)}")
        e.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view showing this text, or the clickable parent it sits in. */
    fun tap(root: View, text: String) {
        var v: View = textView(root, text)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        check(v.performClick()) { "\"$text\" took no tap" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * FileDownloader's download service, created in this process as the system would, answers the
     * app's bindService (Robolectric starts no service itself), with room on the disk of [dir]
     * (Robolectric reports none); its controller, to destroy it (and unbind) at the end.
     */
    fun serveDownloads(dir: File): ServiceController<FileDownloadService.SeparateProcessService> {
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000)
        val downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), downloads.get().onBind(Intent()))
        // the service took the message flow, which its own process would keep: the app's side gets it back
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        return downloads
    }

    fun root(activity: Activity): View = activity.window.decorView

    fun dialogRoot(d: Dialog): View = d.window!!.decorView

    /** The view tree of the dialog the app shows last, once it shows. */
    fun latestDialog(): View {
        idleUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return dialogRoot(ShadowDialog.getLatestDialog())
    }
}
