/*
 * Reacts to an integer code: when UserUtil.isCode2001 accepts it, CPOnSPage shows the primary
 * prompt text on the held activity. Any other code does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadAOnPauseLambda(private val activity: Activity): ((Int) -> Unit) {
    override fun invoke(code: Int) {
        if (UserUtil.isCode2001(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getPrimaryText()
            CPOnSPage.show(activity, PromptTexts.getPrimaryText(), null)
        }
    }
}
