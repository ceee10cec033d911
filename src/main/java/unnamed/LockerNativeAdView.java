/*
 * Tells its NativeAdBaseView parent which views make up a native ad item in the
 * yg_sdk_native_ad_style_locker2 layout. Each getter looks up a view by id in the inherited
 * rootView, and a getter returns null when no view with that id is found. The action button is
 * also the click target. initShakeView attaches a BannerImageRender to the banner container.
 * getImageView always returns null, so the banner container is the only image area this style
 * exposes. Unlike NewsNativeAdView2, this style provides an ad tag and a close view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/*
 * 广告 item 布局的样式实现类
 */
public class LockerNativeAdView extends NativeAdBaseView {

    public LockerNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // The title slot is the view with id des, while getInfoView returns the view with id
        // title, so the ids are swapped relative to the method names.
        return rootView.findViewById(R.id.des);
    }

    @Override
    public ImageView createImageView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Despite its name, this creates nothing: it returns the icon view already present in the
        // layout.
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public void initShakeView() {
        long startTime=System.currentTimeMillis();
        // The container is looked up again at call time. This uses the one-argument
        // BannerImageRender constructor, whereas NewsNativeAdView2 passes an extra true.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionButton() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rootView.findViewById(R.id.btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Only the action button receives clicks, not the whole item. Because the return is marked
        // NonNull, the layout must contain a view with id btn.
        return getActionButton();
    }

    @Override
    public ImageView getAdTagView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This style shows an ad tag image, looked up by id ad_tag.
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public TextView getInfoView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rootView.findViewById(R.id.title);
    }

    @Override
    public View getCloseView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This style has a close button, id close_btn; NewsNativeAdView2 returns null here.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205787098L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Always null: there is no standalone image view, and images appear only through the
        // banner render set in initShakeView.
        return null;
    }
}
