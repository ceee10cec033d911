/*
 * Runs, when invoked as a no-argument callback, the new-user red pocket reveal: it reports a
 * tracking event, replaces the loading view with the dialog, and starts comparison ad loads for
 * the held activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdPlacement
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

class NewUserRedPocketDelayedTask(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaTrackingReporter.reportEvent11()
        // Both view calls go through the nullable view, so they are skipped when the presenter has
        // no view attached.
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
