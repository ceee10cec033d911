/*
 * Click handler for buildLinkText's single link; a tap calls
 * DramaRouterPath.navigateToWithdrawPage.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath

class FirstRouteLinkSpanOne: ClickableSpan() {
    override fun onClick(widget: View) {
        DramaRouterPath.navigateToWithdrawPage()
    }
}
