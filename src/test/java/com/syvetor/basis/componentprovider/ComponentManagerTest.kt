/*
 * Checks that the app service reports the end of startup to a registered BooleanCallback. After
 * onAppOpen and a drained main looper, the service is no longer starting and the listener heard
 * false.
 */
package com.syvetor.basis.componentprovider

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BooleanCallback

@RunWith(RobolectricTestRunner::class)
class ComponentManagerTest {

    private val manager = ComponentManager.getInstance()

    @Test
    fun startupListenersHearTheAppOpen() {
        val app = manager.getAppService()
        var heard: Boolean? = null
        val listener = object : BooleanCallback<Boolean> {
            override fun onResult(value: Boolean?) {
                heard = value
            }
        }
        app.addStartupListener(listener)
        app.onAppOpen()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.isStarting())
        assertEquals(false, heard)
        // Unregistering keeps the listener from hearing later events in this process.
        app.removeStartupListener(listener)
    }
}
