/*
 * Binds one ad layout to the BannerPresenter contract. Each getter either looks up a view by id
 * inside bannerContainer, returns a fixed value, or returns null for slots the layout lacks
 * (subtitle, info, icon). The constructor starts two endless animations, a spin on the light
 * background and a pulsing scale on the action button, and keeps that button as the primary view.
 * initView wraps the countdown TextView in a CountdownTextSetter. Each call to updateCountdown
 * then rewrites that text and hides it once the count drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerPresenter {
    /**
     * Cached in the constructor so getPrimaryView hands out the same button that carries the pulse
     * animation; it stays null if the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Runs right after super, so bannerContainer must already be set by then; a missing
        // light_bg simply skips the spin.
        View mask = this.bannerContainer.findViewById(R.id.light_bg);
        if (mask != null) {
            // Pivot type 1 is RELATIVE_TO_SELF at 0.5 on both axes, so the view turns about its
            // own centre: one full turn per 3000 ms, repeated without end (-1 is INFINITE) at
            // constant speed.
            RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(3000L);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new LinearInterpolator());
            mask.startAnimation(animation);
        }

        this.adButton = (TextView)this.bannerContainer.findViewById(R.id.ad_btn);
        if (this.adButton != null) {
            // Scales from 70% to 105% about the view's centre; repeat mode 2 is REVERSE, so each
            // 200 ms pass alternates growing and shrinking, giving a 400 ms pulse that never
            // stops.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, 1, 0.5F, 1, 0.5F);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            // setAnimation only attaches the animation to the view; start() then marks it to run
            // from the view's next drawn frame.
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Casting a null lookup gives null, but a view of another type under this id would throw
        // ClassCastException.
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.ad_des);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.bannerContainer.findViewById(R.id.banner_container);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    /**
     * This layout has no subtitle view, so callers must cope with null here.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Fixed at 1 no matter what the ad content is.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    /**
     * Returns the cached field rather than a fresh lookup, so the clickable primary view is the
     * animated button.
     */
    @Override
    @NonNull
    public View getPrimaryView() {
        long start = System.currentTimeMillis();
        TextView view = this.adButton;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView)this.bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        // The countdown view is looked up once here; if it is null the setter keeps null and
        // updateCountdown skips the text update.
        this.setBannerListener(new InteractionAdView3.CountdownTextSetter(this.getCountdownView()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No info view exists in this layout; null is returned for every call.
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.countdown_tv);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * No icon view exists in this layout; null is returned for every call.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Wraps the countdown TextView held by BaseViewHolder2 and turns each countdown value into
     * displayed text, hiding the view when the count goes negative.
     */
    public static class CountdownTextSetter extends BaseViewHolder2 {
        public CountdownTextSetter(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long start = System.currentTimeMillis();
            TextView view = this.getView();
            if (view != null) {
                // String.format inserts countdown into the decoded template, and Html.fromHtml
                // renders the result as styled text.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            // This check runs even when view is null, so hide then receives null. For example,
            // countdown -1 hides the label, while 0 still shows it.
            if (countdown < 0) {
                ViewVisibility.hide(view);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205787088L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
