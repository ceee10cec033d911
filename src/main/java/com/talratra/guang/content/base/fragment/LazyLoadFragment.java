/*
 * Base fragment that holds back data loading until both its view and its host activity have been
 * created, then sends load and visibility events to three abstract hooks in subclasses.
 * onViewCreated and onActivityCreated each set their own flag and check the other's, so whichever
 * runs second calls markPrepared on a LazyLoadProxyFragment. setUserVisibleHint and onResume pass
 * visibility changes to that proxy. An anonymous subclass of the proxy maps its loadData,
 * onInvisible and onLazyLoad callbacks onto onVisible, onInvisible and lazyFetchData. Most
 * lifecycle overrides also report to the Sensors Data FragmentTrackHelper.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyLoadProxyFragment;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated and read in onActivityCreated, so the proxy is marked prepared only
     * after both callbacks have run, whatever their order.
     */
    private boolean mViewCreate = false;
    /**
     * Counterpart of mViewCreate: set in onActivityCreated and read in onViewCreated.
     */
    private boolean mActivityCreate = false;

    /**
     * Built during field initialization with this fragment passed in, so it exists before any
     * lifecycle callback touches it; the overrides below are the only link from the proxy back to
     * subclass code.
     */
    private LazyLoadProxyFragment lazyLoadProxyFragment = new LazyLoadProxyFragment(this) {

        @Override
        public void loadData() {
            long startTime = System.currentTimeMillis();
            // Note that loadData leads to onVisible, not to lazyFetchData; the data request goes
            // through onLazyLoad.
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long startTime = System.currentTimeMillis();
            // The LazyLoadFragment.this qualifier is required here: an unqualified onInvisible()
            // would resolve to this proxy override and call itself endlessly.
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            long startTime = System.currentTimeMillis();
            // This is the only path in this class that reaches lazyFetchData.
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        // The flag is set after super.onActivityCreated, and before the check below, so a later
        // onViewCreated will see it.
        mActivityCreate = true;
        //如果满足Activity.onCreate已经执行完毕与View已经初始化完毕，则标记状态为“准备就绪”
        if (mViewCreate) {
            // A true mViewCreate means onViewCreated has already run, so this call is the second
            // of the pair and completes readiness.
            lazyLoadProxyFragment.markPrepared();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // Runs after super.onResume, so the fragment is already resumed when the proxy handles the
        // event.
        lazyLoadProxyFragment.restoreVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        //如果满足Activity.onCreate已经执行完毕与View已经初始化完毕，则标记状态为“准备就绪”
        if (mActivityCreate) {
            // Mirrors the check in onActivityCreated: if the activity is already created, the view
            // is the last requirement to arrive.
            lazyLoadProxyFragment.markPrepared();
        }
        // Tracking is reported after the proxy has been told about readiness.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        // The super call comes first so that getUserVisibleHint already returns the new value when
        // the proxy's onVisibilityChanged runs.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        // onPause only reports tracking here; the proxy is not told, so pausing does not by itself
        // reach onInvisible through this class.
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // As in onPause, only tracking is updated; a hide or show change is not passed to the
        // proxy here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205793025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视图可见触发
     */
    @Keep
    public abstract void onVisible();

    /**
     * 懒加载执行数据请求操作
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * 视图不可见触发
     */
    @Keep
    public abstract void onInvisible();
}
