package com.syvetor.drama.main

import unnamed.UserProfile

/**
 * The new-user tip shows the recommended dramas: it is due when there are some.
 */
class NewUserTipCallback(private val tipQueried: (show: Boolean) -> Unit) : (List<UserProfile.ConfigInfo.RecommendDrama>) -> Unit {
    override fun invoke(dramas: List<UserProfile.ConfigInfo.RecommendDrama>) {
        // An empty list means no tip. The list itself is not passed on.
        tipQueried(dramas.isNotEmpty())
    }
}
