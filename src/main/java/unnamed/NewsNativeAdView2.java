/*
 * Tells its NativeAdBaseView parent which views make up a news-style native ad in the
 * yg_sdk_native_ad_style_12 layout, looking each up by id in the inherited rootView. The banner
 * container is the news_single_img view, and initShakeView binds a BannerImageRender to it using
 * the two-argument constructor with true. The action button is also the click target.
 * getAdTagView, getCloseView and getImageView always return null, so this style has no ad tag, no
 * close control and no standalone image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends NativeAdBaseView {
    public NewsNativeAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // The headline is the view with id news_title.
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initShakeView() {
        long startTime=System.currentTimeMillis();
        // Unlike LockerNativeAdView, which uses the one-argument constructor, this passes true as
        // a second argument. The container is fetched again at call time.
        setImageRender(new BannerImageRender(getBannerContainer(), true));
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // The render draws into the single image slot news_single_img rather than a separate
        // banner view.
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionButton() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rootView.findViewById(R.id.tv_btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Only the action button with id tv_btn receives clicks. Because of NonNull, layout
        // style_12 must contain that id.
        return getActionButton();
    }

    @Override
    public ImageView getAdTagView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Null: this style shows no ad tag image.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public TextView getInfoView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Secondary text, such as a source line, goes into news_info.
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Null: this style has no close control, so the user cannot dismiss it from its own
        // layout.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime=System.currentTimeMillis();
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1716205787091L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Null, as in LockerNativeAdView; the banner render is the only image area.
        return null;
    }
}
