/*
 * Supplies the views for one native ad layout. getLayoutId names the layout, and the title, tag
 * and banner-container getters look their views up by id inside rootLayout, the layout root held
 * by NativeAdBaseView. The description, action, media and image getters and createImageView return
 * null, so callers of the base class receive null for those slots. initShakeView builds a
 * BannerImageRender on the view from getBannerContainer and hands it to setBannerRender, so
 * rootLayout must already hold the inflated layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19 extends NativeAdBaseView {

  /**
   * Passes both arguments straight to NativeAdBaseView; this class keeps no fields of its own and
   * reads every view through the inherited rootLayout.
   */
  public NativeAdStyle19(final Context context, final ViewGroup group) {
    super(context, group);
  }

  @Override
  public TextView getDescriptionView() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    // Null tells the base class that this layout has no description text view.
    return null;
  }

  @Override
  public ImageView createImageView() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @Override
  public void initShakeView() {
    long start = System.currentTimeMillis();
    // The corner radius comes from the yg_sdk_ad_style_15_corner dimension, and
    // getDimensionPixelSize converts it to whole pixels for the device density; the render wraps
    // whatever getBannerContainer returns.
    final BannerImageRender render = new BannerImageRender(
        getBannerContainer(),
        getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
    setBannerRender(render);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public ViewGroup getBannerContainer() {
    long start = System.currentTimeMillis();
    // findViewById searches the subtree of rootLayout and yields null when no view has the
    // fl_ad_img id, and that null then reaches the render built in initShakeView.
    final ViewGroup bannerContainer = rootLayout.findViewById(R.id.fl_ad_img);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return bannerContainer;
  }

  @Override
  public TextView getActionView() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @NonNull
  @Override
  public View getRootView() {
    long start = System.currentTimeMillis();
    // Hands back the base class's root field directly; the @NonNull promise holds only if
    // rootLayout was set before this getter is called.
    ViewGroup root = rootLayout;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return root;
  }

  @Override
  public ImageView getTagView() {
    long start = System.currentTimeMillis();
    ImageView tagView = rootLayout.findViewById(R.id.iv_tag);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return tagView;
  }

  @Override
  public int getLayoutId() {
    long start = System.currentTimeMillis();
    // The lookups in this class depend on this layout: fl_ad_img, iv_tag and tv_ad_title must
    // exist in yg_sdk_native_ad_style_19, or their getters return null.
    int yg_sdk_native_ad_style_19 = R.layout.yg_sdk_native_ad_style_19;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return yg_sdk_native_ad_style_19;
  }

  @Override
  public TextView getTitleView() {
    long start = System.currentTimeMillis();
    TextView tv_ad_title = rootLayout.findViewById(R.id.tv_ad_title);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return tv_ad_title;
  }

  @Override
  public View getMediaView() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    // Like the other null-returning getters, this marks a slot that this layout leaves out.
    return null;
  }

  @Override
  public ImageView getImageView() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716205787093L) {
      System.out.println(elapsed+StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    return null;
  }
}
