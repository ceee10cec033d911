/*
 * Declares a scene module that receives a SceneListener, a JuXiangWanLabel to show, and a start
 * call taking an Activity and a SceneConfig, on top of what SdkProvider provides. The nested
 * DefaultModule is a stand-by implementation. Each of its methods forwards the same ERROR_MSG
 * through LogUtil and drops its arguments. It keeps no state, so the order in which callers invoke
 * the methods makes no difference to it.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SceneListener;
import unnamed.SdkProvider;
import unnamed.StringDecoder;
import unnamed.LogUtil;

@Keep
public interface IJuXiangWanSceneModule extends SdkProvider {
    /**
     * Final and stateless, it inherits the remaining SdkProvider behaviour from
     * DefaultSdkProvider; none of its overrides stores what it is given.
     */
    @Keep
    final class DefaultModule extends SdkProvider.DefaultSdkProvider implements IJuXiangWanSceneModule {
        /**
         * Built once when the class initialises and shared by all three overrides, so every call
         * forwards the identical message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(SceneListener listener) {
            long startTime = System.currentTimeMillis();
            // This forwarding is the method's only effect: the listener is never kept, so no scene
            // callbacks can later reach it.
            LogUtil.forwardErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            // The label is discarded after the message is forwarded, so nothing is shown.
            LogUtil.forwardErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long startTime = System.currentTimeMillis();
            // The activity and config are not used, so no SDK is started and the caller gets no
            // signal beyond the forwarded message.
            LogUtil.forwardErrorMessage(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205793031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    void setListener(SceneListener listener);

    /**
     * 开启sdk
     */
    void startSdk(Activity activity, SceneConfig config);

    //展示模块
    /**
     * 设置展示模块
     */
    void setShowModule(JuXiangWanLabel label);
}
