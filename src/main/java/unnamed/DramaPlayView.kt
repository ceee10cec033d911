package unnamed

/** A drama player page: told the drama detail its presenter asked for (null when it could not be had). */
interface DramaPlayView {
    /**
     * Implementations must accept null, which is the only sign the detail could not be had.
     */
    fun requestDramaDetailResult(dramaItem: DramaItem?)
}
