/*
 * Builds a subclass's page in code in onCreate. The window and a wrapping FrameLayout each take an
 * overridable colour resource, and both are transparent by default, so the activity below shows
 * through.
 */
package com.syvetor.basis.base.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * An activity drawn over the one below it: the window takes [activityBackgroundColor], the full-screen
 * [baseContentMain] takes [backgroundColor] and holds the layout [layoutResID]; then [initView] binds it.
 */
abstract class BaseTransparentActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var baseContentMain: FrameLayout

    @LayoutRes
    abstract fun layoutResID(): Int

    abstract fun initView()

    @ColorRes
    open fun activityBackgroundColor(): Int = android.R.color.transparent

    @ColorRes
    open fun backgroundColor(): Int = android.R.color.transparent

    open fun initBeforeContentView() {
    }

    /**
     * The order matters. initBeforeContentView runs before any content is set. initView runs last,
     * after the layout has been inflated into baseContentMain and set as content, so it can look
     * up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())))
        baseContentMain = FrameLayout(this)
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()))
        LayoutInflater.from(this).inflate(layoutResID(), baseContentMain, true)
        setContentView(baseContentMain)
        initView()
    }
}
