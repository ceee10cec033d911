/*
 * Continues the movie-ticket flow after the current maximum withdraw info has been looked up,
 * using the same constructor values as MovieTicketCodeCallback. With no info, it takes one of
 * three paths: start the ad-unlock path; show the balance view and keep the bean on the activity
 * for the withdraw guide; or show the balance view, post DramaEvent(1) for source type 1 and
 * request the ticket again. With info, it wires the level-up dialog's callbacks, fills the dialog
 * and cancels its pending runnable. It then either shows a CPOnSPage or shows the balance view and
 * schedules the dialog runnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.AdPlacement
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserProfile

class WithdrawInfoCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (UserProfile.WithdrawInfo?) -> Unit {
    override fun invoke(it: UserProfile.WithdrawInfo?) {
        if (it == null) {
            // This nickname comparison matches the one in MovieTicketCodeCallback and selects the
            // ad-unlock path.
            if (movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                activity.presenter.showAdWithDefaultTimeout(activity, UnlockAdShowCallback(activity, episode, movieTicketBalanceBean))
            } else {
                // When the guide shows, no ticket request is made here. Instead the bean is marked
                // updated, given this episode and stored as lastLockMovieTicketBalanceBean.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.updated = true
                    movieTicketBalanceBean.profileDetail = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                } else {
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(DramaEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
            }
        } else {
            // Both callbacks are assigned before refreshWithdrawInfo passes the info to the
            // dialog.
            activity.upLevelDramaDialog.closeRunnable = CloseCallback(activity, movieTicketBalanceBean, episode)
            activity.upLevelDramaDialog.iSeeRunnable = ISeeCallback(activity, episode, movieTicketBalanceBean)
            activity.upLevelDramaDialog.refreshWithdrawInfo(it)
            // Any dialog run already queued is cancelled, so a CPOnSPage branch leaves none
            // pending.
            MainThreadRunner.removeCallbacks(activity.upLevelDramaDialogRunnable)
            if (movieTicketBalanceBean.nickname == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                // On this branch the balance view is not shown and the dialog runnable is not
                // rescheduled.
                CPOnSPage.show(activity, AdPlacement.getPosition(), CpShowCallback(activity))
            } else {
                activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                // Removing the runnable again right before postDelayed keeps a single pending run,
                // which fires 800 ms after the balance view is shown.
                MainThreadRunner.removeCallbacks(activity.upLevelDramaDialogRunnable)
                MainThreadRunner.postDelayed(activity.upLevelDramaDialogRunnable, 800)
            }
        }
    }
}
