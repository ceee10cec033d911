/*
 * Turns a splash ad's view into a small docked window after the splash ends, animating it into a
 * corner of a parent container. A single shared instance is obtained through getInstance.
 * bindSplashAd must run first: it stores the ad, the view to shrink and the main page size, and
 * computes the target window size. showClickEye or attachClickEye then moves the view into the
 * parent and scales and slides it toward the corner. When the animation ends, the listener
 * re-hosts the view inside a returned FrameLayout wrapper. release drops the ad and view
 * references; the computed sizes and margins stay for the next bind.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 类描述：闪屏广告点睛管理类
 * 功能：管理闪屏广告点击后的动画效果，将闪屏内容缩小并移动到主视图的右侧或左侧
 */
public class ClickEyeManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 已显示
     */
    private boolean shown;

    /**
     * 闪屏广告
     */
    private SoftReference<CSJSplashAd> splashAdRef;

    /**
     * 点睛动画控件
     */
    private View clickEyeView;

    /**
     * 点睛控件在屏幕上的位置
     */
    private int[] anchorLocation = new int[2];

    /**
     * Main page width and height recorded at bind time. attachClickEye uses them only when the
     * parent container reports a size of 0, for example before it has been laid out.
     */
    private int anchorWidth;
    private int anchorHeight;

    /**
     * 点睛控件宽高
     */
    private int clickEyeWidth;
    /**
     * Target window size in pixels, set by computeSize on each bind. It is used both as the
     * animation's end size and as the wrapper's layout size.
     */
    private int clickEyeHeight;

    /**
     * 距左右边缘的间距
     */
    private int edgeMargin;
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWN = 1;
    /**
     * 距容器底部的间距
     */
    private int topMargin;

    /**
     * 吸附方向：0 为左侧，其他为右侧
     */
    private int dockSide;

    /**
     * 动画时长
     */
    private int animationDuration;

    /**
     * Volatile so the double-checked locking in getInstance never sees a half-built instance from
     * another thread.
     */
    private static volatile ClickEyeManager instance;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both creating one. Any
     * exception from construction is rethrown unchanged.
     */
    public static ClickEyeManager getInstance() {
        long l1 = System.currentTimeMillis();
        ClickEyeManager localClickEyeManager;
        if (instance == null) {
            try {
                synchronized (ClickEyeManager.class) {
                    if (instance == null) {
                        instance = new ClickEyeManager();
                    }
                }
            } catch (RuntimeException | Error e) {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1716205786724L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        localClickEyeManager = instance;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > 1716205786724L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localClickEyeManager;
    }

    /**
     * Margins are converted from dp with the application context. For example, on a screen at 3x
     * density, 16 dp becomes 48 px and 100 dp becomes 300 px. The duration is passed to
     * ViewPropertyAnimator.setDuration, so it is in milliseconds.
     */
    private ClickEyeManager() {
        Application application = AppBootstrap.getApplication();
        this.edgeMargin = ScreenUtils2.dpToPx(application, 16.0F);
        this.topMargin = ScreenUtils2.dpToPx(application, 100.0F);
        // 默认吸附到右侧
        this.dockSide = 1;
        // 默认动画时长
        this.animationDuration = 300;
    }

    /**
     * Only stores the flag; nothing else in this class reads it except isShown.
     */
    public void setShown(boolean shown) {
        long l1 = System.currentTimeMillis();
        this.shown = shown;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算点睛位置大小
     */
    private void computeSize(Context context) {
        // The ad SDK's size, when the ad supplies one, is taken as dp and converted, with index 0
        // as width and index 1 as height. Otherwise the width is 30% of the shorter screen side
        // and the height follows a 9:16 ratio. Example with a 1080x2340 screen: the shorter side
        // is 1080, width = round(324) = 324, height = round(324 * 16 / 9f) = 576.
        long l1 = System.currentTimeMillis();
        // 获取屏幕宽高
        int displayHeight = ScreenUtils2.getDisplayHeight(context);
        int displayWidth = ScreenUtils2.getDisplayWidth(context);

        // The shorter side is used so the fallback size comes out the same in portrait and
        // landscape.
        int minSize = Math.min(displayHeight, displayWidth);
        SoftReference<CSJSplashAd> softReference = this.splashAdRef;
        if (softReference != null && softReference.get() != null &&
                softReference.get().getSplashClickEyeSizeToDp() != null) {
            this.clickEyeWidth = ScreenUtils2.dpToPx(context, softReference.get().getSplashClickEyeSizeToDp()[0]);
            this.clickEyeHeight = ScreenUtils2.dpToPx(context, softReference.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            this.clickEyeWidth = Math.round(minSize * 0.3f);
            this.clickEyeHeight = Math.round((clickEyeWidth * 16) / 9f);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定闪屏广告
     *
     * @param splashAd       开屏广告
     * @param clickEyeView   广告布局
     * @param mainPageLayout 主页Layout
     */
    public void bindSplashAd(CSJSplashAd splashAd, View clickEyeView, View mainPageLayout) {
        // The ad is held through a SoftReference, so getSplashAd can later return null if the ad
        // has been collected. The window size is recomputed with the application context on every
        // bind, replacing the values from any earlier bind.
        long l1 = System.currentTimeMillis();
        this.splashAdRef = new SoftReference<>(splashAd);
        this.clickEyeView = clickEyeView;
        clickEyeView.getLocationOnScreen(anchorLocation);

        this.anchorWidth = mainPageLayout.getWidth();
        this.anchorHeight = mainPageLayout.getHeight();

        computeSize(AppBootstrap.getApplication());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the parent is null or when no view is bound, either because bindSplashAd
     * was never called or because release cleared it. Otherwise it delegates to attachClickEye
     * with the bound view.
     */
    public ViewGroup showClickEye(ViewGroup parentView, ClickEyeCallback callback) {
        long l1 = System.currentTimeMillis();
        if (parentView == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786724L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        View clickEyeView = this.clickEyeView;
        if (clickEyeView == null) {
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > 1716205786724L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ViewGroup frameLayout = attachClickEye(clickEyeView, parentView, callback);
        long l4 = System.currentTimeMillis() - l1;
        if (l4 > 1716205786724L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * @param contentView    动画视图
     * @param parentView     主视图容器
     * @param sliderCallback 动画回调
     * @return 动画包装视图
     */
    public ViewGroup attachClickEye(View contentView, ViewGroup parentView, ClickEyeCallback sliderCallback) {
        // Scale factors are the ratio of target size to current size. Example: a 1080-wide view
        // shrinking to 324 gives scaleX 0.3. On the right side, with a 1080x2340 container, 48 px
        // margin, 300 px bottom gap and a 324x576 window: endX = 1080 - 48 - 324 = 708 and endY =
        // 2340 - 300 - 576 = 1464. The wrapper is returned at once but stays empty until the
        // animation ends.
        long l1 = System.currentTimeMillis();
        if (contentView == null || parentView == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786724L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int[] location = new int[2];
        // The view's screen position is taken before it is moved, because the end listener adds
        // this original offset when placing the wrapper.
        contentView.getLocationOnScreen(location);

        Context context = parentView.getContext();

        // 获取初始视图和父容器的尺寸
        int startW = contentView.getWidth();
        int startH = contentView.getHeight();
        int containerW = parentView.getWidth();
        int containerH = parentView.getHeight();

        // 如果父容器尺寸为0，使用主页布局尺寸
        if (containerW == 0) {
            containerW = anchorWidth;
        }
        if (containerH == 0) {
            containerH = anchorHeight;
        }

        // 使用预设的点睛尺寸
        int endW = clickEyeWidth;
        int endH = clickEyeHeight;

        // 计算缩放比例
        float scaleX = (float) endW / startW;
        float scaleY = (float) endH / startH;

        // 计算目标位置
        float endX;
        if (dockSide == 0) {  // 左侧
            endX = edgeMargin;
        } else {  // 右侧
            endX = containerW - edgeMargin - endW;
        }
        float endY = containerH - topMargin - endH;

        // 将视图移动到容器并设置初始状态
        ScreenUtils2.removeFromParent(contentView);
        // The view is detached first because Android does not allow a view to be added while it
        // still has a parent. It keeps its original size so the animation starts from the
        // full-size view.
        parentView.addView(contentView, new FrameLayout.LayoutParams(startW, startH));

        // 创建包装容器
        FrameLayout wrapper = new FrameLayout(context);

        // 设置视图的初始变换
        contentView.setPivotX(0f);
        // With the pivot at the top-left corner, scaling keeps that corner fixed. That is why endX
        // and endY describe the top-left of the final window. An OvershootInterpolator with
        // tension 0 decelerates without overshooting.
        contentView.setPivotY(0f);

        // 开始动画
        ViewPropertyAnimator animator = contentView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(endX)
                .y(endY)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(this.animationDuration);

        // This listener finishes the hand-off. The start callback receives the configured
        // duration, and only the end callback moves the view into the wrapper.
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long l2 = System.currentTimeMillis();
                if (sliderCallback != null) {
                    sliderCallback.onStart(getAnimationDuration(ClickEyeManager.this));
                }
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1716205786724L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long l2 = System.currentTimeMillis();
                // The view is detached from the parent again and its scale and position are reset.
                // The wrapper, not the view, then carries the final size and position.
                ScreenUtils2.removeFromParent(contentView);

                // 重置缩放和位置
                contentView.setScaleX(1f);
                contentView.setScaleY(1f);
                contentView.setX(0);
                contentView.setY(0);

                // 获取父容器的位置
                int[] parentLocation = new int[2];
                parentView.getLocationOnScreen(parentLocation);

                // 计算相对位置
                float relativeX = endX - parentLocation[0] + location[0];
                float relativeY = endY - parentLocation[1] + location[1];

                // 将内容视图填满包装容器
                wrapper.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                // The wrapper is sized to the computed window size, and the view fills it through
                // MATCH_PARENT, so it is shown unscaled at the smaller size.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getClickEyeWidth(ClickEyeManager.this), ClickEyeManager.getClickEyeHeight(ClickEyeManager.this));

                parentView.addView(wrapper, params);

                // 设置包装容器的位置
                wrapper.setTranslationX(relativeX);
                wrapper.setTranslationY(relativeY);

                // Runs after the wrapper is in place, so the callback can rely on the window being
                // visible.
                if (sliderCallback != null) {
                    sliderCallback.onEnd();
                }
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1716205786724L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long l2 = System.currentTimeMillis();
                // Cancelling does nothing here. The wrapper is added and onEnd is called only from
                // onAnimationEnd.
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1716205786724L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long l2 = System.currentTimeMillis();
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1716205786724L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l5 = System.currentTimeMillis() - l1;
        if (l5 > 1716205786724L) {
            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Static accessors that read an instance's fields; the end listener uses them for the wrapper
     * size and the start callback's duration.
     */
    public static int getClickEyeWidth(ClickEyeManager localClickEyeManager) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localClickEyeManager.clickEyeWidth;
    }

    public static int getClickEyeHeight(ClickEyeManager localClickEyeManager) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localClickEyeManager.clickEyeHeight;
    }

    public static int getAnimationDuration(ClickEyeManager localClickEyeManager) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localClickEyeManager.animationDuration;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only clears the ad and view references. The shown flag, sizes and margins stay, and
        // showClickEye returns null until the next bind.
        long l1 = System.currentTimeMillis();
        splashAdRef = null;
        clickEyeView = null;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if nothing was bound, if release was called, or if the soft reference has been
     * cleared.
     */
    public CSJSplashAd getSplashAd() {
        long l1 = System.currentTimeMillis();
        SoftReference<CSJSplashAd> softReference = this.splashAdRef;
        CSJSplashAd csjSplashAd =softReference != null ? softReference.get() : null;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAd;
    }

    public boolean isShown() {
        long l1 = System.currentTimeMillis();
        boolean shown = this.shown;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786724L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * 点睛回调接口
     */
    public interface ClickEyeCallback {
        /**
         * duration is the animation length in milliseconds, taken from animationDuration.
         */
        void onStart(int duration);

        /**
         * Called after the view is re-hosted inside the wrapper at its docked position.
         */
        void onEnd();
    }
}
