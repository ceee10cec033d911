package com.syvetor.drama.main

import unnamed.AdLoader2
import unnamed.UserProfile

/**
 * The fast-ad config is in: load the new user's interstitial ad.
 */
class NewUserInnerScreenAdDataCallback(private val loader: AdLoader2) : (UserProfile.FastAdConfig?) -> Unit {
    /**
     * The ad is refreshed even when the config arrives as null.
     */
    override fun invoke(config: UserProfile.FastAdConfig?) {
        loader.refreshAd()
    }
}
