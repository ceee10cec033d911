package com.syvetor.drama.play

import android.app.Activity

/** Operate mode 4: the pause ad is for the users of the test groups. */
class ShowAOnPauseCase2(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // The presenter's user groups decide which codes count.
        if (presenter.matchesUserGroups(code)) {
            presenter.showAOnPauseOrPreload(activity)
        }
    }
}
