package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayErrorCallback(
    val `this$0`: InnerDramaPlayFragment,
    val `$this_gzZpDrama`: UserProfile.ConfigInfo.TopDrama
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = `this$0`.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onDramaIndexChanged(`$this_gzZpDrama`.current)
        }
    }
}
