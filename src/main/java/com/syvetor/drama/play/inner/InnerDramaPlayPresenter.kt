/*
 * Forwards drama-detail requests for a collection id to DataCenter and passes each result to the
 * attached view until destroy detaches it.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaPlayView

class InnerDramaPlayPresenter(var view: DramaPlayView?) :
    BasePresenter {
    fun requestDramaDetail(collectionId: String) {
        DataCenter.instance.requestDramaDetailZP(collectionId) { item ->
            view?.requestDramaDetailResult(item)
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // Once cleared, any later result callback does nothing because of the safe call.
        view = null
    }
}
