/*
 * Single-image variant built on the layout yg_sdk_native_ad_style_13. The title comes from
 * news_title, and the news_single_img group is returned both as the banner container and as the ad
 * view. Source, description, icon, image and close views are all null, so the title is the only
 * text slot and NativeAdBaseView wires no close button for this style. initShakeView attaches a
 * BannerImageRender built on that same group as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 单图
 */
public class NewsSingleImageAdView2 extends NativeAdBaseView {

    public NewsSingleImageAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Null: this layout has no source text view.
     */
    @Override
    public TextView getSourceView() {
        long a = System.currentTimeMillis();

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeView() {
        long a = System.currentTimeMillis();

        // Built on getBannerContainer, so if news_single_img is not found the render receives
        // null.
        BannerImageRender shakeViewRender = new BannerImageRender(getBannerContainer());
        setListener(shakeViewRender);

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();

        // Searches the descendants of the outer bannerContainer field; findViewById returns null
        // when news_single_img is not among them.
        ViewGroup c = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long a = System.currentTimeMillis();

        ViewGroup c = getBannerContainer();
        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();

        // The layout whose ids news_single_img and news_title the getters here look up.
        int c = R.layout.yg_sdk_native_ad_style_13;
        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();

        // Looked up in the outer bannerContainer, like the container itself.
        TextView c = bannerContainer.findViewById(R.id.news_title);
        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }


    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long a = System.currentTimeMillis();

        long z = System.currentTimeMillis() - a;
        if(z > 1716205787091L){
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
