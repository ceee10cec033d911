/*
 * When video playback reports an error, this tells the play callback to move to the TopDrama's
 * current index. The error string is ignored.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayErrorCallback(
    val fragment: InnerDramaPlayFragment,
    val zpDrama: UserProfile.ConfigInfo.TopDrama
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onDramaIndexChanged(zpDrama.current)
        }
    }
}
