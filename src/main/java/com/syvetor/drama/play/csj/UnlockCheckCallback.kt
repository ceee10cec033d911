/*
 * Builds a DramaDetailConfig from the presenter's listener and opens the drama detail through the
 * drama provider, with DramaWidgetCallback reporting back to the presenter.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.view.View
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AppPrefsStore
import unnamed.DramaDetailConfig
import unnamed.DramaItem

/** The unlock config is known: open the drama's detail player, its lock asked of the fragment's ad controller. */
class UnlockCheckCallback(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val bottomOffset: Int
) : Function1<Int, Unit> {
    override fun invoke(unlockCount: Int) {
        // Without a listener nothing opens: no config is built and no provider call happens.
        val listener = presenter.listener ?: return
        val config = DramaDetailConfig()
        config.bottomOffset = bottomOffset
        // unlockCount is not used; the ad controller comes from the listener for this drama.
        config.adController = listener.requestDramaDetailOnIGZDPDramaListener(dramaItem)
        config.backClickListener = View.OnClickListener { listener.closeOnClick() }
        // The stored viewing time for this drama is narrowed with toInt() into currentDuration.
        config.currentDuration = AppPrefsStore.getDramaTime(dramaItem).toInt()
        ComponentManager.getInstance().getDramaProvider()
            .createDramaDetail(context, dramaItem.gzdpDrama, config, DramaWidgetCallback(presenter))
    }
}
