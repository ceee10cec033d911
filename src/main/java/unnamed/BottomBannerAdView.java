/*
 * Presents a banner ad whose only click target is a bottom call-to-action button that pulses
 * without end. The constructor lets the BannerPresenter superclass build bannerContainer, then
 * finds the button inside it and starts a looping scale animation on it. The getters hand the
 * superclass the views of this layout: some are looked up by id on each call, the button is also
 * kept in a field, and icon, description and image views are reported as absent. setNativeDate
 * lets the superclass bind the ad data first and then copies the ad's button text onto the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BottomBannerAdView extends BannerPresenter {

  /**
   * Cached at construction so the animation and setNativeDate can reach the button without a fresh
   * lookup.
   */
  private final TextView bottomButton;

  public BottomBannerAdView(Context context, ViewGroup group) {
    super(context, group);
    // bannerContainer is read right after super(context, group) returns, so the superclass
    // constructor must already have filled it; if the layout has no bottom_btn view this lookup
    // yields null and the animation setup below throws.
    bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

    // Scales both axes from 90% to 100% about the button's own centre (pivot 0.5 of its width and
    // height), so it grows in place instead of drifting toward a corner.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    // REVERSE with INFINITE repeats and a 200 ms duration means 200 ms growing, then 200 ms
    // shrinking: one full pulse every 400 ms, for as long as the view shows.
    scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
    scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    scaleAnimation.setDuration(200);
    // setAnimation only attaches the animation to the view; start() then marks it to run from the
    // next frame the button draws.
    bottomButton.setAnimation(scaleAnimation);
    scaleAnimation.start();
  }

  /**
   * Returns the cached button rather than the whole container, so only the button is offered as
   * the tap target; it is the same view getBottomButton finds.
   */
  @NonNull
  @Override
  public View getClickableView() {
    long startTime = System.currentTimeMillis();
    TextView view = bottomButton;
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  /**
   * Reports a fixed image style of 1 to the superclass, whatever ad is bound.
   */
  @Override
  public int getImageStyle() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 1;
  }

  /**
   * The superclass binds first, so the button text set here is applied after it; a null ad leaves
   * whatever text the button already had.
   */
  @Override
  public void setNativeDate(NativeAdBase<?> nativeAdBase) {
    long startTime = System.currentTimeMillis();
    super.setNativeDate(nativeAdBase);
    if (nativeAdBase != null) {
      bottomButton.setText(nativeAdBase.getButtonText());
    }
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The layout that must contain every id looked up in this class, including bottom_btn, which the
   * constructor needs.
   */
  @Override
  public int getLayoutRes() {
    long startTime = System.currentTimeMillis();
    int layoutRes = R.layout.yg_sdk_interction_style_11;
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutRes;
  }

  /**
   * Returns null, so this layout supplies no icon view, just as getDescriptionView and
   * getImageView supply none.
   */
  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getSubTitleView() {
    long startTime = System.currentTimeMillis();
    // Looked up again on each call rather than cached; returns null if the layout lacks this id.
    TextView view = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getCountdownView() {
    long startTime = System.currentTimeMillis();
    TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();
    View view = bannerContainer.findViewById(R.id.close_btn);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  /**
   * Returns a child container found by id, not the root bannerContainer field itself.
   */
  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public ImageView getAdTagView() {
    long startTime = System.currentTimeMillis();
    ImageView view = bannerContainer.findViewById(R.id.ad_tag);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  /**
   * A fresh lookup of the same id the constructor used, so it returns the same view as the
   * bottomButton field.
   */
  @Override
  public TextView getBottomButton() {
    long startTime = System.currentTimeMillis();
    TextView view = bannerContainer.findViewById(R.id.bottom_btn);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787085L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }
}
