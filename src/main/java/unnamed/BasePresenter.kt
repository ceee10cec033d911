package unnamed

/** A screen presenter, told of its screen's lifecycle. */
interface BasePresenter {
    /**
     * Called as the screen resumes, pauses and is destroyed, following its lifecycle.
     */
    fun resume()

    fun pause()

    fun destroy()
}
