package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.widget.TextView
import unnamed.AmountFormatter

/** The balance count-up ended: the number shows the base amount plus the increment. */
class NumberUpdateListener(
    private val baseNum: String,
    private val increment: String,
    private val numberView: TextView?,
    private val suffix: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // An empty base leaves the text unchanged. A null view is skipped.
        if (!TextUtils.isEmpty(baseNum)) {
            numberView?.text = AmountFormatter.addBigDecimal(baseNum, increment).toPlainString() + suffix
        }
    }
}
