package unnamed

/**
 * The drama detail page's unlock-ad control: the drama loader hands it the player's events, asks it whether an episode
 * is blocked and lets it show the unlock ad. A play screen overrides the hooks it needs.
 */
open class AdController {

    /** Told when the unlock ad opens (the episode stays paused) and when it closes (play goes on). */
    interface AdCallback {
        /**
         * The episode stays paused while the ad is open.
         */
        fun onAdOpened()

        /**
         * Play may go on from here.
         */
        fun onAdClosed()

        /**
         * A successful unlock counts as the ad closing, so play goes on.
         */
        fun unlockSuccess() = onAdClosed()

        /**
         * A failed unlock counts as the ad opening, so the episode stays paused.
         */
        fun unlockFail() = onAdOpened()
    }

    /**
     * Base rule: no episode is ever blocked; a play screen overrides this.
     */
    open fun isNeedBlock(drama: DramaInfo?, index: Int): Boolean = false

    /**
     * The base never shows an ad and reports the unlock as done at once; a null callback hears
     * nothing.
     */
    open fun showAdIfNeeded(drama: DramaInfo?, index: Int, callback: AdCallback?) {
        callback?.unlockSuccess()
    }

    /**
     * The hooks below do nothing in the base; a subclass overrides only the ones it needs.
     */
    open fun onDPPageChange(index: Int, map: Map<String, Any>?) {}

    open fun onDPVideoPlay(map: Map<String, Any>?) {}

    open fun onDPVideoPause(map: Map<String, Any>?) {}

    open fun onDPVideoContinue(map: Map<String, Any>?) {}

    open fun onDPVideoCompletion(map: Map<String, Any>?) {}

    open fun onDPVideoProgress(playTime: Int, duration: Long) {}

    /**
     * The loader-facing names below only forward to the open hooks, so a subclass overrides the
     * hook, not these.
     */
    fun shouldShowAd(drama: DramaInfo?, index: Int): Boolean = isNeedBlock(drama, index)

    fun showAd(drama: DramaInfo?, index: Int, callback: AdCallback?) = showAdIfNeeded(drama, index, callback)

    fun onPageChange(index: Int, map: Map<String, Any>?) = onDPPageChange(index, map)

    fun onVideoPlay(map: Map<String, Any>?) = onDPVideoPlay(map)

    fun onVideoPause(map: Map<String, Any>?) = onDPVideoPause(map)

    fun onVideoContinue(map: Map<String, Any>?) = onDPVideoContinue(map)

    fun onVideoCompletion(map: Map<String, Any>?) = onDPVideoCompletion(map)

    /**
     * This hook and the ones after it have no forwarding name; the loader calls them directly.
     */
    open fun onVideoOver(map: Map<String, Any>?) {}

    open fun onDurationChange(duration: Long) {}

    open fun onClose() {}

    open fun onSeekTo(position: Int, time: Long) {}

    open fun onRequestStart(params: Map<String, Any>?) {}

    open fun onRequestSuccess(params: List<Map<String, Any>>?) {}

    open fun onRequestFail(code: Int, msg: String?, extra: Map<String, Any>?) {}
}
