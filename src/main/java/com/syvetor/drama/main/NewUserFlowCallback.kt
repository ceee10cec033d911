package com.syvetor.drama.main

/**
 * On a new day, once the data center has answered whether the user is a member: look again whether the new-user tip is due.
 */
class NewUserFlowCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    /**
     * Runs the tip check again with whatever the presenter now knows, once for each answer.
     */
    override fun invoke(isMember: Boolean) {
        presenter.checkNewUserTip()
    }
}
