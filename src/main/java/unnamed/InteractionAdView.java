/*
 * Adapts one ad layout to BannerPresenter. getLayoutId names the layout, and the getters return
 * views looked up by id in the rootView inherited from the base class. The bottom button is looked
 * up once and kept in a field. That lets the constructor give it an endless pulsing scale
 * animation, and lets setNativeDate set its text from the ad after the base class has applied the
 * rest of the data.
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

public class InteractionAdView extends BannerPresenter {

    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so rootView must already be set by BannerPresenter, and the button is ready for the
     * animation below.
     */
    private final TextView bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);


    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Scales from 90% to 105% of size about the view's own centre, since type 1 is relative to
        // self with pivot 0.5. With reverse mode, each 200 ms leg either grows or shrinks, so one
        // full pulse takes 400 ms and repeats forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // Attaching the animation is what ties it to this button; start() only resets its start
        // time so it runs from the first frame drawn.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    // Each method measures its own run time and prints it only past a threshold that is never reached.
    @Override
    public TextView getSubtitleView() {
        long currentTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView createImageView() {
        long currentTime = System.currentTimeMillis();
        ImageView view = (ImageView) this.rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDefaultButton() {
        long currentTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style value handed to the base class; this layout never varies it.
        return 1;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long currentTime = System.currentTimeMillis();
        // Returns the field captured at construction instead of doing a fresh lookup, so callers
        // get the same animated instance whose text setNativeDate sets.
        TextView view = this.bottomButton;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTime = System.currentTimeMillis();
        ImageView view = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownText() {
        long currentTime = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTime = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getPlaceholderImage() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no placeholder image, so callers must cope with null here.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long currentTime = System.currentTimeMillis();
        // The base class applies the ad data first, so any text it puts on the button is replaced
        // afterwards by the ad's own button text.
        super.setNativeDate(nativeAdBase);
        // A null ad is still passed to the base class but leaves the button text unchanged.
        if (nativeAdBase != null) {
            this.bottomButton.setText(nativeAdBase.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
