/*
 * Runs when an animation on the activity's movie-ticket panel ends: it schedules the panel to
 * slide out of view two seconds later, then calls resumeScanRedPacked on the activity. The pending
 * hide runnable is kept on the activity, so each new schedule replaces the one before it.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketHideListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Detaches this listener so the later hide animation on the same view does not call it
        // again.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // A view not attached to a window has no handler; then no hide is scheduled, but scanning
        // still resumes.
        if (activity.flUseMovieTicket.handler != null) {
            // Removing the earlier runnable keeps at most one hide pending.
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.handler.removeCallbacks(activity.flUseMovieTicketHideRunnable)
            }
            activity.flUseMovieTicketHideRunnable = Runnable { hideMovieTicketView(activity) }
            activity.flUseMovieTicket.handler.postDelayed(activity.flUseMovieTicketHideRunnable!!, 2000)
        }
        activity.resumeScanRedPacked()
    }

    private fun hideMovieTicketView(activity: DramaPlayActivity) {
        // Moving down by its own height over 300 ms slides the panel fully below where it sat.
        activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat()).setDuration(300).start()
    }

}
