/*
 * Handles a successful ticket request. It runs withdraw threshold checks chosen by operate mode,
 * attaches the drama item as the user's profile and shows the result in the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserInfo2

class AddMovieTicketSuccessCallback(
        private val presenter: DramaPlayPresenter,
        private val curBalance: Double,
        private val dramaItem: DramaItem,
        private val unLockCurrent: Int,
        private val current: Int) : Function1<UserInfo2, Unit> {
    override fun invoke(userInfo: UserInfo2) {
        // Modes 6 and 7 run both threshold checks, and mode 5 runs only the single-withdraw check.
        // Any other mode runs neither check.
        if (OperateModeUtil.instance.isMode6 || OperateModeUtil.instance.isMode7) {
            presenter.checkWhetherReachWithdrawThreshold(curBalance)
            presenter.checkWhetherReachAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.instance.isOperateMode5) {
            presenter.checkWhetherReachWithdrawThreshold(curBalance)
        }
        //重新给UserInfo2赋值
        userInfo.profile = dramaItem
        val episodeItem = dramaItem.getEpisode(unLockCurrent)
        presenter.getView()?.addMovieTicketSuccess(userInfo, current, episodeItem)
    }
}
