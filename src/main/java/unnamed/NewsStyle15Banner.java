/*
 * Style-15 news banner that binds its roles to fixed ids in the yg_sdk_native_ad_style_15 layout.
 * Title text goes to the news_info view and the description role to news_title. The action button
 * doubles as the click view, and the inner news_single_img view is reported as the banner
 * container. Its listener is a BannerImageRender with the style's corner radius in pixels, and it
 * reports no icon, close or main image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15Banner extends NativeAdBaseView {
    public NewsStyle15Banner(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView createTitleView() {
        long start = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return v;
    }

    @Override
    public void initShakeView() {
        long start = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return container;
    }

    @Override
    public TextView createButtonView() {
        long start = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.tv_btn);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return v;
    }

    @NonNull
    @Override
    public View createClickView() {
        long start = System.currentTimeMillis();
        TextView buttonView = createButtonView();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return buttonView;
    }

    @Override
    public ImageView createImageView2() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return layoutId;
    }

    @Override
    public TextView createTitleView2() {
        long start = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return v;
    }

    @Override
    public View createCloseView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public ImageView createMainImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787092L) {System.out.println(elapsed + BuildConfig.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
}
