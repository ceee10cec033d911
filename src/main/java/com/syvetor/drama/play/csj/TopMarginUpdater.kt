/*
 * Chooses one top margin from the found flag and the orientation. It applies that margin to the
 * fragment's arrow view and top-episode view, when each exists. Each change is posted to that
 * view's queue and followed by requestLayout.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class TopMarginUpdater(private val fragment: CSJDramaPlayFragment) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(found: Boolean, orientation: Int) {
        // Only found true with orientation 2 picks dp62; found true with orientation 1, or found
        // false, picks dp16.
        val dynamicTopMargin = if (found && orientation == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let { arrow ->
            arrow.post {
                // Throws if the view has no layout params, and the cast requires those params to
                // be FrameLayout.LayoutParams.
                val layoutParams = arrow.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (layoutParams as FrameLayout.LayoutParams).topMargin = dynamicTopMargin
                arrow.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { episodeView ->
            episodeView.post {
                val layoutParams2 = episodeView.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (layoutParams2 as FrameLayout.LayoutParams).topMargin = dynamicTopMargin
                episodeView.requestLayout()
            }
        }
    }
}
