/*
 * On the first install only, it asks the main service to run a task that fetches the default drama
 * list from DataCenter. If the list has an item, it opens playback of the first entry, passing 1
 * and an empty string, and 300 ms later navigates to a route built from a decoded prefix plus that
 * item's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadRunner
import unnamed.RouterUtils
import unnamed.StringDecoder

class CheckPreLoadDramaAStep2(val activity: Activity) : (Boolean) -> Unit{
    override fun invoke(isFirstInstall: Boolean) {
        // Later launches return here and do nothing.
        if (!isFirstInstall) {
            return
        }

        ComponentManager.getInstance().getMainService().runTask {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().getDramaListDefault { list ->
                if (list.isNotEmpty()) {
                    // An empty list opens nothing, and only the first item is ever used.
                    val item = list[0]
                    DramaPlayActivity.openDramaPlay(item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1,"",activity)
                    // The 300 ms delay posts the navigation after the play screen launch has been
                    // requested. The route ends with item.name, so a different item gives a
                    // different route.
                    MainThreadRunner.runDelayed({
                        RouterUtils.navigateWithContext(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.name, activity)
                    }, 300)
                }
            }
        }
    }

}
