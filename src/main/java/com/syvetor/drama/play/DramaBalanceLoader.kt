package com.syvetor.drama.play

import android.content.Context
import unnamed.UserProfile

/** The balance is known: the play screen's balance bar becomes the plain one (DramaBalanceView1). */
class DramaBalanceLoader(private val view: DramaBalanceView, private val context: Context) : (UserProfile.BalanceInfo?) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo?) {
        // Only the first answer builds the bar; later answers return here, so the view never gets
        // two delegates. A null balance still builds it.
        if (view.delegate != null) {
            return
        }
        val balanceView = DramaBalanceView1(context)
        view.delegate = balanceView
        view.addView(balanceView)
        balanceView.refresh()
    }
}
