/*
 * Supplies the child views of one ad layout to the BannerPresenter base class, which calls these
 * overrides. The constructor calls the base constructor first, then reads the bottom button out of
 * rootView, caches it and starts an endless pulse animation on it. Most getters look their view up
 * in rootView by id on every call instead of caching it. Clicks go only to the animated bottom
 * button, and the video slot is always null, so callers must handle a missing video view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends BannerPresenter {


    /**
     * Looked up once and cached because the pulse animation is attached to this instance, and both
     * getBottomButton and getClickView must return the same animated view.
     */
    private final TextView bottomButton;

    public BannerAdViewHolder(Context context,
                              ViewGroup containerView) {
        // Must run before the lookup below, since rootView is read right after it; if the layout
        // has no bottom_btn, findViewById returns null and setAnimation throws a
        // NullPointerException.
        super(context, containerView);
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales both axes from 90% to 105% about the view's centre (pivot 0.5 of its own size);
        // for example, a 200 px wide button pulses between 180 px and 210 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.90f,
                1.05f,
                0.90f,
                1.05f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // Playing in REVERSE with INFINITE repeats grows then shrinks the button without end; each
        // leg lasts 200 ms, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // A fresh lookup on each call; it returns null if the layout lacks this id, and the
            // same holds for the other id lookups here.
            return rootView.findViewById(R.id.sub_title);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.icon);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.advanced_view_container);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the cached field rather than searching again, so callers get the view that
            // carries the animation.
            return bottomButton;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            // The same constant for every instance of this holder.
            return 1;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates so that the click target and the bottom button can't drift apart; the
            // @NonNull promise holds only while the layout contains bottom_btn.
            return getBottomButton();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return  R.layout.yg_sdk_interction_style_8;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.title);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.native_interction_countdown_text);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getVideoView() {
        long startTime = System.currentTimeMillis();
        try {
            // This layout has no video view, so callers receive null and must check for it.
            return null;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205787089L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }
}
