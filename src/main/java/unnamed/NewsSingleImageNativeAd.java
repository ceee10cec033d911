/*
 * Supplies the views for a native ad laid out as a news item with a single image, using layout
 * yg_sdk_native_ad_style_27. Each view getter searches host, the root group held by
 * NativeAdBaseView, by id on every call without caching. It returns null when host has no child
 * with that id. The news title goes to news_title, the image area is news_single_img, which
 * initShakeView wraps in a BannerImageRender, and the ad badge is ad_tag. The icon, media, plain
 * title and description getters always return null, so code using this style must accept those
 * views as missing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageNativeAd extends NativeAdBaseView {
  public NewsSingleImageNativeAd(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public TextView getNewsTitleView() {
    long _classInitStart = System.currentTimeMillis();
    // The cast assumes news_title is a TextView in this layout; any other type fails with
    // ClassCastException.
    TextView titleView = (TextView) this.host.findViewById(R.id.news_title);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    return titleView;
  }

  @Override
  public void initShakeView() {
    long _classInitStart = System.currentTimeMillis();
    // The renderer gets whatever getBannerContainer finds at this moment. If host lacks
    // news_single_img, it receives null.
    setImageRender(new BannerImageRender(getBannerContainer()));
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
  }

  @Override
  public ViewGroup getBannerContainer() {
    long _classInitStart = System.currentTimeMillis();
    // The single image of this style lives in this group, which is also the target for the image
    // render set in initShakeView.
    ViewGroup bannerContainer = (ViewGroup) this.host.findViewById(R.id.news_single_img);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    return bannerContainer;
  }

  @Override
  public TextView getDescriptionView() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    // This style has no description view.
    return null;
  }

  @Override
  @NonNull
  public View getRootView() {
    long _classInitStart = System.currentTimeMillis();
    // The root is host itself, not a child found by id, so it is non-null whenever host is set.
    ViewGroup rootView = this.host;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    return rootView;
  }

  @Override
  public ImageView getAdTagView() {
    long _classInitStart = System.currentTimeMillis();
    // The cast assumes ad_tag is an ImageView in this layout.
    ImageView adTagView = (ImageView) this.host.findViewById(R.id.ad_tag);
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    return adTagView;
  }

  @Override
  public int getLayoutId() {
    long _classInitStart = System.currentTimeMillis();
    // The layout whose ids news_title, news_single_img and ad_tag the getters in this class search
    // for.
    int layoutId = R.layout.yg_sdk_native_ad_style_27;
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    return layoutId;
  }

  @Override
  public ImageView getIconView() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    // This style shows no icon view.
    return null;
  }

  @Override
  public View getMediaView() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    // This style has no media view; its image area comes from getBannerContainer instead.
    return null;
  }

  @Override
  public TextView getTitleView() {
    long _classInitStart = System.currentTimeMillis();
    long _classInitEnd = System.currentTimeMillis();
    if (_classInitEnd - _classInitStart > 1716205787095L)
      System.out.println((_classInitEnd - _classInitStart) + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
    // Null because this style puts its title in getNewsTitleView.
    return null;
  }
}
