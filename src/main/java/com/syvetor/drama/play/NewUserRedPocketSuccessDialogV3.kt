/*
 * Shows a new-user red-pocket success dialog that puts the award amount into its view when started
 * and reports a pop-show event when shown. The view's close and confirm buttons each report a
 * click, open the withdraw screen, stop the view's animation, dismiss the dialog, and post
 * DramaEvent(1) on EventBus 300 ms later. Pressing back stops the animation, dismisses, reports a
 * click and posts the same event at once. receiveAwardBean must be set before show, since onStart
 * reads it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEvent
import unnamed.DramaTrackingReporter
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    /**
     * Found in init; every later use is null-safe, so a layout without this id disables the
     * buttons and the amount display.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    var activity = activity
    /**
     * Read only in onStart, so a value assigned after the dialog has started is not displayed
     * until the next start.
     */
    var receiveAwardBean: ReceiveAwardBean? = null

    override fun init() {
        super.init()
        // 点击边界区域不会消失
        setCancelable(true)
        // The back key can still cancel the dialog, and onBackPressed handles it, but touches
        // outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
        // 弱网动画容器
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            setOnCloseListener {
                DramaTrackingReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),null)
                DramaRouterPath.jumpToWithdraw(activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // The event is queued 300 ms after dismissal, so subscribers act once the dialog
                // is gone and the withdraw navigation has been started.
                MainThreadRunner.postDelayed(
                    {
                        EventBus.getDefault().post(DramaEvent(1))
                    },300)
            }

            // Runs the same sequence as the close button, so both buttons lead to the withdraw
            // screen.
            setOnConfirmListener {
                DramaTrackingReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),null)
                DramaRouterPath.jumpToWithdraw(activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadRunner.postDelayed(
                    {
                        EventBus.getDefault().post(DramaEvent(1))
                    },300)

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
        // Unlike the buttons, back does not open the withdraw screen, and it posts the event
        // without delay.
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaTrackingReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),null)
        EventBus.getDefault().post(DramaEvent(1))
    }


    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    /**
     * 展示时设置钱数
     */
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        receiveAwardBean?.let {
            // Shows the amount's plain toString text, with no formatting applied.
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.amount.toString())
        }
    }

    override fun show() {
        super.show()
        DramaTrackingReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()),null)

    }
}
