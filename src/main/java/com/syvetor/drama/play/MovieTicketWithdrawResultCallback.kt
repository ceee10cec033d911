/*
 * Handles the boolean outcome of the movie ticket dialog. Each branch reports a popup click with
 * the activity's drama item, module name, module order and search keywords. When the outcome is
 * true, the activity's withdraw-page flag is set. When it is false, DramaEvent(1) is posted on the
 * default EventBus instead.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.StringDecoder

/**
 * Reports the click on the movie ticket dialog and either allows the withdraw page
 * or posts a dismiss event.
 */
class MovieTicketWithdrawResultCallback(private val activity: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(isUpgrade: Boolean) {
        if (isUpgrade) {
            DramaEventTracker.reportPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the activity flag changes on this path: no event is posted.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaEventTracker.reportPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The false path leaves whenCanUserMovieTicketGotoWithdrawPage unchanged, so a value
            // already set to true stays true.
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
