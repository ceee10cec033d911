/*
 * Decides whether and when to show an ad that has already loaded, once a fast-ad config arrives.
 * invoke compares the loader's ecpm with the config's minimum and works out how much of the
 * presenter's timeout window is left. If the ecpm is high enough, it reports true to the callback
 * and shows the ad. Otherwise it reports false. Either outcome waits on the main thread until the
 * window ends, or happens at once if the window has already run out.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdLoader2
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Holds the loader whose ad has loaded, the presenter that owns the start time and timeout, an
 * optional result callback and the activity that show receives.
 */
class NewUserInnerScreenAdLoaded(private val mAdLoad: AdLoader2, private val mPresenter: DramaMainPresenter,
                                 private val mCallback: ((show: Boolean) -> Unit)?,
                                 private val mActivity: Activity?) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfile.FastAdConfig?) {
        // A null config gives a floor of 0.0, so the ad passes whenever its ecpm is zero or more.
        val acfirstAdMinEcpm = config?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdLoad.adInfo.ecpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + acfirstAdMinEcpm
        val timeMillis = System.currentTimeMillis()
        //还可以等待的时间
        val mTimeOut = mPresenter.timeoutMillis - (System.currentTimeMillis() - mPresenter.startTimeMillis)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(mPresenter.startTimeMillis) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(timeMillis) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTimeOut +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An ecpm exactly equal to the floor counts as passing.
        if (mAdLoad.adInfo.ecpm >= acfirstAdMinEcpm) {
            //ecpm已经超过了限定的最低值
            if (mTimeOut > 0) {
                //说明还可以继续等待
                MainThreadRunner.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdLoad.param.positionId
                    // The callback hears true before show is called, so it runs before the ad is
                    // displayed.
                    mCallback?.let { it(true) }
                    mAdLoad.show(mActivity)
                }, mTimeOut)
            } else {
                //说明时间已经不能继续等待，需要直接展示广告了
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mAdLoad.param.positionId
                mCallback?.let { it(true) }
                mAdLoad.show(mActivity)
            }
        } else {
            //eipm还没有超过最低值
            if (mTimeOut > 0) {
                // A low ecpm still waits out the window before reporting false, so the outcome
                // arrives at the same deadline as in the passing case.
                MainThreadRunner.postDelayed({
                    //等待结束
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    mCallback?.let { it(false) }
                }, mTimeOut)
            } else {
                //已经等到时间了
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mCallback?.let { it(false) }
            }
        }
    }

}
