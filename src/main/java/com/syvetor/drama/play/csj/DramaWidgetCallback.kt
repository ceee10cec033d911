/*
 * Forwards a received DramaWidget to the presenter's current listener.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaWidget

class DramaWidgetCallback(private val presenter: CSJDramaPlayPresenter) : (DramaWidget?) -> Unit {

    override fun invoke(it: DramaWidget?) {
        presenter.listener?.requestDramaDetailResultDpWidget(it!!)
    }
}
