/*
 * A no-argument function object, so it can be handed wherever a () -> Unit callback is taken.
 */
package com.syvetor.drama.play

/** The red-packet ad shows: the loading it waited under goes. */
class RedpackAdShownCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
