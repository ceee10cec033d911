/*
 * Scales ViewPager2 pages by their offset from the current page, shrinking side pages to 70%
 * around an edge pivot so they stay close to the centered page.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer: ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        when {
            // Pages more than one width away keep the minimum scale, the same value reached at
            // exactly -1 or 1.
            position < -1f -> {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            }

            // Scale falls linearly from 1 at position 0 to 0.7 at -1 or 1. For example, -0.5 gives
            // 0.7 + 0.5 * 0.3 = 0.85. Left pages pivot on their right edge and right pages on
            // their left edge, so each shrinks toward the middle.
            position <= 1f -> {
                if (position < 0f) {
                    val scaleFactor = mMinScale + (1f + position) * (mDefaultScale - mMinScale)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else {
                    val drama_scale_factor = mMinScale + (1f - position) * (mDefaultScale - mMinScale)
                    page.scaleX = drama_scale_factor
                    page.scaleY = drama_scale_factor
                    page.pivotX = 0f
                }
            }

            else -> {
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }

    }
}
