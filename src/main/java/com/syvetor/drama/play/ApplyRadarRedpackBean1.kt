/*
 * Passes the presenter's current progress text to the caller's callback, giving an empty string
 * when the presenter returns null.
 */
package com.syvetor.drama.play

/** 把 presenter 的当前进度文本交给回调 */
class ApplyRadarRedpackBean1(
    private val outer: DramaPlayActivity
) : (Function1<String, Unit>) -> Unit {
    override fun invoke(progressText: Function1<String, Unit>) {
        // The presenter must be a DramaPlayPresenter or the cast throws.
        progressText((outer.presenter as DramaPlayPresenter).getCurrentProgressText() ?: "")
    }
}
