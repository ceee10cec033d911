package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/** Operate mode 1: the pause ad is for the users of these codes. */
class ShowAOnPauseCase1(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Any one of these codes is enough. Adding a group means adding its UserUtil check here.
        if (UserUtil.isCode1005(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) ||
            UserUtil.isCode1107(code) || UserUtil.isCode1106(code) || UserUtil.isCode1108(code) ||
            UserUtil.isCode1104(code)) {
            presenter.showAOnPauseOrPreload(activity)
        }
    }
}
