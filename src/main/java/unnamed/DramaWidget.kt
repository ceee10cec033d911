package unnamed

import androidx.fragment.app.Fragment

/** A drama detail player the content SDK builds: its page, the episode it plays and its controls. */
interface DramaWidget {
    val fragment: Fragment

    fun destroy()

    fun backRefresh()

    fun canBackPress(): Boolean

    fun scrollToTop()

    fun refresh()

    val currentDramaIndex: Int

    /**
     * The index is set through this method; currentDramaIndex is read-only.
     */
    fun setCurrentDramaIndex(dramaIndex: Int)

    fun seekTo(playStatus: Int, currentSeconds: Long)
}
