/*
 * A ScrollView that coordinates nested scrolling with a list container laid out below a header and
 * a tab bar. On upward drags it scrolls itself first and passes on only what it could not use. On
 * downward drags it scrolls back only after the inner scrolling child has reached its own top.
 * onMeasure sizes the container to this view's height, so the container fills the screen once the
 * header has scrolled away. On the first move after a touch-down, it takes over vertical drags
 * that start above the container, and it swaps the tab background whenever the pinned state
 * changes.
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
import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTotalListLl: View? = null

    /**
     * Cached pinned state, so the tab background changes only on a real transition.
     */
    private var isTabOnTheTop = false

    /**
     * True once the first ACTION_MOVE after ACTION_DOWN has been judged; later moves in the same
     * gesture are not re-judged.
     */
    private var isInSameEvent = false
    private var mDownX = 0
    private var mDownY = 0

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight: Int = 0
    private val tabOutLocation = IntArray(2)
    /**
     * Pixel offset from the window top at which the container counts as pinned.
     */
    private var mTopMargin = DimenResolver.dimenToPx(R.dimen.gz_dp_88)
    /**
     * Creates the helper lazily on first use and then reuses it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (null == mScrollingParentHelper) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Accepts every nested scroll, on any axis and of either touch or fling type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    private fun getTabCanScrollY(): Int {
        return Math.max(this.getTabTopToWindow() - this.mTopMargin, 0)
    }

    /**
     * Window Y of the container's top edge, or 0 when the container is missing.
     */
    private fun getTabTopToWindow(): Int {
        var result = 0
        if (dramaTotalListLl != null) {
            this.dramaTotalListLl!!.getLocationInWindow(this.tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.tabOutLocation[1]
            result = this.tabOutLocation[1]
        }
        return result
    }

    private fun isTabScrolledTop(): Boolean {
        val dramaBottomListlistLl = this.dramaTotalListLl
        // Pinned once the container's top has reached or passed the top margin.
        return dramaBottomListlistLl != null && this.getTabTopToWindow() <= this.mTopMargin
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val params = this.dramaTotalListLl!!.getLayoutParams()
            // setLayoutParams requests a new layout, so it is called only when the height differs,
            // otherwise each measure pass would trigger another.
            if (params.height != this.getMeasuredHeight()) {
                params.height = this.getMeasuredHeight()
                dramaTotalListLl!!.setLayoutParams(params)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.getMeasuredHeight()
            }
        }

        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    override fun onStopNestedScroll(target: View, type: Int) {
        val scrollingParentHelper = getScrollingParentHelper()
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        val scrollingParentHelper = getScrollingParentHelper()
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Negative unconsumed dy is a downward drag that the child could not use; this view
        // scrolls back only when the child is already at its top.
        if (isScrollDown(dyUnconsumed)) {
            if (!viewCanScrollDown(target)) {
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) return
        // Positive dy is an upward drag, which this view consumes before the child does.
        if (isScrollUp(dy)) {
            val scrollY = onNestedScrollInternal(dy, consumed)
            // scrollY here is the amount this view just consumed, not its scroll position: with
            // dy=30 and room left it returns 30, and at the scroll limit it returns 0, which marks
            // the tab as pinned.
            if (scrollY <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Flings are never consumed here, so the child keeps the whole fling.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Adds what this view actually scrolled to consumed[1]. ScrollView clamps scrollBy to its
     * range, so near the limit the amount can be smaller than dy or zero.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        consumed?.let { it[1] += myConsumed }
        return myConsumed
    }

    private var scaledTouchSlop: Int = 0

    init {
        val configuration = ViewConfiguration.get(getContext())
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        var shouldIntercept = false

        if (ev != null) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        //获取Y轴的移动值
                        if (Math.abs(dy) > Math.abs(dx)) {
                            //如果是滑动事件才进一步判断
                            if (dramaTotalListLl != null) {
                                // Converts the touch Y into content coordinates so it can be
                                // compared with the container's top within the scrolled content,
                                // e.g. scrollY=200, y=100 gives hitY=300; with tabTop=500 the drag
                                // starts above the list and is intercepted.
                                val hitY = scrollY + y
                                val tabTop = dramaTotalListLl!!.top

                                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabTop
                                if (hitY < tabTop) {
                                    shouldIntercept = true
                                }

                            }
                        }
                        //滑动事件只处理一次
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_DOWN -> {
                    isInSameEvent = false
                    mDownY = y
                    mDownX = x
                    // Lets ScrollView record its own down-state; its return value is ignored, so
                    // the down event itself is never intercepted.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
            isIntercept = shouldIntercept
        }
        return isIntercept
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop == onTheTop) return
        isTabOnTheTop = onTheTop
        run {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }

        }
    }

    /**
     * canScrollVertically(-1) is true while the view can still move its content toward its top.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

}
