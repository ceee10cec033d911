package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadAOnPauseCodeCallback(private val activity: Activity): (Int) -> Unit {
    override fun invoke(returnCode: Int) {
        returnCode.let {
            if (UserUtil.instance.isCode1005(it) ||
                UserUtil.instance.isCode1102(it) ||
                UserUtil.instance.isCode1103(it) ||
                UserUtil.instance.isCode1107(it) ||
                UserUtil.instance.isCode1106(it) ||
                UserUtil.instance.isCode1108(it) ||
                UserUtil.instance.isCode1104(it)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.instance.pausePrompt
                CPOnSPage.preload(activity, PromptTexts.instance.pausePrompt)
            }
        }
    }
}
