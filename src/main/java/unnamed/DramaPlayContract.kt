package unnamed

/** The Pangle (CSJ) drama player page as its presenter sees it. */
interface DramaPlayContract {
    fun requestDramaDetailResult(dramaItem: DramaItem?)

    fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget)

    /**
     * The page must answer with an AdController for this drama; it is never null.
     */
    fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): AdController

    fun closeOnClick()
}
