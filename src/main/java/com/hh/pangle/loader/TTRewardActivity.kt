/*
 * Loads one Pangle reward video and shows it over whatever activity is on top, passing two of its
 * events back to the caller. start builds an ad slot asking for a single ad and requests it
 * through the SDK's ad native, made with the application context. Once the ad has loaded, the
 * interaction listener is attached before the ad is shown. Only the show event and a valid arrived
 * reward reach the caller; every other event is left empty.
 */
package com.hh.pangle.loader

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import unnamed.AppUtils3
import unnamed.StringDecoder

/**
 * Shows a Pangle reward video over the top activity for a drama unlock: [onShow] when it shows, [onReward] when the
 * reward is verified. With no ad to be had neither is called.
 */
object TTRewardActivity {

    /**
     * Nothing is kept between calls, so each call makes a new request and may show a new ad.
     */
    fun start(onShow: () -> Unit, onReward: () -> Unit) {
        val adSlot = AdSlot.Builder().setCodeId(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setAdCount(1).build()
        TTAdSdk.getAdManager().createAdNative(AppUtils3.getApplication())
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                }

                // The listener is set before showRewardVideoAd so that the show and reward events
                // are caught. With no top activity the ad loads but is never shown.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() = onShow()

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        }

                        // This is the only place the reward is passed on, and only when the SDK
                        // marks it valid. onRewardVerify does nothing, so a reward reported there
                        // alone never reaches the caller.
                        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                            if (isRewardValid) {
                                onReward()
                            }
                        }

                        override fun onSkippedVideo() {
                        }
                    })
                    ActivityUtils.getTopActivity()?.let { ad.showRewardVideoAd(it) }
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }
            })
    }
}
