/*
 * Reacts to the boolean result of a withdraw guide dialog. The true flag and a stored test value
 * accepted by UserUtil.isCode15 are both needed. Then, through the main service's runWhenReady, it
 * fetches the default drama list and opens the first drama in the play screen. 300 ms later it
 * navigates to a route ending in that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.RouterUtils
import unnamed.StringDecoder

class WithdrawGuideHandler(
    private val withdrawGuideTest: Int,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(dialogDismissed: Boolean) {
        if (dialogDismissed && UserUtil.isCode15(withdrawGuideTest)) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Open the first drama of the list, then follow up with a route shortly after
                DataCenter.getInstance().getDramaListDefault { dramaItems ->
                    if (dramaItems.isNotEmpty()) {
                        // An empty list skips both the play screen and the delayed route, so the
                        // handler then does nothing.
                        val dramaItem = dramaItems[0]
                        DramaPlayActivity.openDramaPlay(
                            dramaId = dramaItem.dramaId,
                            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            moduleOrder = 1,
                            searchKeyWord = "",
                            ctx = activity
                        )
                        // The delayed block captures this dramaItem, so the route uses the drama
                        // just opened.
                        MainThreadRunner.postDelayed({
                            RouterUtils.navigateWithContext(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.name,
                                activity
                            )
                        }, 300)
                    }
                }
            }
        }
    }
}
