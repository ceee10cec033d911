/*
 * Runs when an ad config arrives and unlocks an episode in one of two ways, chosen by
 * checkWatchVideo. On the false branch it shows loading, asks the presenter to play an ad, and
 * waits for the listener callbacks. The close callback reports the ad's ecpm and source type with
 * the ticket request, and the failure callback does the same after a delay. On the true branch it
 * hands the unlock straight to the activity. Both branches use the same red-pocket code check to
 * pick between the two flows.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefsStore
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * addBalance is used only in the direct unlock path, and addBalanceHalf only in the ticket request
 * made after an ad closes.
 */
class UnlockDramaGuideHandler(
    private val addBalance: String, private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(it: UserProfile.FastAdConfig?) {
        // The result of checkWatchVideo alone decides between playing an ad here and delegating to
        // the activity's watch-video unlock.
        if (!checkWatchVideo(it)) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The episode is stored on the activity before the ad is requested, and this handler
            // never reads it back.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            (getPresenter(activity) as DramaPlayPresenter).showUnLockShowKPA6(
                activity, object :
                    CPOnSPage.DramaHolderListener() {
                    // Clears the loading shown just before the ad request once the ad is ready.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        activity.hideLoading()
                    }
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // If dramaItem or currentAd() is null, no counter change, no loading and
                        // no ticket request happen, so a ticket is only requested when both are
                        // present.
                        activity.dramaItem?.let {
                            currentAd()?.let { ad ->
                                val ecpmLevel: Double = ad.adInfo.ecpm
                                val sourceType = ad.adInfo.sourceType
                                // 未取到广告来源类型时默认为 1
                                val ecpmLevelType = if (sourceType?.type != null) {
                                    sourceType.type
                                } else {
                                    1
                                }
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val target = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmLevel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmLevelType + ""
                                val store = AppPrefsStore
                                // The launch counter goes up on every close or failure that
                                // reaches this point, and WatchVideoUnlockResult and
                                // WatchVideoUnlock1102Result reset it when they receive true.
                                store.increaseLaunchCount()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + store.getLaunchCount()
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val redPocketValue = DataCenter.instance.redPocketValue
                                // If any of the four code checks matches, the request includes
                                // addBalanceHalf and uses OnAdClosedWithTicket; otherwise it uses
                                // the untagged request with OnAdClosedTicketCallback.
                                if (UserUtil.isCode1103(redPocketValue) || UserUtil.isCode1107(redPocketValue) || UserUtil.isCode1106(
                                        redPocketValue
                                    ) || UserUtil.isCode1108(redPocketValue)
                                ) {
                                    (getPresenter(activity) as DramaPlayPresenter).addMovieTicketWithDetails(
                                        it,
                                        it.currentNo,
                                        unlockEpisode.episodeIndex.toInt(),
                                        addBalanceHalf,
                                        ecpmLevel.toString(),
                                        ecpmLevelType,
                                        OnAdClosedWithTicket(activity)
                                    )
                                } else {
                                    (getPresenter(activity) as DramaPlayPresenter).addMovieTicketWithoutTag(
                                        it,
                                        it.currentNo,
                                        unlockEpisode.episodeIndex.toInt(),
                                        ecpmLevel.toString(),
                                        ecpmLevelType,
                                        OnAdClosedTicketCallback(activity)
                                    )
                                }
                            }
                        }
                    }

                    // On failure no ecpm is available, so the later request sends an empty ecpm
                    // and the ERROR source type.
                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        activity.hideLoading()
                        val store = AppPrefsStore
                        store.increaseLaunchCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + store.getLaunchCount()
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // dramaItem is read again when the 1000 ms delay ends, so if it has become
                        // null by then, no ticket request is sent.
                        MainThreadRunner.runDelayed({
                            activity.dramaItem?.let {
                                (getPresenter(activity) as DramaPlayPresenter).addMovieTicketWithoutTag(
                                    it,
                                    it.currentNo,
                                    unlockEpisode.episodeIndex.toInt(),
                                    "",
                                    AInfoAdSourceType.ERROR.type,
                                    OnAdFailedTicketCallback
                                )
                            }
                        }, 1000L)
                    }
                })
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val redPocketValue = DataCenter.instance.redPocketValue
            // This is the same four-code check as in onAdClosed, and here it selects the activity
            // unlock that takes addBalance.
            if (UserUtil.isCode1103(redPocketValue) || UserUtil.isCode1107(redPocketValue) || UserUtil.isCode1106(
                    redPocketValue
                ) || UserUtil.isCode1108(redPocketValue)
            ) {
                activity.watchVideoUnlock1102(unlockEpisode, addBalance)
            } else {
                activity.watchVideoUnlock(unlockEpisode)
            }
        }
    }
}
