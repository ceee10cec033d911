/*
 * Handles the boolean outcome of a new-user red pocket step for one activity. Both branches
 * dismiss the loading view first. True then loads and shows an inner-screen ad for the current ad
 * position. False instead shows the red pocket dialog and loads a comparison ad. Each branch ends
 * by asking the shared load center for two loads on the same activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdPlacement
import unnamed.StringDecoder

class NewUserRedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(useShortTwoButtonDialog: Boolean) {
        if (useShortTwoButtonDialog) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // The two trailing nulls are passed to the presenter as they are.
            presenter.invokeLoadAndShowInnerScreenAd(activity, AdPlacement.instance.adPosition(), null, null)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // This branch matches NewUserRedPocketDelayedTask step for step, except that no
            // tracking event is reported here.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.invokeLoadCompareAd(activity, AdPlacement.instance.adPosition(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
