/*
 * Checks under Robolectric that the application is a WushengApplication and that the manifest's
 * launcher activity, found through the package manager, can be built and driven to the resumed
 * state.
 */
package com.tornerex.wusheng

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsThroughTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WushengApplication)
        // Fails with a null error when the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
