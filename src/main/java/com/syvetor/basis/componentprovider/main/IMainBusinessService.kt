/*
 * Declares, as an ARouter provider, the calls the host makes into the business module: window
 * styling, permissions, login and config checks, activity and splash lifecycle hooks, and fragment
 * creation. AppService calls onAppForeground and onAppBackground as the app changes state.
 * SensorMainBusinessService supplies empty onResume, onSplashShow and onSplashHide for modules
 * that do not need them.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdInstance
import unnamed.ExtraConfig
import unnamed.FragmentRequest
import unnamed.PendingAction
import unnamed.PermissionCallback
import unnamed.ReportConfig
import unnamed.ValueHolder

/**
 * What the host (MainActivity, the splash, the app) asks of the business module.
 */
interface IMainBusinessService : IProvider {

    val jumpRunnable: PendingAction?

    fun setupBarStyle(activity: Activity)

    fun setupTransparentBar(activity: Activity)

    fun initRouter()

    fun initVideoConfig()

    fun onResume()

    fun onPause()

    /**
     * The return type is nullable, so callers must handle null as a third answer besides true and
     * false; isAgreementAccepted works the same way.
     */
    fun shouldRequestPermissions(): Boolean?

    fun requestPermissions(callback: PermissionCallback?)

    fun shouldShowAd(): Boolean

    fun isNotLogin(loginToken: String?): Boolean

    fun jumpToInnerBuy(): Boolean

    fun isTargetBrand(): Boolean

    fun applyUserConfigStrings(json: JSONObject?)

    fun applyUserGroupConfig(json: JSONObject?)

    fun getUserGroupName(): String

    fun isInnerBuyEnabled(): Boolean

    fun onDialogDismiss(activity: Activity?, runnable: Runnable?, runnable2: Runnable?)

    fun onAppForeground()

    /**
     * AppService passes ActivityUtils.getTopActivity(), so implementations must accept a null
     * activity.
     */
    fun onAppBackground(activity: Activity?)

    fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onActivityResultCompat(requestCode: Int, resultCode: Int, data: Intent?)

    fun readPendingUrl(activity: Activity?, intent: Intent?)

    fun postStickyEventOnce(activity: Activity?)

    fun onSplashShow(model: AdInstance?)

    fun onSplashHide(model: AdInstance?)

    fun runIfAllowed(activity: Activity, runnable: Runnable)

    fun onConfigUpdated(config: JSONObject?)

    fun onAgreementChanged(accepted: Boolean)

    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?)

    fun onActivityDestroyed(activity: Activity?)

    fun getDebugModel(): DebugModel?

    fun onEvent(event: ReportConfig?)

    fun isAgreementAccepted(): Boolean?

    fun getLaunchPage(): String?

    fun getExtraChannel(): String?

    fun getDefaultTab(): String?

    fun isStartupAllowed(): Boolean

    fun isAuditMode(): Boolean

    fun isTeenMode(): Boolean

    fun needShowGuide(): Boolean

    fun getExtraConfig(): ExtraConfig?

    fun isWithdrawEnabled(): Boolean

    fun isLockScreenEnabled(): Boolean

    /**
     * May return null, so hosts check the result before adding it; navigateToFragment delivers its
     * fragment through FragmentCallback instead.
     */
    fun createFragment(params: FragmentRequest?): LayoutBaseFragment?

    fun getReadyState(): ValueHolder<Boolean>?

    fun navigateToFragment(context: Activity?, params: FragmentRequest?, callback: FragmentCallback?)

    /** Hands the fragment that navigateToFragment found to the host. */
    fun interface FragmentCallback {
        // FragmentCallback is a fun interface, so Kotlin callers can pass a lambda; the fragment
        // it receives is non-null.
        fun onFragmentLoaded(fragment: LayoutBaseFragment)
    }
}
