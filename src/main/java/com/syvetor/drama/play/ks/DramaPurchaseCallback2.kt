package com.syvetor.drama.play.ks

import unnamed.UserInfo2

/** Told how an episode's purchase ended; handed to DataCenter.purchaseEpisode as its success callback. */
interface DramaPurchaseCallback2 : (Int) -> Unit {
    fun onRewardArrived(userInfo: UserInfo2?)

    fun onRewardFail(code: Int, msg: String?)

    /**
     * Any result code counts as arrival, with no user info passed.
     */
    override fun invoke(p1: Int) = onRewardArrived(null)
}
