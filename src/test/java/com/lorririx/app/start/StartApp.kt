package com.lorririx.app.start

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as its host does and no more: MyApp from the manifest, then the activity of the
 * MAIN/LAUNCHER intent, with the stand-in server of stubs/server running. Prints what the first
 * screen shows and writes a PNG of it to target/first-screen.png. Run:
 *     mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        StandIn.ensureRunning()
        val activity = Screens.launch().get()
        // the first screen settles once the app's start-up work has shown what it shows
        runCatching { Screens.idleUntil("a dialog", 10_000) { ShadowDialog.getLatestDialog()?.isShowing == true } }
        Screens.idleFor(500)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        val out = StringBuilder("First screen: ${activity.javaClass.name}\n")
        Screens.visibleTexts(Screens.root(activity)).forEach { out.append("  ").append(it).append('\n') }
        if (dialog != null) {
            out.append("Over it, ${dialog.javaClass.simpleName}:\n")
            Screens.visibleTexts(Screens.dialogRoot(dialog)).forEach { out.append("  ").append(it).append('\n') }
        }

        val decor = Screens.root(activity)
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        decor.draw(canvas)
        if (dialog != null) {
            val window = dialog.window!!
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val d: View = window.decorView
            canvas.save()
            canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val png = File("target/first-screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.append("Screenshot: ").append(png).append(" (${shot.width}x${shot.height})")
        println(out)
    }
}
