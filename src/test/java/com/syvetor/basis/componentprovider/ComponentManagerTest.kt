package com.syvetor.basis.componentprovider

import android.os.Looper
import com.hh.pangle.provider.ThirdGGSdkService
import com.syvetor.drama.router.DramaMainBusinessService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BooleanCallback

@RunWith(RobolectricTestRunner::class)
class ComponentManagerTest {

    private val manager = ComponentManager.getInstance()

    @Test
    fun handsOutTheTreesServicesUnderEveryName() {
        assertTrue(manager.getMainBusinessService() is DramaMainBusinessService)
        assertTrue(manager.getThirdGGSdkService() is ThirdGGSdkService)
        assertSame(manager.getThirdGGSdkService(), manager.getDramaProvider())
        assertSame(manager.getThirdGGSdkService(), manager.getKsDramaProvider())
        assertSame(manager.getAccountService(), manager.getUserComponent())
        assertSame(manager.getAccountService(), manager.getLoginProvider())
        assertSame(manager.getAppService(), manager.getStartupService())
        assertSame(manager.getMainService(), manager.threadProvider())
        assertSame(manager, ComponentManager.Holder.getInstance())
        assertSame(manager, ComponentManager.instance.provider)
    }

    @Test
    fun startupListenersHearTheAppOpen() {
        val app = manager.getAppService()
        var heard: Boolean? = null
        val listener = object : BooleanCallback<Boolean>() {
            override fun onResult(value: Boolean?) {
                heard = value
            }
        }
        app.addStartupListener(listener)
        app.onAppOpen()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.isStarting())
        assertEquals(false, heard)
        app.removeStartupListener(listener)
    }
}
