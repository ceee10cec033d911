/*
 * Acts as a (String) -> Unit callback that forwards the received token, with the drama and the
 * episode to unlock, to the activity presenter's ilil method.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : (String) -> Unit {
    override fun invoke(kpToken: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tempToken = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpToken
        // toInt() narrows the episode index; the splash ad source type and a
        // WatchKpUnlockResultCallback on the same activity complete the arguments.
        activity.presenter.ilil(
            dramaItem,
            dramaItem.currentNo,
            unLockEpisode.episodeIndex.toInt(),
            kpToken,
            AInfoAdSourceType.SPLASH.type,
            WatchKpUnlockResultCallback(activity)
        )
    }
}
