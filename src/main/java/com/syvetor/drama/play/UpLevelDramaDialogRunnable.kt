/*
 * Each call to invoke creates a new Runnable. When that Runnable runs, it reports the popup, posts
 * DramaEvent(0) and shows the activity's up-level dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.StringDecoder

/**
 * Creates the task that reports and shows the up-level dialog unless the activity is destroyed.
 */
class UpLevelDramaDialogRunnable(private val activity: DramaPlayActivity) : Function0<Runnable> {
    override fun invoke(): Runnable {
        return Runnable {
            // The check happens when the task runs, not when invoke creates it. If the activity is
            // destroyed by then, nothing is reported, posted or shown.
            if (activity.isDestroyed) return@Runnable
            DramaEventTracker.reportPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(DramaEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
