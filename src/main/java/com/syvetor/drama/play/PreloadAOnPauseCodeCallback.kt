/*
 * Given a return code, this preloads the red-pocket prompt page for the activity when the code
 * passes any of seven UserUtil code checks. Any other code does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadAOnPauseCodeCallback(private val activity: Activity): (Int) -> Unit {
    override fun invoke(returnCode: Int) {
        returnCode.let {
            // The checks are ORed, so one match is enough and the later checks are not evaluated.
            if (UserUtil.isCode1005(it) ||
                UserUtil.isCode1102(it) ||
                UserUtil.isCode1103(it) ||
                UserUtil.isCode1107(it) ||
                UserUtil.isCode1106(it) ||
                UserUtil.isCode1108(it) ||
                UserUtil.isCode1104(it)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getRedPocketText()
                // The page is built from the red-pocket text, not the group text used after an
                // unlock.
                CPOnSPage.preloadPage(activity, PromptTexts.getRedPocketText())
            }
        }
    }
}
