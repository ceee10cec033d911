/*
 * A RecyclerView that takes part in nested scrolling exactly as its base class does. Each
 * overridden dispatch, fling, interception, enable and start call forwards its arguments to super
 * and returns that result unchanged. Around the scroll, interception, enable and start calls it
 * also builds text from the arguments and the result. Data goes from the caller to super and back
 * with nothing altered, and the overrides share no state beyond what RecyclerView keeps.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

// The debug messages below are assembled but never written to any log.
class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Built for each instance when the view is constructed, not once in a companion object, and
     * public, so every view carries its own copy.
     */
    val TAG =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var minTop = 0

    init {
        // Resolved once when the view is created, through DimenResolver, from the gz_dp_84
        // dimension resource, and not updated afterwards.
        minTop = DimenResolver.resolve(R.dimen.gz_dp_84)
    }

    /**
     * Runs before the view scrolls itself, so the parent gets first claim on dx and dy; what the
     * parent takes comes back in consumed, and the result says whether it took any.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + dy + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        if (consumed != null) {
            // Read before the super call, so these are the values the caller's array held on
            // entry, before the parent has filled in what it consumed.
            val consumedLog =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + consumed[1]
        }
        val dispatchNestedPreScroll =
            super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val scrollResultLog =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedPreScroll
        return dispatchNestedPreScroll
    }

    /**
     * The overload without a type argument forwards to the matching super overload, not to the
     * six-argument override below.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + dyUnconsumed
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
        val scrollResultLog =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    /**
     * Passes the nested scroll type, touch or non-touch such as a fling, through to super so the
     * parent can tell the two apart.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ): Boolean {
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + dyUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
        val scrollResultLog =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    override fun dispatchNestedFling(
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * A true result means the parent took the whole fling, and RecyclerView then does not fling
     * its own content.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * onInterceptTouch 不断调用 如那个控件返回true，则调用该控件window触屏处理
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Super decides first, so interception behaves as in RecyclerView for every action, and
        // the branches below only read that decision.
        val onInterceptTouchEvent = super.onInterceptTouchEvent(ev)
        if (ev != null) {
            // Other actions, such as cancel or pointer changes, match no branch and return just
            // the super result.
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val downLog =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }

                MotionEvent.ACTION_UP -> {
                    val upLog =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveLog =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onInterceptTouchEvent
                }
            }
        }
        return onInterceptTouchEvent
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val result = super.isNestedScrollingEnabled()
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * True only if some ancestor accepted nested scrolling on the given axes; for example, axes 2
     * is the vertical axis flag.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startNestedScroll
        return startNestedScroll
    }
}
