/*
 * Singleton String callback with an empty body, passed as purchaseEpisode's last argument.
 */
package com.syvetor.drama.play.inner


object InnerDramaPlayFragmentVideoPlayNoopCallback : Function1<String, Unit> {
    override fun invoke(string: String) {
    }
}
