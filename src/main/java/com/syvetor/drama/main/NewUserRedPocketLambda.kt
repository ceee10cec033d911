/*
 * On a successful callback, opens the new-user red pocket dialog with true; the call goes through
 * the main service and is skipped if the presenter has no view.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

internal class NewUserRedPocketLambda(
    private val presenter: DramaMainPresenter
) : TwoArgCallback<Boolean, Int, Unit> {


    override fun invoke(success: Boolean, point: Int) {
        if (success) {
            ComponentManager.getInstance()
                .getMainService().execute({
                val view = presenter.view
                if (view != null) {
                    view.showNewUserRedPocketDialog(true)
                }
            })
        }
    }

}
