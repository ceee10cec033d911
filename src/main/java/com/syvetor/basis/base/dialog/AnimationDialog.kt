/*
 * Gives a dialog a scale-and-fade entrance and exit. show starts the in animation on the layout's
 * root view right after the dialog appears. dismiss plays the out animation and closes the window
 * through callDismiss only once the animation's duration hint has passed. The dismissing flag
 * stops repeated dismiss calls during that wait from starting the animation again.
 */
package com.syvetor.basis.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.syvetor.basis.R

/**
 * A full-window dialog showing [getLayoutResource]: [init] binds it once; [show] plays [getInAnimation] on the
 * content, [dismiss] plays [getOutAnimation] and then calls [callDismiss], which closes the dialog.
 */
abstract class AnimationDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.drama_common_animation_dialog
) : AppCompatDialog(context, themeResId) {

    /**
     * True from the start of the out animation until callDismiss runs; show sets it back to false.
     */
    private var dismissing = false

    @LayoutRes
    abstract fun getLayoutResource(): Int

    abstract fun init()

    /**
     * Grows from 80% to full size about the view's centre while fading in, over 200 ms. An
     * override returning null shows the dialog with no animation.
     */
    open fun getInAnimation(): AnimationSet? = AnimationSet(true).apply {
        addAnimation(ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        addAnimation(AlphaAnimation(0f, 1f))
        duration = ANIMATION_DURATION
    }

    open fun getOutAnimation(): AnimationSet? = AnimationSet(true).apply {
        addAnimation(ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        addAnimation(AlphaAnimation(1f, 0f))
        duration = ANIMATION_DURATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        // Stretches the window to the full screen, so the layout decides where its content sits.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        init()
    }

    /** The root view of the dialog's layout, which the animations move. */
    protected fun contentView(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    override fun show() {
        dismissing = false
        super.show()
        getInAnimation()?.let { contentView()?.startAnimation(it) }
    }

    override fun dismiss() {
        if (dismissing) return
        // A dialog that is not showing has nothing to animate, so it closes at once through
        // super.dismiss, not callDismiss.
        if (!isShowing) {
            super.dismiss()
            return
        }
        dismissing = true
        val view = contentView()
        val out = getOutAnimation()
        // With no root view or no out animation, the dialog closes straight away through
        // callDismiss.
        if (view == null || out == null) {
            dismissing = false
            callDismiss()
            return
        }
        view.startAnimation(out)
        // The close is timed by computeDurationHint rather than by an animation listener; for the
        // default set that is 200 ms.
        view.postDelayed({
            dismissing = false
            callDismiss()
        }, out.computeDurationHint())
    }

    /** Closes the dialog at once; called once the out animation has played. */
    open fun callDismiss() {
        super.dismiss()
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
