/*
 * Takes experience and level, ignores the experience and posts the level to the home view on the
 * main thread.
 */
package com.syvetor.drama.home

import unnamed.MainThreadRunner

/** 取到用户经验与等级后，把等级交给首页显示 */
class UserLevelCallback(private val presenter: DramaHomePresenter) : (Long, Int) -> Unit {

    override fun invoke(exp: Long, level: Int) {
        MainThreadRunner.post {
            // If the presenter has no view by the time this runs, nothing is shown.
            presenter.view?.userLevelCallback(level)
        }
    }
}
