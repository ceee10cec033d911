package com.syvetor.basis.base.dialog

import android.content.Context

/**
 * An [AnimationDialog] whose hooks have other names: [getLayoutId] gives the layout, [applyNavBarColor] binds it
 * (and colours the navigation bar), [onShown] runs when the in animation has played, [onDismiss] closes it.
 */
abstract class AnimationDialog2(context: Context, themeResId: Int) : AnimationDialog(context, themeResId) {

    abstract fun getLayoutId(): Int

    open fun applyNavBarColor() {
    }

    open fun onShown() {
    }

    /** Closes the dialog at once; called once the out animation has played. */
    open fun onDismiss() {
        super.callDismiss()
    }

    /**
     * Final: subclasses give the layout through getLayoutId only.
     */
    final override fun getLayoutResource(): Int = getLayoutId()

    final override fun init() {
        applyNavBarColor()
    }

    /**
     * Routes the close through onDismiss, so an override there must call super to close the
     * dialog.
     */
    final override fun callDismiss() {
        onDismiss()
    }

    override fun show() {
        super.show()
        val delay = getInAnimation()?.computeDurationHint() ?: 0L
        val view = contentView()
        // onShown waits the in animation's length and is skipped if the dialog closed first; with
        // no content view it runs at once.
        if (view == null) onShown() else view.postDelayed({ if (isShowing) onShown() }, delay)
    }
}
