package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DramaEntryRequest
import unnamed.DramaEpisode2

/**
 * The Kuaishou drama pages as the app's modules see them (the Kuaishou SDK's own types stay in the pangle
 * module): the page handles, what they are configured with, and the listeners they call back.
 */
class GZKsContentPage private constructor() {

    /** A page the Kuaishou SDK made for the app. */
    interface PageHandle

    /** A page shown as a fragment. */
    interface ContentPage : PageHandle {
        /**
         * The fragment the host adds to show the page.
         */
        val fragment: Fragment
    }

    /** What a drama detail page is opened with. */
    class PageParams

    /** Where a drama detail page starts. */
    class PageInfo

    /** Told when the user acts on a drama feed page. */
    interface PageInteractListener

    /** Told when the user acts on the drama feed: a drama picked there opens with its request. */
    fun interface FeedListener : PageInteractListener {
        /**
         * The request may be null.
         */
        fun onDramaClick(request: DramaEntryRequest?)
    }

    /** Told as the user enters and leaves the episodes of a page. */
    interface PageListener {
        fun onPageEnter(episode: DramaEpisode2?)

        fun onPageResume(episode: DramaEpisode2?)

        fun onPagePause(episode: DramaEpisode2?)

        fun onPageLeave(episode: DramaEpisode2?)
    }

    /** Told how an episode's video plays. */
    interface VideoListener {
        fun onVideoPlayStart(episode: DramaEpisode2?)

        fun onVideoPlayPaused(episode: DramaEpisode2?)

        fun onVideoPlayResume(episode: DramaEpisode2?)

        fun onVideoPlayCompleted(episode: DramaEpisode2?)

        fun onVideoPlayError(episode: DramaEpisode2?, what: Int, extra: Int)
    }

    /** Decides whether a locked episode needs a reward ad, and shows it. */
    interface InteractListener {
        fun isNeedShowAd(episode: DramaEpisode2?): Boolean

        /**
         * The callback may be null.
         */
        fun showAdIfNeeded(activity: Activity?, episode: DramaEpisode2?, callback: RewardCallback?)

        /** Tells the page whether the reward was earned. */
        interface RewardCallback {
            fun onRewardArrived()

            // The page gets the code of the failed reward.
            fun onRewardFail(code: Int)
        }
    }
}
