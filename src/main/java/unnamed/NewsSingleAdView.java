/*
 * Supplies a NativeAdBaseView with a layout in which only three views are looked up by id in
 * rootView: the image container, the icon returned from createImageView and the close button.
 * Title, subtitle, click button, ad tag and logo all return null, and the title image slot is
 * rootView itself. initShakeView installs a BannerImageRender over the image container, with a
 * corner size read from a dimension resource. rootView must be set before any getter runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleAdView extends NativeAdBaseView {

    public NewsSingleAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns null because this layout has no subtitle. Title, click button, ad tag and logo
     * behave the same way, so whatever consumes these slots must accept null.
     */
    @Override
    public TextView getSubTitleView() {

        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView createImageView() {

        long l = System.currentTimeMillis();
        // Returns the icon view that already exists in the layout rather than building a new
        // ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    /**
     * getDimensionPixelSize turns the corner dimension into whole pixels before it reaches the
     * render. getBannerContainer needs rootView to be set first.
     */
    @Override
    public void initShakeView() {

        long l = System.currentTimeMillis();
        // 初始化图片渲染器
        setImageRender(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The view with this id must be a ViewGroup, because the image render draws into it.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdClickButton() {

        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Hands back the whole root layout as the title image view, so the result is non-null whenever
     * rootView is set.
     */
    @NonNull
    @Override
    public View getTitleImageView() {

        long l = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {

        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {

        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The layout that must contain the image container, icon and close button ids used here.
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public TextView getTitleView(){

        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {

        long l = System.currentTimeMillis();
        // The only interactive view this layout exposes. It is null if the layout lacks this id.
        View view =  rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo slot.
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        if (l2 -l>1716205787093L){
            System.out.println((l2-l) + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
