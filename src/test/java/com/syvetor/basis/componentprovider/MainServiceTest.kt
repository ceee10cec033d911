/*
 * Checks MainService's two ways of deferring work until start(). runWhenReady queues tasks, runs
 * them in order at start, and then runs later ones at once. runAfterReady waits for start and runs
 * through the main looper.
 */
package com.syvetor.basis.componentprovider

import android.os.Looper
import com.syvetor.basis.componentprovider.main.MainService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {

    @Test
    fun tasksWaitForTheStart() {
        val service = MainService()
        val ran = mutableListOf<String>()
        service.runWhenReady { ran += "early" }
        assertTrue(ran.isEmpty())
        service.start()
        // The queued task runs synchronously inside start, with no looper drain needed.
        assertEquals(listOf("early"), ran)
        service.runWhenReady { ran += "late" }
        assertEquals(listOf("early", "late"), ran)
    }

    @Test
    fun runAfterReadyRunsOnTheMainThreadOnceStarted() {
        val service = MainService()
        var ran = false
        service.runAfterReady { ran = true }
        // Draining the looper before start shows that nothing was posted early.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran)
        service.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }
}
