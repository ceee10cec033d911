package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem

class InnerDramaPlayFragmentDetailResultCallback(
    val `this$0`: InnerDramaPlayFragment,
    val `$dramaItem`: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(episode: DramaItem.Episode?) {
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = `this$0`.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onPlayReady()
        }
        DramaEventTracker.reportDetailResult(
            `$dramaItem`,
            `this$0`.moduleName,
            `this$0`.moduleOrder,
            `this$0`.searchKeywords
        )
        if (episode == null) {
            `this$0`.resumeVideo()
        }
        if (UserGroupTestManager.instance.isChannelMatched()) {
            if (episode != null) {
                val fragment: InnerDramaPlayFragment = `this$0`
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
            val fragment2: InnerDramaPlayFragment = `this$0`
            if (episode.locked) {
                val dramaPlayCallBack4: DramaPlayActivity.DramaPlayCallBack? = fragment2.dramaPlayCallBack
                if (dramaPlayCallBack4 != null) {
                    dramaPlayCallBack4.onEpisodeUnlocked(episode)
                }
            } else {
                fragment2.resumePauseHandler.removeCallbacksAndMessages(null as Any?)
                fragment2.innerDramaPlayView?.selectEpisode(episode.episodeIndex)
                val dramaPlayCallBack5: DramaPlayActivity.DramaPlayCallBack? = fragment2.dramaPlayCallBack
                if (dramaPlayCallBack5 != null) {
                    dramaPlayCallBack5.onRewardReset()
                }
            }
        }
    }
}
