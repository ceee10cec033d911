/*
 * Final step of the ticket-success chain, which configures and shows the success dialog. It first
 * decides two things: whether the cash guide applies (showCashIndex) and whether the key-dependent
 * red-pocket check passes (isShouldShowRatioAd). It then sets up the dialog's two callbacks, posts
 * an event, reports the popup and shows the dialog. Depending on the two flags it may also show
 * the balance view, and it reports a pop show. Last, it lets the presenter check the
 * unlock-success ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.MovieTicketBalance
import unnamed.UserProfile

/**
 * 添加电影票成功 回调的 回调
 */
class AddMovieTicketSuccessLambda5(private val userStatisticalData: UserProfile.UserStatistics,
                                   private val withdrawGuideTest: Int,
                                   private val movieTicketBalance: MovieTicketBalance,
                                   private val key: String,
                                   private val successMovieTicketDialog: AnimationDialog,
                                   private val dramaActivity: DramaPlayActivity,
                                   private val episode: DramaItem.Episode,
                                   private val successRunnable: TwoArgCallback<IntArray?, IntArray?, kotlin.Unit>
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // A Ref.BooleanRef holder is used so that both dialog callbacks built below receive this
        // same holder object, not a separate boolean.
        val showCashIndex = Ref.BooleanRef()
        // The cash guide applies only when all three hold: the user has added tickets at most
        // once, the previous step reported true, and withdrawGuideTest passes isCode3. For
        // example, totalAddTicketTimes of 2 keeps the flag false whatever the rest is.
        if(userStatisticalData.totalAddTicketTimes  <= 1 && isSuccess && UserUtil.isCode3(withdrawGuideTest)){
            showCashIndex.element = true
            movieTicketBalance.firstLogin = true
        }

        // Which red-pocket checks count depends on the key. isNewUrl keys accept isCode5, 7, 9, 11
        // or 12; keys passing containsKeyword accept isCode2001; all other keys accept isCode1102
        // or 1104. In every branch the result is true only if the nickname also equals the decoded
        // constant.
        val isShouldShowRatioAd = if (DataCenter.getInstance().isNewUrl(key)) {
            val currentRedPocketValue = DataCenter.getInstance().redPocketValue
            when {
                UserUtil.isCode5(currentRedPocketValue)
                        || UserUtil.isCode7(currentRedPocketValue)
                        || UserUtil.isCode9(currentRedPocketValue)
                        || UserUtil.isCode11(currentRedPocketValue)
                        || UserUtil.isCode12(currentRedPocketValue)   -> {
                    if (movieTicketBalance.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        } else if (DataCenter.getInstance().containsKeyword(key)) {
            val currentRedPocketValue = DataCenter.getInstance().redPocketValue
            when {
                UserUtil.isCode2001(currentRedPocketValue) -> {
                    if (movieTicketBalance.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        } else {
            val currentRedPocketValue = DataCenter.getInstance().redPocketValue
            when {
                UserUtil.isCode1102(currentRedPocketValue)
                        || UserUtil.isCode1104(currentRedPocketValue) -> {
                    if (movieTicketBalance.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }



        // The dialog receives the balance as its owner before its callbacks are set and before it
        // is shown.
        successMovieTicketDialog.owner = movieTicketBalance
        UserGroupTestManager.instance.isChannelMatched().let { isChannelMatched ->
            var activity = dramaActivity
            var episode = episode
            var movieTicketBalance = movieTicketBalance
            // Both callbacks get the same activity, episode, balance, channel flag, showCashIndex
            // holder and successRunnable; only the argument order differs.
            successMovieTicketDialog.firstCallback = DramaPlayActivityAddMovieTicketSuccess1_1_1_1_1_1(activity, isChannelMatched, showCashIndex, episode, movieTicketBalance, successRunnable)

            activity = dramaActivity
            episode = episode
            movieTicketBalance = movieTicketBalance
            successMovieTicketDialog.secondCallback = DramaPlayActivityAddMovieTicketSuccess1_1_1_1_1_2(showCashIndex, activity, isChannelMatched, episode, movieTicketBalance, successRunnable)

            // DramaEvent(0) is posted and the popup is reported before show(). The reported label
            // depends on whether the channel matched.
            EventBus.getDefault().post(DramaEvent(0))
            //上报展示事件
            DramaEventTracker.reportPopup(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, if (isChannelMatched) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            successMovieTicketDialog.show()

            // With the cash guide, the balance view is always shown in flAni. Otherwise it is
            // shown only when the ratio check passed and the nickname matches again. Each of the
            // three paths reports a pop show with its own decoded position.
            if (showCashIndex.element) {
                dramaActivity.dramaBalanceView.show(dramaActivity.flAni, null, null, movieTicketBalance)

                val position = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackingReporter.reportPopShow(position, dramaActivity.dramaItem)
            } else {
                if (isShouldShowRatioAd) {
                    if (movieTicketBalance.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        dramaActivity.dramaBalanceView.show(dramaActivity.flAni, null, null, movieTicketBalance)
                    }
                    val position = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTrackingReporter.reportPopShow(position, dramaActivity.dramaItem)
                } else {
                    val position = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTrackingReporter.reportPopShow(position, dramaActivity.dramaItem)
                }
            }



            // This runs after every branch, whichever view was shown.
            dramaActivity.presenter.checkShowUnLockSuccessAd()
        }

    }
}
