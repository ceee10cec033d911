/*
 * Handles the result of loading a drama's detail, which is the first unlockable episode or null.
 * It first tells the fragment's play callback that playback is ready, reports the detail event and
 * posts a DramaEvent on the default EventBus. When an episode is given, it may move the player
 * widget to that episode. It then calls onEpisodeUnlocked for a locked episode or onRewardReset
 * for an unlocked one.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem

class DramaDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(firstUnlockableEpisode: DramaItem.Episode?) {
        val playCallBack = fragment.dramaPlayCallBack
        if (playCallBack != null) {
            playCallBack.onPlayReady()
        }
        DramaEventTracker.reportDetailResult(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(DramaEvent(1))
        // In the matched channel group the widget jumps to the episode whether or not it is
        // locked; otherwise it jumps only for an unlocked episode.
        if (UserGroupTestManager.instance.isChannelMatched()) {
            if (firstUnlockableEpisode != null) {
                val dPWidget = fragment.gzDPWidget
                if (dPWidget != null) {
                    dPWidget.setCurrentDramaIndex(firstUnlockableEpisode.episodeIndex.toInt())
                }
                if (firstUnlockableEpisode.locked) {
                    val cb = fragment.dramaPlayCallBack
                    if (cb != null) {
                        cb.onEpisodeUnlocked(firstUnlockableEpisode)
                    }
                } else {
                    val cb2 = fragment.dramaPlayCallBack
                    if (cb2 != null) {
                        cb2.onRewardReset()
                    }
                }
            }
        } else if (firstUnlockableEpisode != null) {
            // Outside the matched group, a locked episode leaves the widget's current index
            // unchanged.
            if (firstUnlockableEpisode.locked) {
                val cb3 = fragment.dramaPlayCallBack
                if (cb3 != null) {
                    cb3.onEpisodeUnlocked(firstUnlockableEpisode)
                }
            } else {
                val dPWidget2 = fragment.gzDPWidget
                if (dPWidget2 != null) {
                    dPWidget2.setCurrentDramaIndex(firstUnlockableEpisode.episodeIndex.toInt())
                }
                val cb4 = fragment.dramaPlayCallBack
                if (cb4 != null) {
                    cb4.onRewardReset()
                }
            }
        }
    }
}
