/*
 * Fills in an interstitial-style ad screen on top of BannerPresenter: the constructor starts
 * looping animations on views from the inherited rootView, and the overridden getters hand the
 * parent the views of one fixed layout. initView connects the countdown TextView to a
 * CountdownUpdater, which rewrites its text on each tick and hides it once the count goes below
 * zero. setNativeDate lets the parent bind the ad data first, then tidies the button label.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView2 extends BannerPresenter {

    /**
     * Looked up once in the constructor and kept, so getAdButton and getButtonView return this
     * same object; it is null when the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup root) {
        super(context, root);
        // rootView must already be set by the super constructor, since both lookups here read from
        // it.
        View view = rootView.findViewById(R.id.light_bg);
        if (view != null) {
            // Pivots at 0.5 of the view's own width and height, so the glow spins around its
            // center, a full turn every 3000 ms with linear speed and no end.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% around the button's center; with REVERSE repeat one
            // grow-and-shrink cycle lasts 2 × 200 ms = 400 ms and loops forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation, so start() is called next to begin it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        // prints the elapsed time only past a threshold that is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }
    @Override
    public TextView getAdButton() {
        long start = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fixed image style value this layout reports to the parent class.
        return 1;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long start = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        // Reads countdown_tv through getCountdownView and hands it to the updater, which keeps it
        // for later ticks.
        setBannerListener(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title view, so callers of this override get null.
        return null;
    }

    /**
     * Wraps the countdown TextView and turns each count value into formatted HTML text.
     */
    public static class CountdownUpdater extends BaseViewHolder2 {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long start = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // The count is put into the decoded format pattern with String.format, and the
                // result is parsed as HTML so any markup in the pattern styles the text.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            // The text is still set before this check, so a negative count updates the view and
            // then hides it, for example -1 first shows its text and then hides the view.
            if (countdown < 0) {
                ViewVisibility.hide(view);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787088L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view here, so null is returned.
        return null;
    }
    @Override
    public void setNativeDate(NativeAdBase<?> adBase) {
        long start = System.currentTimeMillis();
        // The parent binds the ad data first, and this method then overwrites the button text it
        // set.
        super.setNativeDate(adBase);
        String buttonText = adBase.getButtonText();
        // Labels of two characters or fewer are left as the parent set them.
        if (adButton != null && buttonText != null && buttonText.length() > 2) {
            // getButtonText is called a second time here, and the replaceAll result replaces the
            // value just checked.
            buttonText = adBase.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes one trailing newline, so "Open\n" becomes "Open"; a newline earlier in the
            // text stays.
            if (buttonText.lastIndexOf("\n") == (buttonText.length() - 1)) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            adButton.setText(buttonText);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205787088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
