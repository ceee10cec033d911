/*
 * Declares how a scene module loads an entrance for a place id and a fragment for an activity plus
 * scene, place and ad ids. The nested DefaultModule answers both calls by forwarding ERROR_MSG
 * through LogUtil. It then returns a new, argument-free XiaomanEntrance or XiaomanFragment
 * subtype, so callers get a non-null object even though every argument is ignored.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.SdkProvider;
import unnamed.StringDecoder;
import unnamed.LogUtil;

@Keep
public interface IXiaomanSceneModule extends SdkProvider {
    @Keep
    final class DefaultModule extends SdkProvider.DefaultSdkProvider implements IXiaomanSceneModule {
        /**
         * Initialised once per class load and shared by both overrides.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String placeId) {
            long startTime = System.currentTimeMillis();
            LogUtil.forwardErrorMessage(ERROR_MSG);
            // A fresh instance is created on every call, so two calls never return the same
            // object, and placeId has no influence on it.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793032L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String placeId, String adId) {
            long startTime = System.currentTimeMillis();
            LogUtil.forwardErrorMessage(ERROR_MSG);
            // None of activity, sceneId, placeId or adId reaches the fragment, which is built with
            // its no-argument constructor.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793032L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }

    //入口部分
    XiaomanEntrance loadEntrance(String placeId);

    //module部分
    XiaomanFragment loadFragment(Activity activity, String sceneId, String placeId, String adId);
}
