/*
 * Inherits all construction and view handling from AdStyleSixteenView and overrides only
 * getLayoutId, so this style differs from its parent only in the layout resource it names.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * Native ad style 17 (AdViewFactory style 39): the views of style 16 in its own layout.
 */
public class NativeAdView4 extends AdStyleSixteenView {

    public NativeAdView4(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This resource id is the only value that differs from the parent; the lines around it do
        // not change what is returned.
        int layoutId = R.layout.yg_sdk_native_ad_style_17;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205787092L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
