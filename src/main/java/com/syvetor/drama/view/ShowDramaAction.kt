/*
 * Builds an ad load request from the FastAdConfig and the withdrawGuideTest code, then starts it
 * through ACompareLoadCenter. The code decides the weights. The first entry always gets 1.0, and
 * the second gets a number parsed from rewardVideoEcpmDiscount. The attached AdCallback sends each
 * ad outcome back to the view. On a reward, failure or error it resets the click guard and goes to
 * watch, and on close it opens the page and drops the request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdCallback
import unnamed.AuthResultBean
import unnamed.NumberSplitParser
import unnamed.StringDecoder
import unnamed.UserProfile

class ShowDramaAction(private val view: NewUserTipView, private val withdrawGuideTest: Int) :
    Function1<UserProfile.FastAdConfig?, Unit> {
    override fun invoke(p1: UserProfile.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        // LinkedHashMap keeps the two weighted entries in insertion order.
        val items = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Weight>()
        // Codes 1002 and 1107 take the discount value at position 1, and code 1004 takes position
        // 0. Any other code leaves items empty, so the request is started with no weighted
        // entries.
        if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest)) {
            items.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.Weight().apply {
                    this.value = 1.0
                }
            )
            items.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ACompareLoadCenter.LoadRequest.Weight().apply {
                    this.value = NumberSplitParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 1)
                }
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                NumberSplitParser.parseDoubleAt(
                    p1?.rewardVideoEcpmDiscount,
                    1
                )
            }"
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            items.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.Weight().apply {
                this.value = 1.0
            })
            items.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ACompareLoadCenter.LoadRequest.Weight().apply {
                    this.value = NumberSplitParser.parseDoubleAt(p1?.rewardVideoEcpmDiscount, 0)
                }
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                NumberSplitParser.parseDoubleAt(
                    p1?.rewardVideoEcpmDiscount,
                    0
                )
            }"
        }
        request.items = items
        request.activity = view.activity
        // Every outcome except onAdLoaded resets the click guard. A loaded ad only checks whether
        // to show a toast, so the guard stays set until the ad reaches another outcome.
        request.listener = object : AdCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                view.resetClickGuard()
                // The same request object is passed to openPage first and is then unregistered
                // from the load center.
                ACompareLoadCenter.instance.openPage(request)
                ACompareLoadCenter.instance.removeRequest(request)
            }

            override fun onAdRewarded() {
                super.onAdRewarded()
                view.resetClickGuard()
                view.goToWatch()
            }

            // A failed load takes the same path as a reward, so the user still reaches the watch
            // screen without the ad.
            override fun onAdFailed(p0: String?) {
                super.onAdFailed(p0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
                view.resetClickGuard()
                view.goToWatch()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                view.checkShowToast()
            }

            override fun onAdError(result: AuthResultBean?) {
                super.onAdError(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
                view.resetClickGuard()
                view.goToWatch()
            }
        }

        // Started only after items, activity and listener are set, since the listener and activity
        // are read from the request object.
        ACompareLoadCenter.instance
            .startRequests(request)
    }
}
