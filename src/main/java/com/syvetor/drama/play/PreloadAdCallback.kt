/*
 * Chains two ad steps. When the first holder shows, it shows a second page with the group text.
 * That page's show, resume and failure events, together with its drama, are forwarded to the
 * wrapped listener. A failure of either step, or a pause of the second page, schedules
 * presenter.preloadUnLockShowKPA on the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadRunner
import unnamed.PromptTexts

class PreloadAdCallback(private val activity: Activity, private val listener: CPOnSPage.DramaHolderListener, private val presenter: DramaPlayPresenter):
    CPOnSPage.DramaHolderListener() {
    private fun resumeOnActivity(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }
    override fun onShow() {
        super.onShow()
        // The first holder's own show is not forwarded; the listener hears only about the second
        // page.
        CPOnSPage.show(
            activity,
            PromptTexts.getGroupText(),
            object : CPOnSPage.DramaHolderListener() {
                override fun onShow() {
                    super.onShow()
                    // The drama is copied onto the listener before each forwarded call, so the
                    // listener reads the second page's drama.
                    listener.drama = drama
                    listener.onShow()
                }
                override fun onAdResumed() {
                    super.onAdResumed()
                    listener.drama = drama
                    listener.onAdResumed()
                }
                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    listener.drama = drama
                    listener.onFailed(msg)
                    // This is posted to MainThreadRunner, so the reload runs on the main thread
                    // rather than inside this callback.
                    MainThreadRunner.post { resumeOnActivity(presenter, activity) }
                }
                override fun onAdPaused() {
                    super.onAdPaused()
                    // On a pause the listener gets no event; only the reload is scheduled.
                    MainThreadRunner.post { restartOnActivity(presenter, activity) }
                }
                private fun restartOnActivity(presenter: DramaPlayPresenter, activity: Activity) {
                    presenter.preloadUnLockShowKPA(activity)
                }
                private fun resumeOnActivity(presenter: DramaPlayPresenter, activity: Activity) {
                        presenter.preloadUnLockShowKPA(activity)
                }
            }
        )
    }
    override fun onFailed(msg: String?) {
        super.onFailed(msg)
        // Here drama is this outer holder's own, because the first step failed before any second
        // page was shown.
        listener.drama = drama
        listener.onFailed(msg)
        MainThreadRunner.post { resumeOnActivity(presenter, activity) }
    }
}
