/*
 * Handles a failed award request: unless quiet is set, tells the presenter's view that no award
 * was received.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardErrorCallback(private val quiet: Boolean, private val mPresenter: DramaMainPresenter) : (String?) -> Unit {
    override fun invoke(mes: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            mPresenter.view?.receiveAward(false, null)
        }
    }
}
