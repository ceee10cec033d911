package com.syvetor.drama.play

import unnamed.DramaItem

/** The membership was bought: a member has the episode at once; otherwise a movie ticket is tried. */
class CanNotUserMovieTicket2EventInnerBuyDone1(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (isMember) {
            // A member unlocks at once with no balance (null). A non-member is checked for a
            // ticket first.
            activity.canUserMovieTicket(unLockEpisode, null)
        } else {
            activity.checkUseMovieTicket(unLockEpisode)
        }
    }
}
