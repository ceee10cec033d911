/*
 * Handles the result of starting a reward-video watch. A null result shows a loading message that
 * is hidden one second later, while a non-null result hides loading and is passed to the wrapped
 * callback. In both cases a DramaEvent(0) is posted on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.StringDecoder

class StartWatchVideoCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunctionIt: Function1<String?, Unit>
) :
    Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        if (p1 == null) {
            activity.showLoading(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Pending messages are removed first, so repeated null results restart the 1000 ms
            // timer instead of queuing several hides.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(p1)
        }
        EventBus.getDefault().post(DramaEvent(0))
    }
}
