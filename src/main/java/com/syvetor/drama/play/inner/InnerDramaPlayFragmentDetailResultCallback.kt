/*
 * Handles the result of loading an episode for a drama. It first tells the play callback that
 * playback is ready, then reports the detail event. After that it chooses how to select the
 * episode, depending on whether UserGroupTestManager reports a channel match. A null episode only
 * resumes the current video.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem

class InnerDramaPlayFragmentDetailResultCallback(
    val fragment: InnerDramaPlayFragment,
    val dramaItem: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(episode: DramaItem.Episode?) {
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onPlayReady()
        }
        DramaEventTracker.reportDetailResult(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        // With no episode there is nothing to select, so playback simply continues.
        if (episode == null) {
            fragment.resumeVideo()
        }
        // On a channel match, every non-null episode is selected before its lock state is checked.
        // A locked episode then goes to onEpisodeUnlocked, and an unlocked one gets onRewardReset.
        if (UserGroupTestManager.instance.isChannelMatched()) {
            if (episode != null) {
                // Passing null clears every pending runnable and message on resumePauseHandler, so
                // nothing queued earlier fires after the episode switch.
                fragment.resumePauseHandler.removeCallbacksAndMessages(null as Any?)
                fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex)
                if (episode.locked) {
                    val dramaPlayCallBack2: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
                    if (dramaPlayCallBack2 != null) {
                        dramaPlayCallBack2.onEpisodeUnlocked(episode)
                    }
                } else {
                    val dramaPlayCallBack3: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
                    if (dramaPlayCallBack3 != null) {
                        dramaPlayCallBack3.onRewardReset()
                    }
                }
            }
        } else if (episode != null) {
            if (episode.locked) {
                val dramaPlayCallBack4: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
                if (dramaPlayCallBack4 != null) {
                    dramaPlayCallBack4.onEpisodeUnlocked(episode)
                }
            } else {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null as Any?)
                fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex)
                val dramaPlayCallBack5: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
                if (dramaPlayCallBack5 != null) {
                    dramaPlayCallBack5.onRewardReset()
                }
            }
        }
    }
}
