/*
 * Turns the outcome of an unlock-button ad into presenter calls. Load success or failure goes to
 * the caller's lambda. A shown ad makes the presenter preload an unlock ad and registers
 * MovieSkitAdShowedHandler with the operate-mode observer. Closing adds a movie ticket for this
 * episode.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 影视剧解锁按钮广告回调
 */
class MovieSkitAdCallback(
    private val callback: (isLoaded: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem.Episode,
    private val adLoader: AdLoader2,
    private val tag: String?,
    private val dramaItem: DramaItem
) :
    AdCallback() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(true)
        // On success, a loaded-state handler built from the same loader and presenter is also
        // registered with the operate-mode observer.
        OperateModeUtil.instance.observeOperateMode(WatchUnlockMovieSkitAdLoadedCallback(adLoader, presenter))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.preloadUnlockAd()
        OperateModeUtil.instance.observeOperateMode(MovieSkitAdShowedHandler(presenter))
    }

    override fun onError(errorMsg: String?) {
        super.onError(errorMsg)
        callback(false)
        // On failure, the caller gets false first; the view's error hook with this index and
        // episode is skipped when no view is attached.
        presenter.getView()?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episode)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // A null or empty tag takes the plain ticket call. Any other tag also passes the loader's
        // ad platform, the reward-video source type and MovieSkitAdClosedHandler.
        if (TextUtils.isEmpty(tag)) {
            presenter.addMovieTicket(dramaItem, index, episode.episodeIndex.toInt())
        } else {
            val adPlatform = adLoader.adInfo.getAdPlatform().toString()
            presenter.addMovieTicketWithTag1102(
                dramaItem,
                index,
                episode.episodeIndex.toInt(),
                tag,
                adPlatform,
                AInfoAdSourceType.REWARD_VIDEO.type,
                MovieSkitAdClosedHandler
            )
        }
    }
}
