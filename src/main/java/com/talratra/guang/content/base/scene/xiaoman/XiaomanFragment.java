/*
 * Describes a page container that supplies an androidx Fragment for a host to display, accepts an
 * ExtraFunction, handles back presses and is torn down through destroy. Through AdContainer it
 * also takes a LoadingListener. SimpleXiaomanFragment is a placeholder implementation: it hands
 * out empty Fragments and ignores every other call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdContainer;
import unnamed.ExtraFunction;
import unnamed.LoadingListener;
import unnamed.StringDecoder;

/**
 * 小满楼页面容器类
 */
public interface XiaomanFragment extends AdContainer {
    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction function);

    void destroy();

    boolean backPressed();


    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {


        /**
         * Creates a new empty Fragment on every call, so two calls give two different instances
         * and the host should keep the one it attached.
         */
        @Override
        public Fragment getNativeFragment() {
            long timeStart = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793042L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        /**
         * Always returns false, reporting the back press as not handled by this container.
         */
        @Override
        public boolean backPressed() {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793042L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void destroy() {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793042L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The function is not stored, so later calls on this object never use it.
         */
        @Override
        public void setExtraFunction(ExtraFunction function) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793042L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The listener is not kept, so a host that registers itself here gets no loading or error
         * callbacks from this class.
         */
        @Override
        public void setLoading(LoadingListener listener) {
            long timeStart = System.currentTimeMillis();
            long timeDelay = System.currentTimeMillis() - timeStart;
            if (timeDelay > 1716205793042L) {
                System.out.println(timeDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
