/*
 * Presents an interstitial-style native ad by answering each view hook of the base presenter with
 * a view looked up by id in the inherited bannerContainer. As soon as it is built, it starts two
 * endless animations: a slow spin on a light view and a pulse on the bottom button. That one
 * button serves as both the action button and the click target. setNativeDate writes the ad's
 * button text into it after the base class has applied the ad data. initView attaches a countdown
 * updater to the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdLayout extends BannerPresenter {

    /**
     * Looked up once in the constructor, which animates it, and reused by getActionButton,
     * getClickView and setNativeDate. Because the first two return this same instance, the action
     * text and the click handling share one view.
     */
    private final TextView bottomButton;

    public InteractionAdLayout(final Context context, final ViewGroup parent) {
        super(context, parent);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Spins the light view a full 360 degrees around its own centre (pivot 0.5, 0.5 relative
        // to self) every 6000 ms, repeating forever. The linear interpolator keeps the angular
        // speed constant, so no slowdown shows where one turn wraps into the next.
        View rl_fo_light = bannerContainer.findViewById(R.id.fo_light);
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(6000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rl_fo_light.startAnimation(rotate);

        // Pulses the button between 90% and 105% of its size around its centre. Each 200 ms run
        // grows from 0.9 to 1.05, and REVERSE mode plays the next run back down. One full
        // grow-and-shrink cycle therefore takes 400 ms and repeats without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, so the explicit start() call below
        // is what schedules the pulse; the light view above uses startAnimation, which does both
        // in one step.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The sub_title view is what this layout offers for the title hook.
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView createImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle(){
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1; no per-ad choice of image style is made here.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the countdown text view from getCountdownView in a CountdownTextUpdater and
        // registers it as the banner listener, whose updateCountdown then writes into that view.
        setBannerListener(new CountdownTextUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon-name view, so the hook returns null for every ad.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text view is found by id on each call rather than cached; initView reads
        // it once when building the updater.
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close_btn view is returned as the close hook.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is also no logo view, so this hook returns null as well.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the ad data first, so the button formatting below replaces
        // whatever text the base class may have set.
        super.setNativeDate(nativeAd);
        String buttonText = nativeAd.getButtonText();
        // Only a button text longer than two characters is rewritten. A null text, a missing
        // button, or a two-character label leaves the button showing whatever it already had.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {
            // Fetches the text from the ad again instead of reusing buttonText. It then runs a
            // regex replaceAll whose pattern and replacement both come from StringDecoder.
            String text = nativeAd.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline left after the replacement. For "Open\n" (length 5),
            // lastIndexOf returns 4, which equals length minus 1, so the text becomes "Open". Only
            // a single newline is removed.
            if (text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            bottomButton.setText(text);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Renders countdown values into the TextView handed to its base holder. It reads that view
     * back through getView and does nothing when the result is null.
     */
    public static class CountdownTextUpdater extends BaseViewHolder2 {
        public CountdownTextUpdater(TextView view){
            super(view);
        }

        @Override
        public void updateCountdown(int remainingSeconds) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null){
                // A positive count is passed as the single argument of a format string, so 5 fills
                // in 5. Zero or a negative count shows a fixed text instead of a number.
                if (remainingSeconds > 0){
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingSeconds));
                }else{
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205787089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
