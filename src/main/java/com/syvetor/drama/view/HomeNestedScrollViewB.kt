/*
 * A ScrollView acts as the nested-scrolling parent for a list section, so a header above it
 * scrolls away and the tab strip stays pinned near the window top. When a child scrolls upward,
 * this view takes the drag first through its own scroll, and pins the tab strip once it cannot
 * move further. Downward leftovers that the child cannot use, because it is already at its top,
 * scroll this view back and unpin the strip. Touch interception only takes vertical drags that
 * start above the list section. Views are looked up in onFinishInflate, and onMeasure sizes the
 * list section to this view's height.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * Implements NestedScrollingParent3 so child scroll deltas pass through onNestedPreScroll and
 * onNestedScroll; only the vertical delta is used.
 */
class HomeNestedScrollViewB @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0): ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reused buffer for getLocationInWindow; index 1 holds the window y in pixels.
     */
    private val tabOutLocation: IntArray = IntArray(2)

    /**
     * Found by id in onFinishInflate; when null, tab position reads as 0 and pre-scroll handling
     * returns early.
     */
    private var dramaTotalListLl: View? = null

    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null

    /**
     * Down position in this view's coordinates, compared on the first move to judge whether the
     * gesture is vertical.
     */
    private var mDownX:Int = 0
    private var mDownY:Int = 0
    /**
     * Set on the first ACTION_MOVE so the intercept choice is made once per gesture; cleared on
     * DOWN and UP.
     */
    private var isInSameEvent:Boolean = false

    // 获取ViewConfiguration中的mTouchSlop
    private var scaledTouchSlop: Int = 0

    // tab 吸顶时距离窗口顶部的留白
    private var mTopMargin: Int = DimenResolver.resolve(R.dimen.gz_dp_88)

    // 标记 tab 是否处于顶部
    private var isTabOnTheTop: Boolean = false


    /**
     * Created lazily by getScrollingParentHelper.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var dramaTabLayoutHeight: Int = 0

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Builds the helper on first use so the accept and stop callbacks share one instance.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }


    // tab 距离窗口顶部的高度减去顶部留白, 最小为 0
    private fun getTabCanScrollY(): Int {
        val topMargin = mTopMargin
        // If the margin resolves to 264 px and the section sits at window y 300, this gives 36; at
        // or above the margin it clamps to 0.
        return max(getTabTopToWindow() - topMargin, 0)
    }

    // tab 距离窗口顶部
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl ?: return 0

        // Measures the list section, not the tab strip, so the section's top edge stands for the
        // tab position.
        dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
        return tabOutLocation[1]
    }

    // tab 是否位于顶部留白处或更高
    private fun isTabScrolledTop(): Boolean {
        dramaTotalListLl ?: return false
        // Equality counts as pinned, so a section exactly at the margin is treated as top.
        return getTabTopToWindow() <= mTopMargin
    }

    private fun viewCanScrollDown(view: View): Boolean {
        // canScrollVertically(-1) is true while content remains above, so the name follows finger
        // direction, not content direction.
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 先用 xml 拿到关键 view
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)

        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    // 内部处理滑动并返回消耗
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldY = scrollY
        // ScrollView clamps scrollBy to its range, so the real change in scrollY is the amount
        // consumed.
        scrollBy(0, dy)
        // Example: scrollY 500 with max 520 and dy 40 moves 20, adds 20 to consumed[1] and returns
        // 20.
        val myConsumed = scrollY - oldY
        consumed?.also {
            it[1] += myConsumed
        }
        return myConsumed
    }

    // 设置 tab 吸顶
    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Background is only touched when the pinned state actually changes.
        if (isTabOnTheTop == onTheTop) return
        isTabOnTheTop = onTheTop
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
        if (onTheTop) {
            dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
        } else {
            dramaTabLl?.background = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        var x: Int = ev.x.toInt()
        var y: Int = ev.y.toInt()
        var intercept = false
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isInSameEvent = false
                mDownY = y
                mDownX = x
                // Lets ScrollView record its own touch start for later dragging; its return value
                // is ignored here.
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the first move decides, so a gesture not intercepted then is never
                // intercepted later.
                if (!isInSameEvent) {
                    val dy = y - mDownY
                    val dx = x - mDownX
                    // Horizontal moves, or equal dx and dy, stay with children such as the tab
                    // layout.
                    if (abs(dy) > abs(dx)) {
                        dramaTotalListLl?.also {
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            // scrollY plus y puts the touch into content coordinates; below the
                            // section's top means the touch is in the header, e.g. scrollY 100, y
                            // 200, top 400 gives 300 and intercepts.
                            if (scrollY + y < it.top) {
                                intercept = true
                            }
                        }
                    }
                    isInSameEvent = true
                }
            }
            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }
            else -> {}
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.also {
            val layoutParams = it.layoutParams
            // Only reassigns when different, because setting layoutParams asks for another layout
            // pass.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.also {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll, for any axis and input type.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl ?: return

        // Only upward drags are taken before the child; downward ones reach the child first and
        // arrive in onNestedScroll.
        if (isScrollUp(dy)) {
            // 向上滑动
            val ylest = onNestedScrollInternal(dy, consumed)

            // Zero means this view is already at its scroll end, so the tab is pinned and the rest
            // of dy stays with the child.
            if (ylest <= 0) {
                setTabOnTheTop(true)
            }
        }

    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        if (isScrollDown(dyUnconsumed)) {
            // Leftover downward delta is used only when the child is at its top, then the tab is
            // unpinned even if nothing moved.
            if (!viewCanScrollDown(target)) {
                // 向下滑动
                onNestedScrollInternal(dyUnconsumed, consumed)

                setTabOnTheTop(false)
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }


    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Returning false tells the framework this view did not consume the fling, so the child
        // keeps it.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }
}
