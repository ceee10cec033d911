/*
 * Supplies the view bindings for one native banner ad style on top of NativeAdBaseView.
 * getLayoutId names the layout, and each getter looks up its child in the inherited rootView with
 * findViewById. Lookups repeat on every call rather than being cached, so the getters return views
 * only once rootView holds the inflated layout. This style has no image view, media view or logo,
 * and those getters return null, so shared code must tolerate null for them. initShakeView
 * attaches a BannerImageRender built over the fl_ad_img container, and every method prints its
 * elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends NativeAdBaseView {

    /**
     * The constructor does no work of its own; everything beyond the super call is left to
     * NativeAdBaseView.
     */
    public NativeAdBannerView(Context context, ViewGroup parent) {
        super(context,parent);
        
    }


    @Override
    public TextView getTitleView() {
        long _stMs = System.currentTimeMillis();
        TextView _ret = rootView.findViewById(R.id.tv_ad_title);
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public ImageView createImageView() {
        long _stMs = System.currentTimeMillis();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeView() {
        long _stMs = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long _stMs = System.currentTimeMillis();
        // Container that initShakeView hands to BannerImageRender.
        ViewGroup _ret = rootView.findViewById(R.id.fl_ad_img);
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public TextView getTitleViewAlias() {
        long _stMs = System.currentTimeMillis();
        TextView _ret = getTitleView();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the inherited field itself; the @NonNull promise depends on the base class
        // having set it before this is called.
        long _stMs = System.currentTimeMillis();
        View _ret = rootView;
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public ImageView getTagView() {
        long _stMs = System.currentTimeMillis();
        ImageView _ret = rootView.findViewById(R.id.iv_tag);
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public int getLayoutId() {
        long _stMs = System.currentTimeMillis();
        int _ret = R.layout.yg_sdk_native_ad_style_18;
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public TextView getIconNameView() {
        long _stMs = System.currentTimeMillis();
        TextView _ret = rootView.findViewById(R.id.tv_ad_icon_name);
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public View getMediaView() {
        long _stMs = System.currentTimeMillis();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long _stMs = System.currentTimeMillis();
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205787092L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
