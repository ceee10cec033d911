/*
 * Adapts a boolean callback so that any call logs a popup click for the playing drama and then
 * posts DramaEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class SuccessMovieTicketDialogRunnableHandler(
    private val playActivity: DramaPlayActivity
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is not read, so true and false take the same path.
     */
    override fun invoke(it: Boolean) {
        DramaEventTracker.reportPopupClick(
            playActivity.dramaItem, playActivity.moduleName,
            playActivity.moduleOrder, playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        )
        EventBus.getDefault().post(DramaEvent(1))
    }

}
