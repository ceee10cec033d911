package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.main.DramaMainFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DebugMenuLauncher
import unnamed.MainEventSubscriber
import unnamed.ResultEvent
import unnamed.SubscriberFour
import unnamed.SubscriberSix
import unnamed.SubscriberThree
import unnamed.SubscriberTwo

/**
 * The host of the main screen: the business module (IMainBusinessService) sets up the bars, the router and the
 * video player, and the activity shows DramaMainFragment, the bottom-tab page.
 */
class MainActivity : BaseActivity() {

    /**
     * Looked up when the activity object is built, before onCreate. The service must therefore be
     * available by then, and Application.onCreate always runs before any activity exists.
     */
    private val business: IMainBusinessService = ComponentManager.getInstance().getMainBusinessService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        business.setupBarStyle(this)
        setContentView(R.layout.gz_main_activity)
        business.initRouter()
        business.initVideoConfig()
        // Only on a fresh start. After recreation the fragment manager restores DramaMainFragment
        // itself, and a replace would drop that restored state. commitNow attaches the fragment
        // before the URL and events below are handled.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_container, DramaMainFragment())
                .commitNow()
        }
        business.readPendingUrl(this, intent)
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // The subscriber index names its methods by hidden strings, empty here: the events stay unsubscribed.
        }
        business.postStickyEventOnce(this)
        if (DebugConfig.isDebug()) DebugMenuLauncher.showDebugMenu(this)
    }

    /**
     * The activity's intent property still holds the first intent, because setIntent is not
     * called. Only the argument here carries the new URL.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        business.readPendingUrl(this, intent)
        business.postStickyEventOnce(this)
    }

    override fun onResume() {
        super.onResume()
        business.onResume()
    }

    override fun onPause() {
        super.onPause()
        business.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        business.onActivityResultCompat(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no main-thread event reaches an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The pending page URL the business module posted: the main fragment opens it; the activity only clears it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainEvent(event: MainEventSubscriber) {
        // Removed once seen, so a recreated activity or a later subscriber does not receive the
        // same sticky event again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriberTwo(event: SubscriberTwo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSubscriberThree(event: SubscriberThree) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriberFour(event: SubscriberFour) {
    }

    /** The reward-ad result (RewardAdManager), sticky until the main screen has seen it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onResultEvent(event: ResultEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSubscriberSix(event: SubscriberSix) {
        EventBus.getDefault().removeStickyEvent(event)
    }
}
