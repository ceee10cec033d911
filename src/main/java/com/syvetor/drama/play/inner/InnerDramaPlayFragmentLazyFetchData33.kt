/*
 * Repositions the arrow image and the top episode label by setting the same top margin on both.
 * The margin defaults to fragment.dp16 and becomes dp62 only for the flag and count pair checked
 * below.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import unnamed.TwoArgCallback

class InnerDramaPlayFragmentLazyFetchData33(val fragment: InnerDramaPlayFragment) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(boolean: Boolean, int: Int) {
        // An IntRef holds the chosen margin so that both posted runnables read the same value. For
        // example, (true, 2) gives dp62, while (true, 1) or (false, 2) keep dp16.
        val ref = Ref.IntRef()
        ref.element = fragment.dp16
        // Only this combination pushes the arrow and episode label further down
        if (boolean && int == 2) {
            ref.element = fragment.dp62
        }
        val arrowView: ImageView? = fragment.ivArrow
        if (arrowView != null) {
            // The change is posted to the view's queue rather than applied inline. The cast
            // assumes the view sits in a FrameLayout and throws otherwise.
            arrowView.post(Runnable {
                val marginLayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams
                marginLayoutParams.topMargin = ref.element
                arrowView.requestLayout()
            })
        }
        val episodeView: TextView? = fragment.topDramaEpisode
        if (episodeView != null) {
            episodeView.post(Runnable {
                val marginLayoutParams = episodeView.layoutParams as FrameLayout.LayoutParams
                marginLayoutParams.topMargin = ref.element
                episodeView.requestLayout()
            })
        }
    }
}
