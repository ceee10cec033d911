/*
 * Handles a received red-packet award by reporting the packet for tracking and running
 * withdraw-threshold checks chosen by operate mode. It then tags the result with its drama item
 * and hands it to the view with the episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.ReceiveAwardBean

class ReceiveAwardLambda1(private val presenter: DramaPlayPresenter, private val beforeAwardBalance: Double, private val dramaItem: DramaItem, private val episodeIndex: Int): ((ReceiveAwardBean) -> Unit) {
    override fun invoke(redPocketInfo: ReceiveAwardBean) {
        DramaTrackingReporter.reportRedpacket(redPocketInfo.redpacket)
        // Modes 6 and 7 run both threshold checks. Operate mode 5 runs only the single-threshold
        // check. Any other mode runs neither.
        if (OperateModeUtil.instance.isMode6 || OperateModeUtil.instance.isMode7) {
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
            presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
        }else if (OperateModeUtil.instance.isOperateMode5) {
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
        }
        // The drama item is set before the view call, so receiveAward1Success gets it with the
        // award.
        redPocketInfo.dramaItem = dramaItem
        presenter.getView()?.receiveAward1Success(episodeIndex, redPocketInfo)
    }
}
