/*
 * Shows an ad when the user switches to one of two tabs, identified by fragment class name, at
 * most once per configured interval. checkShowSwitchAd gates on elapsed time and on whether the
 * target fragment has finished loading, then loadA resolves two ad positions through getAPosition
 * and submits a weighted request to ACompareLoadCenter. The companion holds shared state: the
 * interval, the last close time, the enable switch, cached positions and pending flags. Closing an
 * ad restarts the interval and preloads the next one through preLoadTabSwitchAd.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdCallback
import unnamed.AdPlacement
import unnamed.AuthResultBean
import unnamed.UserProfile
import unnamed.StringDecoder

class TabSwitchUtil private constructor() {

    companion object {
        /**
         * Set once a deferred load has been registered with the fragment, so further tab switches
         * before it finishes loading do not queue more callbacks.
         */
        private var mineLoadPending = false
        private var fuliLoadPending = false

        /**
         * Starts at 0, so the first check sees a very large elapsed time and passes; it is updated
         * only in onAdClose, so the interval counts from when the last ad was closed.
         */
        private var lastLoadTime: Long = 0
        /**
         * Default of 60 seconds, replaced by the remote config when it gives a positive value.
         */
        private var adIntervalMillis: Long = 60000L

        private var adEnabled = true

        private var positionA = ""
        private var positionB = ""

        private val INSTANCE: TabSwitchUtil = SingletonHolder.getInstance()

        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getInstance().fastAdConfig(fun(configBean: UserProfile.FastAdConfig?) {
                if (configBean != null) {
                    val intervalSeconds = configBean.interactionAdIntervalSec
                    if (intervalSeconds > 0.0) {
                        // Seconds are converted to milliseconds and truncated, e.g. 30.5 gives
                        // 30500.
                        adIntervalMillis = (intervalSeconds * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configBean.interactionAdIntervalSec + ""
                    }
                }
            })
        }

        fun getInstance(): TabSwitchUtil {
            return INSTANCE
        }
    }


    /**
     * Only the display step in onAdReady reads this flag, so ads are still requested and preloaded
     * while it is false.
     */
    fun setAdEnabled(adEnabled: Boolean) {
        TabSwitchUtil.adEnabled = adEnabled
    }

    // Positions are resolved once and reused afterwards
    private fun getAPosition(callback: (String, String) -> Unit) {
        // Both cached values must be non-empty to skip the mode lookup; an empty result from an
        // unsupported mode is never cached, so later calls look up the mode again.
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) {
            callback.invoke(positionA, positionB)
        } else {
            OperateModeUtil.getInstance().observeOperateMode(fun(i: Int) {
                when (i) {
                    1,
                    4,
                    5,
                        -> {
                        positionA = AdPlacement.instance.positionA
                        positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback.invoke(positionA, positionB)
                    }

                    else -> {
                        // Other modes get empty positions, which loadA still submits as a request
                        // key.
                        callback.invoke("", "")
                    }
                }
            })
        }
    }

    fun checkShowSwitchAd(contextActivity: Activity, fragmentCla: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val tabText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fragmentCla
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastLoadTime
        // With the default interval, a switch 45000 ms after the last close is skipped; one at
        // 61000 ms proceeds.
        if (timeDifference < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val skipText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDifference +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Class names other than the two tab fragments show nothing.
        if (fragmentCla == DramaFuliFragment::class.simpleName) {
            if (DramaFuliFragment.getLoadFinishFlag().get()) {
                loadA(contextActivity)
            } else if (!fuliLoadPending) {
                fuliLoadPending = true

                // Defers the load until the fragment reports it has loaded, instead of dropping
                // the switch.
                DramaFuliFragment.runWhenFragmentLoaded { loadA(contextActivity) }
            }
        } else if (fragmentCla == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else if (!mineLoadPending) {
                mineLoadPending = true
                DramaMineFragment.whenFragmentLoaded { loadA(contextActivity) }
            }
        }
    }

    private fun loadA(contextActivity: Activity) {

        getAPosition { positionA, positionB ->

            val iRequest = ACompareLoadCenter.LoadRequest()
            iRequest.activity = contextActivity
            // A LinkedHashMap keeps positionA before positionB. If both positions are empty
            // strings, the second put replaces the first, leaving one entry holding wB's weight.
            val items: MutableMap<String, ACompareLoadCenter.LoadRequest.Weight> = LinkedHashMap()
            val wA: ACompareLoadCenter.LoadRequest.Weight = ACompareLoadCenter.LoadRequest.Weight()
            wA.value = 1.0
            // Only positionA's weight gets state 1; wB keeps whatever default Weight has.
            wA.state = 1
            items[positionA] = wA
            val wB: ACompareLoadCenter.LoadRequest.Weight =
                ACompareLoadCenter.LoadRequest.Weight()
            wB.value = 1.0
            items[positionB] = wB

            iRequest.items = items
            iRequest.listener = object : AdCallback() {

                override fun onAdReady() {
                    super.onAdReady()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastLoad = currentTime - lastLoadTime

                    // Repeats the interval check because the ad can become ready some time after
                    // the request, and another ad may have closed in between.
                    if (timeSinceLastLoad < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val skipText =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    if (!adEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // Uses the same request object, so this listener also receives the show, close
                    // and error callbacks.
                    ACompareLoadCenter.instance.openPage(iRequest)
                }


                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdFail(msg: String?) {
                    super.onAdFail(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }

                override fun onAdClose() {
                    super.onAdClose()

                    // Restarts the interval on close rather than on show, then preloads the next
                    // ad.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onAdError(bean: AuthResultBean?) {
                    super.onAdError(bean)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean?.getMessage()
                }
            }
            ACompareLoadCenter.instance
                .startRequests(iRequest)
        }
    }

    /**
     * Makes its own mode lookup and does not read the cached positions; true only for MODE_NORMAL,
     * MODE_4 or MODE_5.
     */
    fun isNeedShowSwitchAd(function: (Boolean) -> Unit) {
        OperateModeUtil.getInstance()
            .observeOperateMode(fun(mode: Int) {
                function(mode == OperateModeUtil.MODE_NORMAL || mode == OperateModeUtil.MODE_4 || mode == OperateModeUtil.MODE_5)
            })
    }

    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { positionA, positionB ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacement.instance.positionA
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // positionA is preloaded through CPOnSPage, while positionB goes through the load
            // center.
            CPOnSPage.Companion.preloadPage(activity, positionA)

            ACompareLoadCenter.instance.requestLoad(positionB, activity)
        }
    }

    /**
     * The single instance is created when the companion first initializes INSTANCE.
     */
    private object SingletonHolder {
        private val holder: TabSwitchUtil = TabSwitchUtil()

        fun getInstance(): TabSwitchUtil {
            return holder
        }
    }
}
