package com.syvetor.main.view

import android.content.Intent
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseActivity
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityListener
import unnamed.PrivacyManager
import unnamed.StatusChangeEvent
import unnamed.StorageManager

/**
 * The launcher: asks for the privacy consent the first time (PrivacyManager), then opens the main screen.
 */
class SplashScreen : BaseActivity() {

    /**
     * Guards openMain against a second call. saveBoolAndPostEvent can deliver StatusChangeEvent
     * here before onProceed makes its own call.
     */
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showing = true
        setContentView(R.layout.gz_splash_screen)
        try {
            // Registered before the privacy check. A sticky StatusChangeEvent that was already
            // posted arrives at once and may open the main screen here.
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // The subscriber index names its methods by hidden strings, empty here: the event stays unsubscribed.
        }
        if (StorageManager.getInstance().isPrivacyAgreed()) {
            openMain()
        } else {
            PrivacyManager.getInstance().showIfNeeded(this, object : ActivityListener {
                override fun onProceed() {
                    StorageManager.getInstance().saveBoolAndPostEvent(true)
                    openMain()
                }

                override fun onDialogState(state: Int) {
                    // State 2 finishes the splash without opening the main screen; any other state
                    // keeps it waiting.
                    if (state == 2) finish()
                }
            })
        }
    }

    /** The privacy status changed (StorageManager): once agreed, go on to the main screen. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStatusChange(event: StatusChangeEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (StorageManager.getInstance().isPrivacyAgreed()) {
            openMain()
        }
    }

    private fun openMain() {
        // After finish, for example from state 2, nothing more is started.
        if (opened || isFinishing) return
        opened = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        showing = false
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Static and process-wide; it is set and read on the main thread.
         */
        private var showing = false

        /** Whether the splash is on screen (the hot-start splash is not shown over it). */
        @JvmStatic
        fun isShowing(): Boolean = showing
    }
}
