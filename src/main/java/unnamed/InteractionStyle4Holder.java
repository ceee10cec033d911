/*
 * Supplies BannerPresenter with one interaction-ad layout and the views inside it. Each getter
 * looks its view up by id in the inherited bannerContainer at call time. It therefore returns null
 * when that id is absent, and nothing is cached between calls. setNativeDate lets the superclass
 * bind the ad first and then loads the ad's image into an extra banner image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle4Holder extends BannerPresenter {
    public InteractionStyle4Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescText() {
        long startTime = System.currentTimeMillis();
        // Each lookup casts to the expected widget type, so an id bound to a different view class
        // throws ClassCastException.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.des);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        // Looks up little_icon, not banner_2; the large picture comes from getBannerImage instead.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Finds a child with id banner_container inside bannerContainer, instead of returning the
        // inherited field itself.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        // Same btn view that getButtonView returns, cast to TextView here so its label can be set.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        // Fixed style value 1 for this layout, whatever the ad.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Resource id of this style's layout, returned to BannerPresenter through the override.
        int i = R.layout.yg_sdk_interction_style_4;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Countdown text lives in its own view, separate from the close button returned by
        // getCloseButton.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any widget type in the layout.
        View findViewById = this.bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.banner_2);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long startTime = System.currentTimeMillis();
        // The superclass binding runs first, and only then is the banner image filled.
        super.setNativeDate(nativeAdBase);
        ImageView bannerImage = getBannerImage();
        // Image binding is skipped when the layout has no banner_2 view.
        if (bannerImage != null) {
            // A new ImageViewBinder is made on each call and is not kept.
            new ImageViewBinder(bannerImage).bindAd(nativeAdBase);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the btn view without a cast, unlike getButtonText.
        View findViewById = this.bannerContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205787087L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
}
