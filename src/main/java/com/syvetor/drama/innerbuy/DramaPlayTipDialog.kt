/*
 * Shows a non-cancelable prompt with a title, a content line holding two tappable protocol links,
 * and cancel and agree buttons. Callers set agreeRunnable or cancelRunnable before the user taps.
 * Each button dismisses the dialog and records which of the two to run, and callDismiss runs the
 * recorded one after the base dismissal logic. Each link is a set of spans laid over a fixed
 * character range of the content text, and each opens a route through DramaRouterPath.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    /**
     * Holds the callback chosen by the last button tap. It stays null if the dialog is dismissed
     * any other way, so then nothing runs.
     */
    private var runnable: Runnable? = null
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Back presses and outside taps cannot close the dialog, so the user closes it through the
        // buttons.
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = getVipAndSubscribeProtocolSpanB()
        // Without LinkMovementMethod the ClickableSpans would not receive taps. A highlight color
        // of 0 is transparent, so a tapped link shows no background.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.highlightColor = 0
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    class VipProtocolSpan: ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdrawPage()
        }
    }

    class SubscribeProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToGuidePage()
        }
    }

    // 两段协议链接的起止位置取自其前面文本的长度
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val protocolStr =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(protocolStr)
        // Each link gets three spans over the same range: the click handler, underline removal and
        // a color. The bounds must satisfy 0 <= start <= end <= protocolStr.length or setSpan
        // throws. For example, prefixes of 10 and 16 characters mark indices 10 through 15 as the
        // link.
        var start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            VipProtocolSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            SubscribeProtocolSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }


}
