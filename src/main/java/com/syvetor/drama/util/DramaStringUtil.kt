/*
 * Builds SpannableStrings from decoded text with tappable ranges that call DramaRouterPath
 * navigation. Every link range gets a ClickableSpan subclass, a NoUnderlineSpan and a
 * ForegroundColorSpan with a decoded color. Taps reach the spans only if the hosting TextView uses
 * a movement method such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import unnamed.StringDecoder

object DramaStringUtil {

    fun buildTwoLinkText(): SpannableString {
        val spannable = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Link ranges are taken from the lengths of the text prefixes
        val firstStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The end is a longer prefix's length, so prefixes of 5 and 12 characters link indices 5
        // to 11. setSpan throws if start exceeds end or end exceeds the text length.
        val firstEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannable.setSpan(FirstRouteLinkSpanTwo(), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), firstStart, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException for an unparseable color string.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val secondStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val secondEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannable.setSpan(SecondRouteLinkSpanTwo(), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    fun buildLinkText(): SpannableString {
        val spannable = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Range 2 to 10 covers indices 2 through 9, so the text needs at least 10 characters or
        // setSpan throws.
        spannable.setSpan(FirstRouteLinkSpanOne(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    fun buildSplitLinkText(): SpannableString {
        val spannable = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        spannable.setSpan(FirstRouteLinkSpanThree(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Index 10 stays plain between the two eight-character links, and the text needs at least
        // 19 characters.
        spannable.setSpan(SecondRouteLinkSpanOne(), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), 11, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Paints in the link color and clears the underline that ClickableSpan's default drawing turns
     * on.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
