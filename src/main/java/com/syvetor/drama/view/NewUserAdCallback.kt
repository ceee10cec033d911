/*
 * Relays ad-lifecycle events for one LoadRequest back to its DramaAdLoadingView. Shown and failed
 * events share the view's adShown flag, so only the first of them reaches resultCallback, while
 * errors report false directly. Closing hands the request back to ACompareLoadCenter to be handled
 * and then removed.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdCallback
import unnamed.AuthResultBean
import unnamed.StringDecoder

internal class NewUserAdCallback(
    private val request: ACompareLoadCenter.LoadRequest,
    private val view: DramaAdLoadingView
) : AdCallback() {
    override fun onAdClosed() {
        super.onAdClosed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Handling runs before removal, so the center still holds the request while it processes
        // the close.
        ACompareLoadCenter.instance.handleAdClosed(request)
        ACompareLoadCenter.instance.removeRequest(request)
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdError(msg: String?) {
        super.onAdError(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // Unlike the shown and failed paths, this neither checks nor sets adShown.
        view.resultCallback?.invoke(false)
    }

    override fun onAdShown() {
        super.onAdShown()
        // Animations stop before the result is reported, whether or not this is the first report.
        view.cancelAnimators()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!view.adShown) {
            view.adShown = true
            view.resultCallback?.invoke(true)
        }
    }

    override fun onAdFailed(authResultBean: AuthResultBean?) {
        super.onAdFailed(authResultBean)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + authResultBean?.message
        // Once onAdShown has set the flag, a later failure reports nothing.
        if (!view.adShown) {
            view.adShown = true
            view.resultCallback?.invoke(false)
        }
    }
}
