/*
 * Click handler for buildSplitLinkText's second range, 11 to 19; a tap calls
 * DramaRouterPath.navigateToGuidePage.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath

class SecondRouteLinkSpanOne: ClickableSpan() {
    override fun onClick(widget: View) {
        DramaRouterPath.navigateToGuidePage()
    }
}
