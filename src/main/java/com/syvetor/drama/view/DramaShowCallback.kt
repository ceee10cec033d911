/*
 * Drives an ad's lifecycle for a NewUserTipView, and nearly every outcome clears the view's click
 * guard and sends it on to watching. onStart records the start time and marks the ad shown, which
 * later decides whether an error must still move the user on. onShow asks the loader to display in
 * the view's activity. The close paths report how long the ad ran, and onDismiss closes the view's
 * dialog.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AuthResultBean
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

/**
 * 广告回调类，负责广告显示、跳转和状态管理
 */
class DramaShowCallback(
    private val view: NewUserTipView,
    private val adLoader: AdLoader2,
    private val position: Int
) : AdCallback() {

    /**
     * Elapsed-realtime mark set in onStart; close durations subtract it, so a close before onStart
     * reports time since boot.
     */
    var startTime = 0L
    var shown = false

    override fun onStart() {
        super.onStart()
        startTime = SystemClock.elapsedRealtime()
        shown = true
        val needBtnAndToast = UserUtil.isCode1101(position) ||
                UserUtil.isCode1102(position) ||
                UserUtil.isCode1103(position) ||
                UserUtil.isCode1104(position)
        // For positions passing any of the four UserUtil checks, the toast callback repeats
        // onClose's guard reset, navigation and duration report.
        if (needBtnAndToast) {
            view.checkShowToast2 {
                view.resetClickGuard()
                view.goToWatch()
                val code = view.adLoader?.param?.positionId
                DramaTrackingReporter.reportAdCloseWithDuration(
                    code,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    SystemClock.elapsedRealtime() - startTime
                )
            }
        }
    }

    override fun onShow() {
        super.onShow()
        view.resetClickGuard()
        adLoader.show(view.activity)
    }

    override fun onClose() {
        super.onClose()
        view.resetClickGuard()
        view.goToWatch()
        val code = view.adLoader?.param?.positionId
        DramaTrackingReporter.reportAdCloseWithDuration(
            code,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SystemClock.elapsedRealtime() - startTime
        )
    }

    override fun onFailed(message: String?) {
        super.onFailed(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val actualMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        view.resetClickGuard()
        view.goToWatch()
    }

    override fun onError(adError: AuthResultBean?) {
        super.onError(adError)
        // After onStart has run, errors leave navigation to the close paths; before it, the user
        // is moved on here.
        if (!shown) {
            view.resetClickGuard()
            view.goToWatch()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        view.closeDialog?.dismiss()
    }
}
