package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent

/** The pause ad of the play screen: the video waits while it shows and plays on when it closes. */
class DramaPlayActivityShowAOnPauseCallback(private val activity: DramaPlayActivity) : CPOnSPage.DramaHolderListener() {
    override fun onAdShowed() {
        super.onAdShowed()
        // Status 0 pauses the playing fragment while the ad is on screen.
        EventBus.getDefault().post(DramaEvent(0))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Status 1 resumes the video, and then the red-packet scan starts again.
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
    }
}
