/*
 * Handles a click on the movie ticket success dialog, with each branch logging its own
 * DramaEventTracker click before its other steps; since every branch does so, each call still
 * produces that report once. Code 5 goes to the default withdraw route and posts DramaEvent(1).
 * Otherwise the shared flags are checked in order: isWithdrawGuideTest2 opens a web page for
 * playActivity.dramaId, and isWithdrawGuideTest4 shows the common web view in the activity with no
 * red pocket check. Any remaining case runs the location callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * The flags are read through Ref.BooleanRef at click time, so changes the caller makes after
 * construction affect which branch runs.
 */
class SuccessMovieTicketDialogClickHandlerTracked(private val playActivity: DramaPlayActivity,
                                                  private val isWithdrawGuideTest2: Ref.BooleanRef,
                                                  private val isWithdrawGuideTest4: Ref.BooleanRef,
                                                  private val isWithdrawGuideTest123: Ref.BooleanRef,
                                                  private val successMovieTicketDramaDialogRunnable: TwoArgCallback<in IntArray, in IntArray, Unit>,
                                                  private val ivMoveTickectLocation: IntArray,
                                                  private val ivRedPocketLocation: IntArray) : (Int) -> Unit {

    /**
     * Only one branch runs, so order matters when several flags are set, e.g. with it = 2 and both
     * isWithdrawGuideTest2 and isWithdrawGuideTest4 true, only the web page branch runs.
     */
    override fun invoke(it: Int) {
        if (it == 5) {
            DramaEventTracker.reportPopupClick(
                playActivity.dramaItem, playActivity.moduleName,
                playActivity.moduleOrder, playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )

            DramaTrackingReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf()), playActivity.dramaItem)

            // A null activity skips only the jump; the DramaEvent(1) post still happens.
            var activity = ActivityUtils.getActivityByContext(playActivity)
            if (activity != null) {
                DramaRouterPath.jumpToWithdrawDefault(activity)
            }
            EventBus.getDefault().post(DramaEvent(1))
        } else if (isWithdrawGuideTest2.element) { //测试组
            DramaEventTracker.reportPopupClick(
                playActivity.dramaItem, playActivity.moduleName,
                playActivity.moduleOrder, playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )

            DramaTrackingReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf()), playActivity.dramaItem)

            // No DramaEvent is posted on this path, unlike the code 5 branch.
            DramaCommonWebView.getInstance().openPage(2, 1, playActivity.dramaId)
        } else if (isWithdrawGuideTest4.element) {//测试组
            DramaEventTracker.reportPopupClick(
                playActivity.dramaItem, playActivity.moduleName,
                playActivity.moduleOrder, playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )

            DramaTrackingReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf()), playActivity.dramaItem)

            DramaCommonWebView.getInstance().showInActivity(playActivity)
        } else { //对照组  和 测试组
            DramaEventTracker.reportPopupClick(
                playActivity.dramaItem, playActivity.moduleName,
                playActivity.moduleOrder, playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            // The isWithdrawGuideTest123 flag gates only the second report; the callback below
            // runs whether it is set or not, with the two location arrays in the order given to
            // the constructor.
            if (isWithdrawGuideTest123.element) {
                DramaTrackingReporter.reportPopClick(
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()), playActivity.dramaItem)
            }

            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation, ivRedPocketLocation
            )
        }
    }

}
