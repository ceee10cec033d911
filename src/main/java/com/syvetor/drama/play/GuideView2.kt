package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.BalanceAnimTarget

/** The withdraw guide over the balance bar: bound to the part of the bar it points at, shown on demand. */
class GuideView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Set only through bindTarget and null until then, so readers must handle a guide that is not
     * yet bound.
     */
    var target: BalanceAnimTarget? = null
        private set

    fun bindTarget(target: BalanceAnimTarget) {
        this.target = target
    }

    fun show() {
        visibility = View.VISIBLE
        // Brought to the front so that siblings added later cannot cover it.
        bringToFront()
    }
}
