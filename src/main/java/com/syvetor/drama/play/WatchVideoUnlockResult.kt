/*
 * Handles the Boolean result of the plain watch-video unlock. On true it resets the launch counter
 * and hides the loading. On false it shows an auto-hiding loading message at once.
 */
package com.syvetor.drama.play

import unnamed.AppPrefsStore
import unnamed.StringDecoder

class WatchVideoUnlockResult(private val activity: DramaPlayActivity) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        if (it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A successful unlock clears the counter that the ad callbacks increase.
            AppPrefsStore.resetLaunchCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Unlike the 1102 variant, the message is shown immediately with no delay.
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
