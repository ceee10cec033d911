/*
 * Decides how the movie ticket dialog behaves from the withdraw guide test code and the incoming
 * result, then attaches its callbacks and shows it. Three shared BooleanRef flags are filled in
 * first and then handed to the first callback, the dismiss callback and the operate-mode listener.
 * Because these are references, all three read the same values, including any later changes. The
 * callbacks are attached before show(), and the listener is registered only after the dialog is
 * shown.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo

/**
 * Prepares the movie ticket dialog according to the withdraw guide test and shows it.
 */
class MovieTicketDialogShowCallback(private val movieTicketBalanceBean: UserInfo,
                                    private val withdrawGuideTest: Int,
                                    private val successMovieTicketDramaDialog: AnimationDialog,
                                    private val activity: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // This is only the starting value: both branches below can force autoUnlock back to false.
        movieTicketBalanceBean.autoUnlock = UserUtil.guideState == 2
        // Flags shared with the dialog callbacks and the operate-mode listener
        val isNetSucceed = Ref.BooleanRef()
        val showMovieTicket = Ref.BooleanRef()
        val showCredit = Ref.BooleanRef()
        // The credit and movie ticket flags are set only when result is true.
        if (result) {
            if (UserUtil.isCode1(withdrawGuideTest) || UserUtil.isCode2(withdrawGuideTest) || UserUtil.isCode3(withdrawGuideTest)) {
                showCredit.element = true
            }
            // Code 2 also passes the check above, so in this case showCredit and showMovieTicket
            // are both true and auto unlock is turned off.
            if (UserUtil.isCode2(withdrawGuideTest)) {
                showMovieTicket.element = true
                movieTicketBalanceBean.autoUnlock = false
                movieTicketBalanceBean.firstLoginSucceedShowWithdraw = true
            }
        }
        // This check runs whatever result is. For example, with result false and code 4, only
        // isNetSucceed becomes true, autoUnlock becomes false and firstLoginSucceedShowWithdraw
        // becomes true.
        if (UserUtil.isCode4(withdrawGuideTest) || UserUtil.isCode9(withdrawGuideTest)
            || UserUtil.isCode13(withdrawGuideTest) || UserUtil.isWithdrawGuideCode(withdrawGuideTest) ||
            UserUtil.isCode12(withdrawGuideTest) || UserUtil.isCode10(withdrawGuideTest)
            || UserUtil.isCode14(withdrawGuideTest) || UserUtil.isCode15(withdrawGuideTest)
        ) {
            isNetSucceed.element = true
            movieTicketBalanceBean.autoUnlock = false
            movieTicketBalanceBean.firstLoginSucceedShowWithdraw = true
        }
        successMovieTicketDramaDialog.owner = movieTicketBalanceBean
        // The first callback and the dismiss callback get this same runnable instance.
        val successMovieTicketDramaDialogRunnable = MovieTicketDialogRunnable(activity, movieTicketBalanceBean)
        successMovieTicketDramaDialog.firstCallback = MovieTicketDialogFirstCallback(activity, showMovieTicket, isNetSucceed, showCredit, successMovieTicketDramaDialogRunnable)
        successMovieTicketDramaDialog.setDismissCallback(
            MovieTicketDialogDismissCallback(
                activity, showMovieTicket, isNetSucceed, showCredit, successMovieTicketDramaDialogRunnable
            )
        )
        // The event is posted and the popup is reported before the dialog appears.
        EventBus.getDefault().post(DramaEvent(0))
        DramaEventTracker.reportPopup(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // Registered after show() with the same flag references, so the listener sees the final
        // flag values.
        OperateModeUtil.instance.observeOperateMode(
            OperateModeListener(
                activity, movieTicketBalanceBean,
                showMovieTicket, isNetSucceed, showCredit
            )
        )
    }
}
