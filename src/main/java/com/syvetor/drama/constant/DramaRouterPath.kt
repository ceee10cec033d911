/*
 * Builds route strings for in-app pages and starts navigation through ARouter. Most paths are
 * fixed once, when the object is first used, by putting a decoded segment after a prefix. The
 * prefix is either the source id from DeviceInfoHelper or a base path chosen by getBasePath.
 * getBasePathRoute, navigateToGuidePage and navigateToWithdrawPage instead append the ad
 * component's sourceId each time they are called. jumpToWithDrawShowGuide chains asynchronous
 * callbacks before it picks a target: first the operate mode, then the direct URL, and sometimes
 * the withdraw record and the balance.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AmountFormatter
import unnamed.AnalyticsTracker
import unnamed.ConfigConstants
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.RouterUtils
import unnamed.StringDecoder

object DramaRouterPath {

    val basePathDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val basePathAlt = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * basePathDefault and basePathAlt must stay declared above this line: object properties are
     * initialised top to bottom, so moving them below would make getBasePath read them before they
     * are set.
     */
    val basePathRoot = getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * This and the following page paths read DebugConfig.isDebug() only once, during
     * initialisation, so a later change in debug state does not change them.
     */
    val drawPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val adPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val searchPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * withdrawPagePath and guidePagePath share the getBasePath prefix and the
     * ConfigConstants.crashEndpoint suffix, and differ only in the decoded middle segment.
     */
    val withdrawPagePath = getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.crashEndpoint
    val guidePagePath = getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.crashEndpoint

    val articlePagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val loginPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val walletPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val exchangePagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val rechargePagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val orderPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val mainPagePath = DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Forwards the path unchanged, with null as the second argument.
     */
    fun openPage(path: String) = RouterUtils.navigateWithContext(path, null)

    /**
     * Unlike the page-path properties, this is evaluated again on every call, so it reflects the
     * current debug state.
     */
    fun getCustomerServicePath(): String =
        DeviceInfoHelper.getSourceId(DebugConfig.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Called only while basePathRoot, withdrawPagePath and guidePagePath are initialised, so the
     * isDefaultSourceB result at that moment decides their prefix for the life of the process.
     */
    private fun getBasePath(): String {
        return if (DeviceInfoHelper.isDefaultSourceB()) basePathDefault else basePathAlt
    }

    //获取基础路由
    fun getBasePathRoute() =
        basePathRoot + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigConstants.crashEndpoint +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().tTAdComponentAction().sourceId

     /**
      * An empty keyword opens the bare search path; any other keyword is added after a decoded
      * separator exactly as given, with no encoding.
      */
     fun navigateToSearch(keyword: String) {
         val path = if(TextUtils.isEmpty(keyword)) {
             searchPagePath
         } else {
             searchPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword
         }
         // The same destination pattern recurs throughout: a decoded route, a decoded key holding
         // the page path, and one boolean extra set to true.
         ARouter.getInstance()
             .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
             .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
             .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
             .navigation()
     }


    /**
     * Only builds the string and does not navigate.
     */
    fun buildDrawUrl(directUrl: String) : String {
        return drawPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + directUrl
    }

    /**
     * pinTop is passed on as showGuide, and needAd is fixed to false.
     */
    fun jumpToWithdraw(activity: Activity?, pinTop: Boolean) {
        jumpToWithDrawShowGuide(activity, false, pinTop)
    }

    /**
     * needAd is passed on, and showGuide is fixed to false.
     */
    fun jumpToWithdrawWithAd(activity: Activity?, needAd : Boolean) {
        jumpToWithDrawShowGuide(activity, needAd, false)
    }

    /**
     * Nothing opens synchronously: every branch runs inside the operate-mode callback, and most
     * also wait for DataCenter callbacks.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, needAd: Boolean, showGuide: Boolean) {
        OperateModeUtil.getInstance().observeOperateMode {
            // Mode 5 skips all withdraw logic, records an app-start event and goes to the login
            // page.
            if (it == 5) {
                AnalyticsTracker.trackAppStart()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        loginPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                // A null directUrl leads to the ad-page branch further down; a non-null one is
                // checked against DataCenter.
                DataCenter.getInstance().requestDirectUrl { directUrl ->
                    if (directUrl != null) {
                        // The keyword check comes before isNewUrl, so a URL that passes both goes
                        // to the order page. If neither check passes, no page opens.
                        if (DataCenter.getInstance().containsKeyword(directUrl)) {
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), orderPagePath)
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
                                .navigation()
                        } else if (DataCenter.getInstance().isNewUrl(directUrl)) {
                            // With a null activity, this branch opens no page.
                            activity?.let { act ->
                                if (showGuide) {
                                    // A missing withdraw record opens the web view with the flag
                                    // set to false, without fetching the balance.
                                    DataCenter.getInstance().currentWithdrawRecord { withdrawInfo ->
                                        if (withdrawInfo == null) {
                                            DramaCommonWebView.getLauncher().open(
                                                act,
                                                JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            )

                                        } else {
                                            // The flag is true only when the record amount is
                                            // strictly greater than showBalance. For example, an
                                            // amount of 10 against a balance of 5 gives true,
                                            // while 5 against 5 gives false.
                                            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                                if(AmountFormatter.isGreaterThan(
                                                        withdrawInfo.amount,
                                                        balanceInfo.showBalance
                                                    )) {
                                                    DramaCommonWebView.getLauncher().open(
                                                        act,
                                                        JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                    )
                                                } else {
                                                    DramaCommonWebView.getLauncher().open(
                                                        act,
                                                        JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without the guide, the web view opens with no parameters.
                                    DramaCommonWebView.getLauncher().open(act, null)
                                }
                            }
                        }
                    } else {
                        // needAd only chooses whether a decoded suffix is added to adPagePath.
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                if (needAd) adPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else adPagePath
                            )
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Equivalent to jumpToWithDrawShowGuide(activity, false, false).
     */
    fun jumpToWithdrawDefault(activity: Activity?) {
        jumpToWithdraw(activity, false)
    }

    /**
     * Hands a path string to the callback instead of navigating; FuLiPageObserver picks that path
     * from the observed operate mode.
     */
    fun fuLiPage(callback: (String) -> Unit) {
        val fuLiPageObserver = FuLiPageObserver(callback)

        OperateModeUtil.getInstance().observeOperateMode(fuLiPageObserver)
    }

    /**
     * Two boolean extras are set, false and then true; their keys are decoded separately.
     */
    fun navigateToGuidePage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                guidePagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + ComponentManager.getInstance().tTAdComponentAction().sourceId
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Same shape as navigateToGuidePage, but built on withdrawPagePath.
     */
    fun navigateToWithdrawPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                withdrawPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + ComponentManager.getInstance().tTAdComponentAction().sourceId
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}
