/*
 * Chooses how AdLoader2 presents its ad for a given type, using the red-pocket value from
 * DataCenter. The activity comes from the presenter's view and is null when there is no view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoader2
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdLoadedCallback(private val adLoader: AdLoader2, private val presenter: DramaPlayPresenter): ((Int) -> Unit) {

    override fun invoke(type: Int) {
        // Type 5 always returns here, using showWithTip when the value passes isCode2001 and
        // showTip otherwise.
        if (type == 5) {
            val redPocketValue = DataCenter.instance.getRedPocketValue()
            if (UserUtil.isCode2001(redPocketValue)) {
                adLoader.showWithTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }else {
                adLoader.showTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return
        }

        // Type 4 returns early only when matchesUserGroups accepts the red-pocket value; otherwise
        // it falls through.
        if (type == 4) {
            val redPocketValue = DataCenter.instance.getRedPocketValue()
            if (presenter.matchesUserGroups(redPocketValue)) {
                adLoader.showWithTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        // This is the default, reached by type 4 without a match and by every type other than 4
        // and 5.
        adLoader.showWithTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }
}
