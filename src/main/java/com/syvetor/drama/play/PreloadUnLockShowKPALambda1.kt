/*
 * Reacts to an integer code by asking the presenter's matchesUserGroups whether it applies. On a
 * match, CPOnSPage shows the secondary prompt text on the held activity. Any other code is
 * ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadUnLockShowKPALambda1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
): ((Int) -> Unit) {
    override fun invoke(code: Int) {
        if (presenter.matchesUserGroups(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getSecondaryText()
            CPOnSPage.show(activity, PromptTexts.getSecondaryText(), null)
        }
    }
}
