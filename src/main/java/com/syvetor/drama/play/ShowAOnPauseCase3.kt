package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/** Operate mode 5: the pause ad is for the users of code 2001. */
class ShowAOnPauseCase3(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Only code 2001 shows or preloads the pause ad.
        if (UserUtil.isCode2001(code)) {
            presenter.showAOnPauseOrPreload(activity)
        }
    }
}
