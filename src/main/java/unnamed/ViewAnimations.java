/*
 * Static helpers for short view animations. The create methods build and return unstarted
 * AnimationSets, lasting 150 ms to 3 s, for the caller to start on a view. animateHeight,
 * playSpinAnimation and shakeView start their animations immediately, while makeTransitionBundle
 * yields activity options for a shared-element transition. The accelerate and overshoot
 * interpolators are static and shared by every playSpinAnimation call, and the class cannot be
 * instantiated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation utilities.
 * 視圖動畫工具類。
 */
public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 overshoots further past the end value than the default tension of 2 before
     * settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on construction so the class is used only through its static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates animation set for fade-in scale effects.
     * 創建淡入縮放動畫集。
     */
    public static AnimationSet createFadeInScaleSet(final Context context) {

        AnimationSet set = new AnimationSet(context, null);

        // add fadein effect 淡入效果
        AlphaAnimation fadeInAnim = new AlphaAnimation(0f, 1f);

        // add scale effect 縮放效果
        ScaleAnimation scaleAnim = new ScaleAnimation(
            0.8f, 1f, 0.8f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );

        // The fade ends at 100 ms while the scale runs to 150 ms, so the set lasts 150 ms. For its
        // last 50 ms the view is fully opaque and still growing from 0.8 to full size about its
        // centre.
        fadeInAnim.setDuration(100);
        scaleAnim.setDuration(150);

        // add anim to set 將動畫添加到集合
        set.addAnimation(fadeInAnim);
        set.addAnimation(scaleAnim);

        // add interpolator 添加插值器
        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    public static AnimationSet createSlideUpAnimation(final Context context) {

        AnimationSet set = new AnimationSet(context, null);

        // Y moves from 1 to 0 of the view's own height, so the view starts one full height below
        // its place and slides up into it over 250 ms while X stays put.
        TranslateAnimation translateAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        );

        translateAnim.setDuration(250);
        set.addAnimation(translateAnim);

        return set;
    }

    public static AnimationSet createFadeOutScaleSet(final Context context) {

        // create anim set 創建動畫集
        AnimationSet set = new AnimationSet(context, null);

        // create fade-out effect 創建淡出效果
        AlphaAnimation fadeInAnim = new AlphaAnimation(1f, 0f);

        // create scale effect 創建縮放效果
        ScaleAnimation scaleAnim = new ScaleAnimation(
            1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );

        // Same timing as the fade-in set: opacity reaches 0 at 100 ms while the view keeps
        // shrinking toward 0.8 until 150 ms.
        fadeInAnim.setDuration(100);
        scaleAnim.setDuration(150);

        // add anim to set 將動畫添加到集合
        set.addAnimation(fadeInAnim);
        set.addAnimation(scaleAnim);

        // add interpolator 添加插值器
        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    public static AnimationSet createScaleInAnimation(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation fadeInAnim = new AlphaAnimation(0f, 1f);

        ScaleAnimation scaleAnim = new ScaleAnimation(
            0.5f, 1f, 0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );

        // Only the scale is added to the set. It grows from half size to full about the centre
        // over 3 s, and setFillAfter keeps the final scale once it ends instead of snapping back.
        scaleAnim.setDuration(3000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);
        scaleAnim.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnim);

        return set;
    }

    /**
     * Animates view to a target height.
     * 動畫化視圖到目標高度。
     * @param view the View to animate
     * @param targetHeight animate to height in px
     * @param duration the duration for the animation in milliseconds
     */
    public static void animateHeight(
        final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {

        // The start height is captured once at call time, so a view that has not been laid out yet
        // animates from 0.
        final int startHeight = view.getHeight();
        // The animator runs over the integers 1 to 100, and each frame maps the current one to a
        // fraction; the first frame is already at 0.01, not 0.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator anim) {

                int animValue = ((Integer) anim.getAnimatedValue()).intValue();
                float fraction = (float) animValue / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator returns start + fraction × (target − start); for example, start
                // 200, target 400 and animated value 50 give fraction 0.5 and height 300.
                int currentHeight =
                    evaluator.evaluate(
                        fraction, Integer.valueOf(startHeight), Integer.valueOf(targetHeight)
                    );

                // The view must already have layout params, because their height is written
                // directly; requestLayout makes the new height take effect on the next layout
                // pass.
                view.getLayoutParams().height = currentHeight;
                view.requestLayout();
            }
        });

        // set listener for animation
        if (null != listener) {
            // The listener is optional; when given, it receives this animator's start, end and
            // cancel callbacks.
            anim.addListener(listener);
        }

        // set duration of animation
        anim.setDuration(duration).start();
    }

    public static AnimationSet createSlideDownAnimation(Context context) {

        AnimationSet set = new AnimationSet(context, null);

        // The reverse of createSlideUpAnimation: Y goes from 0 to one full own height, moving the
        // view down out of its place over 250 ms.
        TranslateAnimation translateAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        );

        translateAnim.setDuration(250);
        set.addAnimation(translateAnim);

        return set;
    }

    public static Bundle makeTransitionBundle(
        Activity activity, View sharedElement, String transitionName) {

        List<Pair<View, String>> transitionPairs = new ArrayList<>();

        // With a null shared element the array is empty, and the options carry a scene transition
        // without any shared view.
        if (null != sharedElement) {
            transitionPairs.add(Pair.create(sharedElement, transitionName));
        }

        ActivityOptionsCompat options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                transitionPairs.toArray(new Pair[transitionPairs.size()]));

        return options.toBundle();
    }

    /**
     * Generates a spin animation effect for given object.
     * 為給定對象生成旋轉動畫效果。
     */
    public static void playSpinAnimation(TextView obj, AnimatorListenerAdapter listener) {

        AnimatorSet set = new AnimatorSet();

        // runs first, from 0 to 360
        ObjectAnimator spinAnim = ObjectAnimator.ofFloat(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        spinAnim.setDuration(250);
        spinAnim.setInterpolator(accelerateInterpolator);

        // these two run together afterwards, from 0.2 to 1
        ObjectAnimator firstGrowAnim = ObjectAnimator.ofFloat(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        firstGrowAnim.setDuration(250);
        firstGrowAnim.setInterpolator(overshootInterpolator);

        ObjectAnimator secondGrowAnim = ObjectAnimator.ofFloat(obj, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondGrowAnim.setDuration(250);
        secondGrowAnim.setInterpolator(overshootInterpolator);
        // Only this animator gets the listener. The set plays both grow animators together once
        // the spin ends, so this end callback marks the end of the sequence, about 500 ms after
        // start (250 ms spin, then 250 ms for the pair).
        secondGrowAnim.addListener(listener);

        // add anim to set 將動畫添加到集合
        set.play(firstGrowAnim).with(secondGrowAnim).after(spinAnim);

        // play anim set 播放動畫集合
        set.start();
    }

    /**
     * Shakes the view briefly.
     * 輕輕搖動視圖。
     */
    public static void shakeView(View v) {

        // Moves the view 5 px left and back. With 3 repeats in REVERSE mode it plays four 100 ms
        // passes (left, back, left, back) and ends where it started after 400 ms. The overshoot
        // interpolator pushes each pass slightly beyond its end point.
        TranslateAnimation anim = new TranslateAnimation(0f, -5f, 0f, 0f);

        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);

        v.startAnimation(anim);
    }
}
