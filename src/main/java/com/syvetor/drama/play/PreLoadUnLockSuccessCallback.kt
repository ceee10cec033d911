/*
 * After an unlock result, this preloads a page with the group prompt text. It then asks the load
 * center to load for the same activity, but only when the red pocket value matches none of seven
 * status checks. A failed unlock does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * The held activity is used for both the page preload and the load request.
 */
class PreLoadUnLockSuccessCallback(private val activity: Activity): (Boolean) -> Unit {
    override fun invoke(unlockSuccess: Boolean) {
        if (unlockSuccess) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.getGroupText()
            // The page preload runs on every successful unlock and does not depend on the status
            // checks below.
            CPOnSPage.preloadPage(activity, PromptTexts.getGroupText())
            // The value is read once, so all seven checks test the same value.
            val redPocketValue = DataCenter.instance.redPocketValue
            // 命中任一状态时不再预加载
            if (!UserUtil.isCode9(redPocketValue) &&
                !UserUtil.isCode13(redPocketValue) &&
                !UserUtil.isCode11(redPocketValue) &&
                !UserUtil.isCode12(redPocketValue) &&
                !UserUtil.isCode10(redPocketValue) &&
                !UserUtil.isCode14(redPocketValue) &&
                !UserUtil.isCode15(redPocketValue)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // This is reached only when every check fails; a match on any one of them blocks
                // this load.
                ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
