package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import unnamed.DramaItem
import unnamed.UserInfo2

/** The ad shown before a ticket unlock: the loading goes when it loads; once it closes the ticket unlocks the episode. */
class UnlockAdShowCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : CPOnSPage.DramaHolderListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The loading goes when the ad loads, not when it closes, so it is off while the ad is on
        // screen.
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // The pending test episode is dropped first; the ticket request that follows unlocks this
        // episode.
        activity.isWithdrawGuideTest3CurrentEpisode = null
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
