package com.syvetor.drama.play

import unnamed.UserInfo3

/** The login from the balance bar ended: once signed in, the bar shows the user's balance. */
class LoginResultCallback(private val view: DramaBalanceView2) : (UserInfo3?) -> Unit {
    override fun invoke(userInfo: UserInfo3?) {
        // A login that ends with null leaves the bar as it is.
        if (userInfo != null) {
            view.refresh()
        }
    }
}
