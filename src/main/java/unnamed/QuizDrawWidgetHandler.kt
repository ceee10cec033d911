package unnamed

import android.view.View
import android.view.ViewGroup

/** The host's hooks into a draw-video page: its custom view, and the page's events. */
interface QuizDrawWidgetHandler {

    /** What the host gets back with the built page. */
    interface WidgetResult

    /** The handle over a built draw-video page. */
    interface Holder : WidgetResult

    /** Handed to [bindView]: the custom view's way back to the page. */
    interface Callback

    /** The page's own moves. */
    interface Listener {
        fun goNext()

        fun goPrevious()

        fun resume()

        fun pause()
    }

    /**
     * params carry the host's init values for the page.
     */
    fun onInit(params: Map<String, Any>)

    /**
     * Builds the custom view inside parent. bindView fills it later.
     */
    fun createView(parent: ViewGroup): View

    /**
     * ratio1 and ratio2 are handed to the custom view as given.
     */
    fun bindView(view: View, list: List<String>, ratio1: Int, ratio2: Int, callback: Callback, info: Map<String, Any>)

    fun onRelease()

    fun onShow(params: Map<String, Any>)

    /**
     * data may be null here, and so may params in onChange.
     */
    fun onEvent(event: Int, data: Map<String, Any>?)

    fun onChange(params: Map<String, Any>?)
}
