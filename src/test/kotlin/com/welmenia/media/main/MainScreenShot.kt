/*
 * Starts the launcher activity under Robolectric with native graphics and waits until its
 * container view gets a first child. It then saves a PNG of the whole window and a text file
 * listing every visible, non-empty text. The wait loop idles the main looper and sleeps between
 * checks, so answers from the ContentServerRule server, which arrive on other threads, can be
 * posted back and bound. After 15 seconds it stops waiting and captures whatever has loaded,
 * without failing.
 */
package com.welmenia.media.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tornerex.wusheng.R
import com.welmenia.media.ContentServerRule
import com.welmenia.media.main.ui.activitys.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not part of the test run; its name matches no test pattern):
 * `mvn -B -ntp -o test -Dtest=MainScreenShot` starts the stub content server with
 * stubs/server/data, starts the app's launcher under Robolectric against it and writes
 * target/screens/main.png and main.txt (the visible texts) once the first screen has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenShot {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        // A first child in R.id.container counts as the first screen having loaded.
        while (System.currentTimeMillis() < end && activity.findViewById<ViewGroup>(R.id.container).childCount == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs any layout or binding posted by the last answer before the window is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The bitmap takes the size Robolectric laid the decor view out at, so the picture covers
        // the whole window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        // Depth-first walk, so a parent's texts come before its children's. A view that is not
        // shown is skipped together with its whole subtree.
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        // The postfix ends the file with a newline, so an empty screen gives a file holding only a
        // newline.
        File(dir, "main.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("target/screens/main.png\n" + texts.joinToString("\n"))
    }
}
