/*
 * Base presenter for a native banner ad that links page changes to a text indicator and sets up
 * the banner's image renderer. The constructor calls initView right after the superclass
 * constructor. initView asks getIndicatorView for a text view and, if one exists, wraps it in a
 * ProgressTextBinder that becomes the page listener. onPageSelected then forwards each selected
 * page position to that listener. initShakeView builds a BannerImageRender over the banner
 * container, applies a subclass image style when it is nonzero, and registers the renderer as the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerPresenter extends BaseNativeBanner implements AdView2 {
    private PageListener bannerListener;

    public BannerPresenter(Context context, ViewGroup adParent) {
        super(context, adParent);
        // This runs during construction, so subclass overrides of getCountdownView or
        // getCountdownText run before the subclass's own field initialisers and must not rely on
        // them.
        initView();
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        BannerImageRender bannerRender = new BannerImageRender(getBannerContainer());

        // Zero means no style override, so the renderer keeps its own default; any nonzero value a
        // subclass returns is applied.
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            bannerRender.setImageStyle(imageStyle);
        }

        setListener(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The default of zero leaves the renderer's style untouched in initShakeView.
        return 0;
    }

    public void initView() {
        long startTime = System.currentTimeMillis();
        TextView indicator = getIndicatorView();
        // Both countdown getters return null here, so unless a subclass overrides one, no binder
        // is created and page changes update nothing.
        if (indicator != null) {
            setBannerListener(new ProgressTextBinder(indicator));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBannerListener(PageListener bannerListener) {
        long startTime = System.currentTimeMillis();
        this.bannerListener = bannerListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setImageVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageSelected(int pos) {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local so the null check and the call use the same listener
        // reference.
        PageListener bannerListener = this.bannerListener;
        if (bannerListener != null) {
            bannerListener.setProgress(pos);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adBase) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adBase);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The page indicator: the layout's countdown or page-count text. */
    @Override
    public TextView getIndicatorView() {
        // The countdown view wins when both are present; the countdown text is only the fallback.
        TextView countdown = getCountdownView();
        return countdown != null ? countdown : getCountdownText();
    }

    /**
     * Subclasses return their countdown view here to make it the page indicator.
     */
    public TextView getCountdownView() {
        return null;
    }

    public TextView getCountdownText() {
        return null;
    }
}
