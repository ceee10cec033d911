/*
 * Maps a news-style ad layout onto NativeAdBaseView. Its getters find views by id inside
 * bannerContainer, and the slots the layout lacks (subtitle, icon) return null. The news_info text
 * view serves as both the info view and the primary view, so whatever the base class attaches to
 * the primary view lands on that text. initShakeView installs a BannerImageRender built over the
 * group that getBannerContainer returns, so that group should exist by the time it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdBaseView {
    public NewsAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // A null lookup casts to null, but a view of another type under news_title would throw
        // ClassCastException.
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initShakeView() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called here, so the renderer receives the inner news_single_img
        // group rather than the outer container; if that id is missing it receives null.
        this.setListener(new BannerImageRender(this.getBannerContainer()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the child group with id news_single_img, not the bannerContainer field itself.
        ViewGroup group = (ViewGroup)this.bannerContainer.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    /**
     * The layout has no subtitle view; null comes back on every call.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    @NonNull
    public View getPrimaryView() {
        long start = System.currentTimeMillis();
        // Delegates to getInfoView, so each call repeats the lookup and returns the same news_info
        // view, or null if the layout lacks it.
        TextView view = this.getInfoView();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView)this.bannerContainer.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Each id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.news_info);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Uses the same close_btn id as InteractionAdView3, so both layouts must name their close
        // control alike.
        View view = this.bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * No icon view in this layout; null comes back on every call.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
