package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import unnamed.AmountFormatter

/** The balance count-up ended: the number shows the new balance (old balance plus the amount added). */
class CountTextListener(
    private val newNumText: String,
    private val addText: String,
    private val numView: TextView,
    private val unit: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Example: 1.2 and 0.3 show as 1.5 followed by the unit. toPlainString never uses exponent
        // form.
        numView.text = AmountFormatter.addBigDecimal(newNumText, addText).toPlainString() + unit
    }
}
