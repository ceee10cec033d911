/*
 * Presents a native ad with the layout of style 22, in which the whole ad area is the click
 * target. All view setup happens in the NativeAdBaseView superclass; this class only names the
 * layout and says which of its views exist. The icon and close button are looked up by id inside
 * bannerContainer. The description, subtitle, image, bottom button and ad tag are reported as
 * null, and the root container serves as both banner container and clickable view. initShakeView
 * has an empty body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdBaseView {

  /**
   * Adds no setup of its own; bannerContainer and everything else come from the superclass
   * constructor.
   */
  public NativeAdView(Context context, ViewGroup group) {
    super(context, group);
  }

  /**
   * The layout that must hold the iv_ad_icon and close_btn ids looked up below.
   */
  @Override
  public int getLayoutRes() {
    long startTime = System.currentTimeMillis();
    int layoutRes = R.layout.yg_sdk_native_ad_style_22;
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutRes;
  }

  /**
   * Looked up on each call and not cached; returns null if the layout lacks this id.
   */
  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
    ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  /**
   * Returns null, so this style has no description view; getSubTitleView and getImageView below
   * return null in the same way.
   */
  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getSubTitleView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns null, so this style offers no call-to-action button, unlike BottomBannerAdView, which
   * animates one.
   */
  @Override
  public TextView getBottomButton() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Empty body, so nothing is set up for a shake view in this style.
   */
  @Override
  public void initShakeView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the root bannerContainer itself rather than a child found by id.
   */
  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    ViewGroup group = bannerContainer;
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  /**
   * Returns null, so this layout shows no separate ad tag image.
   */
  @Override
  public ImageView getAdTagView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns the whole root container, so a tap anywhere on the ad counts as a click; it is the
   * same object getBannerContainer returns.
   */
  @NonNull
  @Override
  public View getClickableView() {
    long startTime = System.currentTimeMillis();
    ViewGroup group = bannerContainer;
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  /**
   * Looked up by id on each call; the close button is a child of the clickable root, so taps on it
   * land inside the clickable area.
   */
  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();
    View view = bannerContainer.findViewById(R.id.close_btn);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787094L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }
}
