/*
 * Preloads the red-pocket prompt page for the activity when the presenter reports that the given
 * active group matches the user's groups.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadAOnPauseGroupCallback(private val presenter: DramaPlayPresenter, private val activity: Activity): (Int) -> Unit {
    override fun invoke(activeGroup: Int) {
        // The group decision belongs to the presenter; this class only acts on its result.
        if (presenter.matchesUserGroups(activeGroup)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getRedPocketText()
            CPOnSPage.preloadPage(activity, PromptTexts.getRedPocketText())
        }
    }
}
