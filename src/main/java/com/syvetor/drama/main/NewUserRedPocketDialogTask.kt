/*
 * Shows the new-user red pocket dialog, then asks the presenter 200 ms later to check and show the
 * red pocket.
 */
package com.syvetor.drama.main

import unnamed.MainThreadRunner

class NewUserRedPocketDialogTask(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThreadRunner.postDelayed({
            presenter.invokeCheckAndShowRedPocket()
        }, 200)
    }
}
