/*
 * Supplies the views and layout that a banner-style presenter binds an ad into, by overriding the
 * superclass hooks and looking each view up by id inside the inherited host view. Two hooks,
 * getAdTagView and getAdImageView, always return null, and initShakeView sets nothing up.
 * setNativeDate lets the superclass bind first, then fills a second icon, title and subtitle from
 * the same ad. Every method wraps its body in an elapsed-time check that prints only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder2 extends BannerPresenter {
    /**
     * Passes both arguments to BannerPresenter unchanged; this class keeps no state of its own.
     */
    public InteractionAdHolder2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubtitleView() {
        // Start time for the elapsed-time check. Each method in this class records it first and
        // measures again after its real work.
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when host holds no view with this id, and casting null
        // succeeds, so callers then get null. A view of another type throws ClassCastException.
        TextView textView = (TextView) this.host.findViewById(R.id.sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check; the threshold is far beyond any real duration.
        if (currentTimeMillis2 > 1716205787089L) {
            // Appends a decoded string to the elapsed milliseconds and prints the result to
            // standard output.
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView createImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.host.findViewById(R.id.icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Does no view setup at all; only the timing check runs.
     */
    @Override
    public void initShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the fl_empty_ad_container group as the banner container, looked up again on every
        // call rather than cached.
        ViewGroup viewGroup = (ViewGroup) this.host.findViewById(R.id.fl_empty_ad_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getViewCountView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.host.findViewById(R.id.tv_view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getBottomContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.host.findViewById(R.id.bottom_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null, so this style offers no ad tag view.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fixed layout resource yg_sdk_interction_style_6; no view lookup happens here.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.host.findViewById(R.id.title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountDownCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.host.findViewById(R.id.sceneAdSdk_count_down_close);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.host.findViewById(R.id.iv_close);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always null, like getAdTagView.
     */
    @Override
    public ImageView getAdImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Binds the ad in two stages: the superclass binds first, then, for a non-null ad, three extra
     * views receive the icon URL, the title and the advertiser name.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs before the null check, so the superclass also receives a null ad.
        super.setNativeDate(nativeAdBase);
        if (nativeAdBase != null) {
            // Universal Image Loader loads the icon asynchronously into iv_app_icon_small, using
            // the display options from AdInitializer.getDefaultConfig(). The loader must already
            // be initialized with a configuration, or this call throws.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(nativeAdBase.getIconUrl(), (ImageView) this.host.findViewById(R.id.iv_app_icon_small), AdInitializer.getDefaultConfig());
            ((TextView) this.host.findViewById(R.id.title_2)).setText(nativeAdBase.getTitle());
            ((TextView) this.host.findViewById(R.id.sub_title_2)).setText(nativeAdBase.getAdvertiserName());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787089L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
