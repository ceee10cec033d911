package com.syvetor.drama.main

/**
 * The caches of the previous day are cleared: look again whether the new-user tip is due.
 */
class NewUserFlowCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(cleared: Boolean) {
        presenter.checkNewUserTip()
    }
}
