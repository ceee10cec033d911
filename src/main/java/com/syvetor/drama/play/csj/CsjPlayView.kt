/*
 * Watches touch gestures over its children in onInterceptTouchEvent, reports taps through
 * tapCallback, and decides on release whether to take the gesture from them. ACTION_DOWN stores
 * the start point and clears intercepting. Each ACTION_MOVE judges only the step since the
 * previous event and stores its verdict without intercepting. ACTION_UP judges the whole drag from
 * the start point and falls back on that verdict for short vertical drags. Horizontal distance is
 * halved before every comparison, so a sideways drag needs twice the pixels to count the same.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * These hold the previous event's position and are updated on every move.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    /**
     * These keep the gesture's start until release.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var touchSlop: Int = 0
    /**
     * This starts at a quarter of the screen height and is replaced by a quarter of the view
     * height after each layout.
     */
    private var verticalThreshold: Int = 0
    /**
     * This holds the verdict of the latest move and is read only on release.
     */
    private var intercepting = false

    /**
     * It is called when a release stays within the slop on both axes.
     */
    var tapCallback: CSJVideoTapCallBack? = null

    interface CSJVideoTapCallBack {
        fun tap()
    }

    init {
        verticalThreshold = ScreenUtils.getScreenHeight() / 4
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                intercepting = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.getX()
                lastY = ev.getY()
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                // horizontal movement is weighted at half of the vertical one
                val weightedX = abs(dx) * 0.5f
                val weightedY = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weightedX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weightedY
                // With touchSlop 8: dx 40 and dy 20 give 20 and 20, under three times the
                // horizontal, so intercepting. dx 4 and dy 30 give 2 and 30, over five times, so
                // they stay with the children. dx 30 and dy 60 give 15 and 60, between the ratios,
                // and 15 exceeds 12, so intercepting.
                lastX = ev.x
                lastY = ev.y
                // decide whether the gesture should be kept by this view
                if (weightedX <= touchSlop && weightedY <= touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else if (weightedY > 5 * weightedX) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                } else if (weightedY < 3 * weightedX) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else if (weightedY < weightedX) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else if (weightedX < touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                } else if (weightedX > touchSlop * 1.5) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = true
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    intercepting = false
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Release measures from the down point, not from the last move.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val weightedX = abs(dx) * 0.5f
                val weightedY = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weightedX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weightedY
                // a release within the touch slop counts as a tap
                if (weightedX <= touchSlop && weightedY <= touchSlop) {
                    // Returning true takes the event, so the child receives ACTION_CANCEL instead
                    // of this release.
                    tapCallback?.tap()
                    return true
                }
                // With verticalThreshold 500, dx 10 and dy 600 give 5 and 600 and go to the
                // children, while dy 200 returns the last move's verdict.
                if (weightedY > weightedX) {
                    // long vertical swipes are left to the children
                    if (weightedY > verticalThreshold) {
                        return false
                    }
                    // This is false when no move arrived after the down.
                    return intercepting
                }
                return true
            }

            else -> {}
        }
        // Down and move events are never intercepted.
        return false
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This threshold follows the view's own height from here on.
        verticalThreshold = getHeight() / 4
    }

}
