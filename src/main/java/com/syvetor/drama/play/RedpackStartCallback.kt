/*
 * Receives the string produced after a red-envelope ad request. It either shows a brief loading
 * message or hands the string to the caller's start function. DramaEvent(0) is posted in both
 * cases.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RedpackStartCallback(private val activity: DramaPlayActivity,
private val startWatchVideoFunctionIt: (String) -> Unit) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == null) {
            activity.showLoading(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            // Clearing pending messages first leaves only one hide scheduled, so repeated null
            // results hide the loading 1000 ms after the latest one.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            // Loading is hidden before the start function runs, and the same string is then
            // reported as a floating red-packet event.
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(it)
            DramaEventTracker.reportFloatingRedpacket(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
        EventBus.getDefault().post(DramaEvent(0))

    }
}
