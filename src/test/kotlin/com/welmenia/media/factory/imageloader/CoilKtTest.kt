/*
 * Replaces Coil's global image loader with one whose event listener records every started request.
 * It then calls the four ImageView loading extensions and checks each request's resolved URL, its
 * target view and its transformation list.
 */
package com.welmenia.media.factory.imageloader

import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.widget.transformer.BlurTFormation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoilKtTest {

    @Test
    fun requestsReachTheImageViewWithTheirTransformations() {
        val context = RuntimeEnvironment.getApplication()
        val started = mutableListOf<ImageRequest>()
        Coil.setImageLoader(ImageLoader.Builder(context).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) {
                started += request
            }
        }).build())
        // The extensions are expected to resolve relative paths against this domain, as the URL
        // assertion below checks.
        MMKVTenantOwner.domain = "http://res.example.com/"
        val view = ImageView(context)
        view.loadImage("a.png")
        view.loadCircleImage("a.png")
        view.loadBlurImage("a.png", radius = 4f)
        view.loadRoundedImage("a.png", radius = 8f)
        // Running the queued main-looper work lets the enqueued requests reach onStart before they
        // are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(4, started.size)
        started.forEach {
            assertEquals("http://res.example.com/a.png", it.data)
            assertSame(view, (it.target as ImageViewTarget).view)
        }
        // Requests are recorded in call order, so each index matches the call above; the plain
        // load has no transformation.
        assertTrue(started[0].transformations.isEmpty())
        assertTrue(started[1].transformations.single() is CircleCropTransformation)
        assertTrue(started[2].transformations.single() is BlurTFormation)
        assertTrue(started[3].transformations.single() is RoundedCornersTransformation)
    }
}
