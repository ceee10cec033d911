package unnamed

import androidx.fragment.app.Fragment

/** Shows a draw-video page that was built before: the page's fragment comes back to the front and plays on. */
class DrawWidgetBuilder private constructor(
    val fragment: Fragment,
    val showTitle: Boolean,
    val position: Int,
) {

    fun show() {
        fragment.userVisibleHint = true
        // onResume is called by hand only when the fragment is already resumed, never ahead of its
        // lifecycle.
        if (fragment.isResumed) {
            fragment.onResume()
        }
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, showTitle: Boolean, position: Int): DrawWidgetBuilder =
            DrawWidgetBuilder(fragment, showTitle, position)
    }
}
