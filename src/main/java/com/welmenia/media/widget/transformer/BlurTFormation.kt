/*
 * Implements Coil's Transformation by downscaling the input and copying it to a mutable ARGB_8888
 * bitmap. A one-dimensional box blur then runs along the rows and then the columns of its pixel
 * array, which together give a square box blur. Radius and sampling are part of the cache key, so
 * different settings cache apart.
 */
package com.welmenia.media.widget.transformer

import android.content.Context
import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the image: scales it down by [sampling], then box-blurs rows and columns by [radius] px.
 */
class BlurTFormation(context: Context, private val radius: Float = 10f, private val sampling: Float = 1f) :
    Transformation {

    override fun key(): String = "${BlurTFormation::class.java.name}-$radius-$sampling"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        // Sampling divides both sides, never below 1 px; e.g. 400x300 at sampling 2 becomes
        // 200x150.
        val w = max(1, (input.width / sampling).toInt())
        val h = max(1, (input.height / sampling).toInt())
        val output = Bitmap.createScaledBitmap(input, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val px = IntArray(w * h)
        output.getPixels(px, 0, w, 0, 0, w, h)
        // The radius is truncated to whole px and is at least 1.
        val r = max(1, radius.toInt())
        // First the rows, as lines of w pixels stepping 1 that start w apart; then the columns, as
        // lines of h pixels stepping w that start 1 apart.
        blur(px, w, h, r, 1, w)
        blur(px, h, w, r, w, 1)
        output.setPixels(px, 0, w, 0, 0, w, h)
        return output
    }

    /** Averages each pixel with its [r] neighbours on each side along [lines] lines of [len] pixels. */
    private fun blur(px: IntArray, len: Int, lines: Int, r: Int, step: Int, next: Int) {
        // Copy of the current line, so the averages read the line's values as they were before
        // this pass wrote back into it.
        val line = IntArray(len)
        for (l in 0 until lines) {
            val start = l * next
            for (i in 0 until len) line[i] = px[start + i * step]
            for (i in 0 until len) {
                val sum = IntArray(4)
                val from = max(0, i - r)
                // The window shrinks at the ends, and n counts only the pixels summed; e.g. r 2 at
                // i 0 averages 3 pixels.
                val to = min(len - 1, i + r)
                // Each of the four 8-bit channels, alpha included, is summed separately.
                for (j in from..to) for (c in 0..3) sum[c] += line[j] ushr (c * 8) and 0xff
                val n = to - from + 1
                // The channel averages are truncated to integers and packed back into their bytes.
                px[start + i * step] = (0..3).fold(0) { acc, c -> acc or (sum[c] / n shl (c * 8)) }
            }
        }
    }
}
