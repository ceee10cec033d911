/*
 * A LinearLayoutManager paired with a PagerSnapHelper so a RecyclerView settles on one page at a
 * time and reports page events to an OnViewPagerListener. onAttachedToWindow stores the
 * RecyclerView, attaches the snap helper and registers this object for child-attach and recycling
 * callbacks, and those callbacks and onScrollStateChanged read mRecyclerView. Each scroll step
 * records its requested delta in mDrift. When scrolling goes idle on an aligned view, that view's
 * adapter position and the sign of the last delta go to onPageSelected.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;
import unnamed.OnViewPagerListener;
import unnamed.DensityUtil;

/**
 * Description: ViewPagerLayoutManager 主要是通过设置 mPagerSnapHelper 可以让 RecyclerView 像 ViewPager 一样滑动
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    /**
     * Created in the constructor but only bound to a RecyclerView in onAttachedToWindow, then used
     * to find the settled page.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Only the sign is passed on; zero counts with the positive deltas, since onPageSelected gets
     * mDrift >= 0.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    /**
     * Delegates with reverseLayout set to false.
     */
    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * Laying out pixels beyond the visible page keeps neighbouring pages ready before they scroll
     * in; index 1 gets a whole screen height.
     */
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        //位置 0 是预取空间的大小（以滚动方向的开头为基准），
        //位置 1 是预取空间的大小（以滚动方向相反的方向为基准）。
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtil.getScreenHeight();
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Needed later to turn child views into adapter positions.
        mRecyclerView = view;
        //设置 mPagerSnapHelper 可以让 view 滚动停止在中心位置
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener keeps a single listener, so this replaces any RecyclerListener set
        // on the view before.
        view.setRecyclerListener(this);
    }


    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // Fires only while exactly one child is present, as when the first page appears in an
        // empty list; attaches beside existing pages are ignored.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }

    //当RecyclerView上的视图被回收时调用
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + holder.getAdapterPosition();
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: //空闲状态
                // For a LinearLayoutManager this is the child closest to the centre.
                View view = mPagerSnapHelper.findSnapView(this); //停止滚动时找到正中间的View
                if (view == null) return;

                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                if (snapDistance != null) {
                    // Index 1 is the vertical offset still needed to settle; zero means the view
                    // is aligned, so a page is reported only once the snap scroll has finished.
                    if (snapDistance[1] == 0) {
                        int position = mRecyclerView.getChildAdapterPosition(view);
                        // -1 (RecyclerView.NO_POSITION) means the view is no longer bound to an
                        // adapter item.
                        if (mOnViewPagerListener != null && position != -1) {
                            // The last flag is true within the last three items: with 10 items the
                            // threshold is 7, so positions 7, 8 and 9 report true.
                            mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= getItemCount() - 1 - 2);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount the superclass actually consumes.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * May be null; every call site checks before use.
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

}
