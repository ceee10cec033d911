/*
 * Receives the ticket dialog's start and end positions but uses neither. It reports a popup click
 * with the activity's drama, module name, order and search keywords plus two strings from
 * StringDecoder. It then posts DramaEvent(1), which, as in InnerDramaPlayFragment, resumes
 * playback.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/** The drama-finished ticket dialog was closed: report the click and let the video play on. */
class DramaPlayActivityAddMovieTicketByOverSuccess1_3_1(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalance,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(startPos: IntArray?, endPos: IntArray?) {
        DramaEventTracker.reportPopupClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(DramaEvent(1))
    }
}
