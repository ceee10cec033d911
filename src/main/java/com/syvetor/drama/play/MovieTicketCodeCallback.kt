/*
 * Handles the integer result of a movie-ticket request for one episode, choosing between a
 * withdraw-info lookup, an ad-unlock path and the balance animation. Codes 4 and 5 hand off to
 * WithdrawInfoCallback with the same five constructor values. Other codes read the red-pocket
 * value from DataCenter. When that value passes either UserUtil check and the nickname equals a
 * decoded constant, an ad is started through the presenter. Otherwise the balance view is shown,
 * DramaEvent(1) is posted for source type 1, and the ticket is requested again.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

class MovieTicketCodeCallback(private val movieTicketBalanceBean: UserInfo2,
                              private val activity: DramaPlayActivity,
                              private val episode: DramaItem.Episode,
                              private val ivMoveTickectLocation: IntArray?,
                              private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {
    override fun invoke(userMovieTicket: Int) {
        when (userMovieTicket) {
            // The lookup result arrives in WithdrawInfoCallback, which repeats the nickname and
            // balance-view branching for the null case.
            4, 5 -> {
                DataCenter.getInstance().findCurrentMaxWithdrawInfo(movieTicketBalanceBean, WithdrawInfoCallback(
                    movieTicketBalanceBean, activity, episode, ivMoveTickectLocation, ivRedPocketLocation))
            }

            else -> {
                val redPocketValue = DataCenter.getInstance().redPocketValue
                if (UserUtil.isCode1102(redPocketValue) || UserUtil.isCode1104(redPocketValue)) {
                    // Only this nickname match leads to the ad path; every other case inside the
                    // code check shows the balance view.
                    if (movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        activity.showLoading(
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                        )
                        // The episode is stored on the activity before showAdWithDefaultTimeout is
                        // called.
                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                        activity.presenter.showAdWithDefaultTimeout(activity, UnlockAdShowCallback(activity, episode, movieTicketBalanceBean))
                    } else {
                        activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                        if (activity.dramaSourceType == 1) {
                            EventBus.getDefault().post(DramaEvent(1))
                        }
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    }

                } else {
                    // These are the same three steps as the inner else branch, used when neither
                    // code check matches.
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(DramaEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
            }
        }
    }

}
