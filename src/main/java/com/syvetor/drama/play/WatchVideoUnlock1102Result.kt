/*
 * Handles the Boolean result of the 1102-style watch-video unlock. On true it resets the launch
 * counter and hides the loading. On false it shows an auto-hiding loading message after a 300 ms
 * delay.
 */
package com.syvetor.drama.play

import unnamed.AppPrefsStore
import unnamed.MainThreadRunner
import unnamed.StringDecoder

class WatchVideoUnlock1102Result(private val activity: DramaPlayActivity) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        if (it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Resetting on success undoes the increments that the ad close and failure paths make.
            AppPrefsStore.resetLaunchCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The message is posted 300 ms later on the main thread instead of being shown right
            // away.
            MainThreadRunner.runDelayed({ activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }, 300L)
        }
    }
}
