/*
 * Supplies the views of a single-image news-style native ad to NativeAdBaseView. The title and
 * banner container come from layout yg_sdk_native_ad_style_23, and the whole root view serves as
 * the clickable view. Subtitle, ad tag, action button and logo are all reported as null.
 * initShakeView installs a BannerImageRender on the banner container, which it finds through
 * getBannerContainer, so changing the container id also changes where images are rendered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdBaseView {
    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }


    /**
     * Looked up on every call; initShakeView uses this to give the image renderer its target, and
     * a missing id would pass null to BannerImageRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
     * Replaces the image renderer with one bound to the banner container and the true option; it
     * must run after rootView is set, since getBannerContainer searches it.
     */
    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        setImageRender(new BannerImageRender(getBannerContainer() , true));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null: no subtitle view is offered for this style.
     */
    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: no ad tag view is offered for this style.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, matching getClickableView, which uses the whole root view instead of a button.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: no logo view is offered for this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The entire root view is handed back as the clickable view rather than a single child.
     */
    @NonNull
    @Override
    public View getClickableView() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = rootView;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Found by the same close_btn id the countdown style uses.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787094L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
