/*
 * Builds short view animations. The createXxxAnimation factories return view-animation
 * AnimationSets for the caller to start. animateHeight, animatePopIn and shake start property or
 * view animations on the given view right away, and createSharedElementBundle returns
 * activity-transition options. There is no instance state. The only shared state is the static
 * interpolators, which are built once in the static initializer and reused by every animatePopIn
 * call.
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

public class ViewAnimations2 {

  private static BounceInterpolator   bounceInterpolator;
  private static AccelerateInterpolator aInterpol;
  private static OvershootInterpolator overshootInterpolator;
  static {
    bounceInterpolator = new BounceInterpolator();
    aInterpol = new AccelerateInterpolator();
    // Tension 4 is double the default of 2, so the pop-in overshoots its target further before it
    // settles.
    overshootInterpolator = new OvershootInterpolator(4f);
  }

  /**
   * Always throws, so the class is used only through its static methods.
   */
  public ViewAnimations2() {
    throw new UnsupportedOperationException(
        StringDecoder.decode(new byte[]{}, new byte[]{})
    );
  }

  /**
   * Fades in from alpha 0 to 1 over 100 ms while scaling from 80% to full size over 150 ms. The
   * set therefore lasts 150 ms, and the set's BounceInterpolator gives the ending its bounce.
   */
  public static AnimationSet createZoomInAnimation(Context c) {
    long startS = System.currentTimeMillis();

    AnimationSet set = new AnimationSet(c, null);
    Animation animA = new AlphaAnimation(0.0f, 1f);
    // A pivot of .5 RELATIVE_TO_SELF centres the scale on the view. For example, a 200 px wide
    // view starts 160 px wide, 20 px in from each side.
    Animation scaleA = new ScaleAnimation(.8f, 1f, .8f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

    animA.setDuration(100);
    scaleA.setDuration(150);

    set.addAnimation(animA);
    set.addAnimation(scaleA);

    set.setInterpolator(new BounceInterpolator());

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return set;
  }

  /**
   * Slides the view up from one of its own heights below its resting place to zero offset over 250
   * ms. A 300 px tall view starts 300 px lower. No interpolator is set here.
   */
  public static AnimationSet createSlideInAnimation(Context c) {
    long startS = System.currentTimeMillis();
    AnimationSet set = new AnimationSet(c, null);
    Animation translateA = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
    );

    translateA.setDuration(250);
    set.addAnimation(translateA);

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return set;
  }

  /**
   * Mirror of createZoomInAnimation: it fades to alpha 0 and shrinks to 80% around the centre,
   * with an overshoot interpolator.
   */
  public static AnimationSet createZoomOutAnimation(Context c) {
    long startS = System.currentTimeMillis();
    AnimationSet set = new AnimationSet(c, null);

    Animation animA = new AlphaAnimation(1f, 0f);
    Animation scaleA = new ScaleAnimation(1f, .8f, 1f, .8f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

    animA.setDuration(100);
    scaleA.setDuration(150);

    set.addAnimation(animA);
    set.addAnimation(scaleA);

    set.setInterpolator(new OvershootInterpolator());

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return set;
  }

  /**
   * Only the scale animation is added to the set: 50% to full size over 3 s with a bounce.
   * fillAfter keeps the final frame once it ends, and fillBefore is off.
   */
  public static AnimationSet createPulseAnimation(Context c) {
    long startS = System.currentTimeMillis();
    AnimationSet set = new AnimationSet(c, null);
    Animation animA = new AlphaAnimation(0f, 1f);
    Animation simmerA = new ScaleAnimation(.5f, 1f, .5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

    simmerA.setDuration(3000);
    simmerA.setFillAfter(true);
    simmerA.setFillBefore(false);
    simmerA.setInterpolator(new BounceInterpolator());

    set.addAnimation(simmerA);

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return set;
  }

  /**
   * The animator counts 1 to 100, and each frame turns the count into a fraction. IntEvaluator
   * then blends from the height read once at call time to newHeight. For example, going from 100
   * to 300, a count of 50 gives 0.5 and a height of 200. The final count of 100 lands exactly on
   * newHeight. The view needs layout params, and it should already be laid out, or the start
   * height read is 0.
   */
  public static void animateHeight(
      final View view, final int newHeight,
      long duration, Animator.AnimatorListener listener) {
    long startS = System.currentTimeMillis();
    final int viewHeight = view.getHeight();
    ValueAnimator animator = ValueAnimator.ofInt(1, 100);

    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            long startS = System.currentTimeMillis();
            float mult = ((Integer) valueAnimator.getAnimatedValue()) /
                         (float) 100;
            IntEvaluator ev = new IntEvaluator();
            view.getLayoutParams().height = ev
                .evaluate(mult, viewHeight, newHeight);
            // Changing the params field alone does not resize the view until a layout pass is
            // requested.
            view.requestLayout();
            long dur = System.currentTimeMillis() - startS;
            if(dur > 1716205787251L)
              System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
              );
          }
        }
    );
    // The listener is optional; null means nothing is attached.
    if(listener != null) {
      animator.addListener(((listener)));
    }
    animator.setDuration(duration).start();
    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
  }

  /**
   * Reverse of the slide in: it moves from zero offset down by one full view height over 250 ms.
   */
  public static AnimationSet createSlideOutAnimation(Context c) {
    long startS = System.currentTimeMillis();
    AnimationSet set = new AnimationSet(c, null);
    Animation translateA = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
    );
    translateA.setDuration(250);
    set.addAnimation(translateA);

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return set;
  }

  public static Bundle createSharedElementBundle(
      Activity thisActivity, View v1, String viewName) {

    long startS = System.currentTimeMillis();

    List<Pair<View, String>> pairList = new ArrayList<Pair<View, String>>();
    // A null v1 leaves the array empty, which gives a scene transition with no shared elements.
    if(v1 != null) {
      pairList.add(Pair.create(v1, viewName));
    }
    Pair<View, String>[] pairArray = pairList
        .toArray(new Pair[pairList.size()]);

    Bundle b = ActivityOptionsCompat
        .makeSceneTransitionAnimation(thisActivity, pairArray).toBundle();

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
    return b;
  }

  /**
   * Three ObjectAnimators on tv, each naming its property through StringDecoder. The lead animator
   * runs 0 to 360 over 250 ms with acceleration. The other two then run .2 to 1 together with
   * overshoot, for about 500 ms in all.
   */
  public static void animatePopIn(
      TextView tv, AnimatorListenerAdapter listener) {
    long startS = System.currentTimeMillis();
    AnimatorSet set = new AnimatorSet();

    ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(
        tv, StringDecoder.decode(new byte[]{}, new byte[]{}),
        new float[]{0f, 360f});
    leadAnimator.setDuration(250);
    leadAnimator.setInterpolator(aInterpol);

    ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(
        tv, StringDecoder.decode(new byte[]{}, new byte[]{}),
        new float[]{.2f, 1f});
    mainAnimator.setDuration(250);
    mainAnimator.setInterpolator(overshootInterpolator);

    ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(
        tv, StringDecoder.decode(new byte[]{}, new byte[]{}),
        new float[]{.2f, 1f});
    listenedAnimator.setDuration(250);
    listenedAnimator.setInterpolator(overshootInterpolator);
    // The listener is attached only to this animator, so its start and end callbacks come after
    // the lead animator finishes, not when the set starts.
    listenedAnimator.addListener(listener);
    // Both 250 ms animators start together once the lead animator ends.
    set.play(mainAnimator).with(listenedAnimator).after(leadAnimator);
    set.start();

    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
  }

  public static void shake(View v) {
    long startS = System.currentTimeMillis();
    // With the four-float constructor the offsets are absolute pixels: 0 to -5 px on X, with no
    // vertical move.
    Animation shake = new TranslateAnimation(0f, -5f, 0f, 0f);
    shake.setInterpolator(new OvershootInterpolator());
    shake.setDuration(100);
    // Three repeats in REVERSE mode give four 100 ms passes (left, back, left, back), so the view
    // ends where it started after about 400 ms.
    shake.setRepeatCount(3);
    shake.setRepeatMode(Animation.REVERSE);
    v.startAnimation(shake);
    long dur = System.currentTimeMillis() - startS;
    if(dur > 1716205787251L)
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{})
      );
  }
}
