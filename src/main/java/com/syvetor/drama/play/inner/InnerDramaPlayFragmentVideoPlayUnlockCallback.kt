package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayUnlockCallback(
    val `this$0`: InnerDramaPlayFragment,
    val `$this_dramaItem`: DramaItem,
    val `$this_gzZpDrama`: UserProfile.ConfigInfo.TopDrama
) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        `this$0`.hasUnLockList.add(`$this_dramaItem`.getEpisode(`$this_gzZpDrama`.current))
        val lockOrder: Number? = `$this_dramaItem`.lockOrder
        if (lockOrder != null) {
            val episode: DramaItem.Episode? = `$this_dramaItem`.getEpisode(lockOrder.toInt())
            if (episode != null) {
                episode.locked = false
            }
        }
        val fragmentDramaItem = `this$0`.dramaItem
        DramaEventTracker.reportUnlock(
            fragmentDramaItem,
            `this$0`.moduleName,
            `this$0`.moduleOrder,
            `this$0`.searchKeywords
        )
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = `this$0`.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onDramaIndexChanged(`$this_gzZpDrama`.current)
        }
    }
}
