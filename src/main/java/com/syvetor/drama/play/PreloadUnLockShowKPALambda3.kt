/*
 * Shows the secondary prompt text through CPOnSPage when the incoming code passes any one of six
 * UserUtil code checks. A code that fails all six does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadUnLockShowKPALambda3(private val activity: Activity): ((Int) -> Unit) {
    override fun invoke(code: Int) {
        // The checks are OR-ed, so evaluation stops at the first that returns true, and their
        // order does not change the outcome.
        if (UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1107(code) || UserUtil.isCode1106(code) || UserUtil.isCode1108(code) || UserUtil.isCode1104(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getSecondaryText()
            CPOnSPage.show(activity, PromptTexts.getSecondaryText(), null)
        }
    }
}
