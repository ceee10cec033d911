/*
 * Opens a routed screen from the play activity, then waits for an InnerBuyDoneEvent on the default
 * EventBus. When the event arrives, the unlock dialog is dismissed, the subscription is dropped
 * and all DataCenter cache is cleared. After that, CanNotUserMovieTicket2EventInnerBuyDone1
 * carries on with the same activity and episode.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

class CanNotUserMovieTicket2(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Runnable {

    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDoneEvent) {
        activity.unlockDramaDialog.callDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().clearAllCache(CanNotUserMovieTicket2EventInnerBuyDone1(activity, unLockEpisode))
    }

    override fun run() {
        // Registering before navigating means an event posted by the routed screen can still be
        // caught; the check stops a second register call on repeated runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).navigation(activity)
    }
}
