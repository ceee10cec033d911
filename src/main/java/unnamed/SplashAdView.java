/*
 * Drives a splash-style native ad: views are bound from host, a 3 second countdown ring runs
 * around the close button, and when it ends the close button is clicked automatically.
 * setNativeDate must run first, since it fills the cached view fields and builds the animator; it
 * then calls super.setNativeDate and showSplashLayout. showSplashLayout posts startAnimation to
 * the banner container so the start waits until after layout, when host has measured sizes for the
 * aspect ratio check that shows or hides the background. initShakeView installs a render that also
 * puts a blurred copy of the ad image into the background. cancelAnimation detaches and drops the
 * animator so no close fires.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdBaseView {
   /**
    * Set in setNativeDate; getCloseView and getCloseButton return null before that.
    */
   private View closeButton;
   /**
    * Null before setNativeDate and after cancelAnimation, and startAnimation does nothing while it
    * is null.
    */
   private ValueAnimator animator;
   private ImageView backgroundImage;
   private CircleProgressView2 closeProgress;

   public SplashAdView(Context context, ViewGroup host) {
      super(context, host);
   }

   @Override
   public TextView getSubtitleView() {
      long start = System.currentTimeMillis();
      TextView subtitleView = (TextView)this.host.findViewById(R.id.ad_subtitle);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return subtitleView;
   }

   /**
    * Static accessors like this one let the anonymous listeners below read the private fields;
    * they return the field as it is, including null.
    */
   public static View getCloseButton(SplashAdView adView) {
      long start = System.currentTimeMillis();
      View closeButton = adView.closeButton;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return closeButton;
   }

   @Override
   public ImageView createImageView() {
      long start = System.currentTimeMillis();
      // Despite the name, no new view is created; the ad_icon view already in host is returned, or
      // null if absent.
      ImageView iconView = (ImageView)this.host.findViewById(R.id.ad_icon);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return iconView;
   }

   @Override
   public void initShakeView() {
      long start = System.currentTimeMillis();
      // Anonymous subclass: the base applyBitmap still runs first, then the same bitmap is blurred
      // for the background.
      BannerImageRender render = new BannerImageRender(this.getBannerContainer()) {
         @Override
         public void applyBitmap(Bitmap bitmap, ImageView imageView) {
            long start = System.currentTimeMillis();
            super.applyBitmap(bitmap, imageView);
            // Use a blurred copy of the ad image as the splash background
            Bitmap blurred = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
            // blurBitmap returns null on any failure, and then the background is hidden.
            // startAnimation also sets this view's visibility from the aspect ratio, so whichever
            // of the two runs last decides whether it shows.
            if(blurred != null) {
               SplashAdView.getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
               SplashAdView.getBackgroundImage(SplashAdView.this).setImageBitmap(blurred);
            } else {
               ViewVisibility.hide(SplashAdView.getBackgroundImage(SplashAdView.this));
            }

            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      render.setImageStyle(1);
      this.setListener(render);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void startAnimation() {
      long start = System.currentTimeMillis();
      if(this.host != null) {
         // The background is only shown when the host is taller than 16:9
         if((float)this.host.getMeasuredHeight() * 1.0F / (float)this.host.getMeasuredWidth() > 16.0F / 9.0F) {
            ViewVisibility.show(this.backgroundImage);
         } else {
            ViewVisibility.hide(this.backgroundImage);
         }
      }

      if(this.animator != null) {
         this.animator.start();
      }

      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public ViewGroup getBannerContainer() {
      long start = System.currentTimeMillis();
      ViewGroup container = (ViewGroup)this.host.findViewById(R.id.fl_ad_img);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return container;
   }

   @Override
   public TextView getActionButton() {
      long start = System.currentTimeMillis();
      TextView actionButton = (TextView)this.host.findViewById(R.id.default_btn);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return actionButton;
   }

   public void cancelAnimation() {
      long start = System.currentTimeMillis();
      if(this.animator != null) {
         // ValueAnimator.cancel() also calls onAnimationEnd, so the listeners are removed first;
         // otherwise cancelling would run the auto-close performClick.
         this.animator.removeAllUpdateListeners();
         this.animator.removeAllListeners();
         this.animator.cancel();
         // Nulling makes a repeat call to cancelAnimation harmless and turns later startAnimation
         // calls into no-ops until setNativeDate builds a new animator.
         this.animator = null;
      }

      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   @NonNull
   public View getInfoView() {
      long start = System.currentTimeMillis();
      // Same id that showSplashLayout makes visible.
      View infoView = this.host.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return infoView;
   }

   @Override
   public ImageView getTagView() {
      long start = System.currentTimeMillis();
      ImageView tagView = (ImageView)this.host.findViewById(R.id.ad_tag);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tagView;
   }

   @Override
   public int getLayoutId() {
      long start = System.currentTimeMillis();
      int layoutId = R.layout.yg_sdk_splash_style_layout_1;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return layoutId;
   }

   @Override
   public TextView getTitleView() {
      long start = System.currentTimeMillis();
      TextView titleView = (TextView)this.host.findViewById(R.id.sceneadsdk_default_ad_title);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return titleView;
   }

   public Bitmap blurBitmap(Context context, Bitmap source) {
      long start = System.currentTimeMillis();
      Bitmap blurred = null;
      RenderScript renderScript = null;

      try {
         // Output has the source's size in ARGB_8888. A null source throws here, which the catch
         // turns into a null return.
         blurred = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
         renderScript = RenderScript.create(context.getApplicationContext());
         Allocation input = Allocation.createFromBitmap(renderScript, source);
         Allocation output = Allocation.createFromBitmap(renderScript, blurred);
         // U8_4 is the 4-channel 8-bit element the intrinsic blurs; RenderScript accepts radius
         // values in (0, 25], and 5 lies inside that range.
         ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
         float radius = 5.0F;
         blur.setRadius(radius);
         blur.setInput(input);
         blur.forEach(output);
         // Moves the blurred pixels from the output allocation into the bitmap returned below.
         output.copyTo(blurred);
         // drawColor blends the parsed colour over the blurred pixels in place. If parseColor
         // throws on its string, the catch returns null and the background is hidden.
         Canvas canvas = new Canvas(blurred);
         int overlayColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
         canvas.drawColor(overlayColor);
      } catch (Exception e) {
         return null;
      } finally {
         if(renderScript != null) {
            renderScript.destroy();
         }

         long elapsed = System.currentTimeMillis() - start;
         if(elapsed > 1716205787100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      return blurred;
   }

   @Override
   public ImageView getLogoView() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   public void showSplashLayout() {
      long start = System.currentTimeMillis();
      ViewGroup container = this.getBannerContainer();
      // 0 is View.VISIBLE. The view is looked up here and not null-checked, so a layout without it
      // throws.
      this.host.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(0);
      // Posting puts startAnimation after the pending layout pass, so host's measured width and
      // height are real, not 0.
      container.post(new Runnable() {
         @Override
         public void run() {
            long start = System.currentTimeMillis();
            SplashAdView.this.startAnimation();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public View getCloseView() {
      long start = System.currentTimeMillis();
      // Returns the field cached in setNativeDate, so it is null until that method has run.
      View closeView = this.closeButton;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return closeView;
   }

   @Override
   public void setNativeDate(NativeAdBase<?> adData) {
      long start = System.currentTimeMillis();
      this.closeProgress = (CircleProgressView2)this.host.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
      this.closeButton = this.host.findViewById(R.id.close_btn);
      this.backgroundImage = (ImageView)this.host.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
      Context context = this.closeProgress.getContext();
      int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
      this.closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
      this.closeProgress.setProcessWidth((float)progressWidth);
      ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
      if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
         // Insets the close button by half the ring's stroke width on every side, e.g. 6 px gives
         // 3 px; the int cast truncates, so 5 px gives 2. Skipped when the params have no margins.
         int margin = (int)((float)progressWidth / 2.0F);
         ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(margin, margin, margin, margin);
         this.closeButton.setLayoutParams(layoutParams);
      }

      // Runs from 0 to 1, and each frame passes the fraction straight to the ring as its progress.
      this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {
            long start = System.currentTimeMillis();
            float progress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
            SplashAdView.getCloseProgress(SplashAdView.this).updateProcess(progress);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      this.animator.addListener(new Animator.AnimatorListener() {
         @Override
         public void onAnimationStart(Animator animation) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onAnimationCancel(Animator animation) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onAnimationEnd(Animator animation) {
            long start = System.currentTimeMillis();
            // Countdown finished: close the splash as if the user tapped close
            SplashAdView.getCloseButton(SplashAdView.this).performClick();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onAnimationRepeat(Animator animation) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716205787099L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      // 3 seconds is 3000 ms, after which onAnimationEnd clicks close.
      this.animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
      // The fields and animator are set before the super call, so any of this class's getters
      // reached through it return the cached views.
      super.setNativeDate(adData);
      this.closeProgress.setAnimator(this.animator);
      // Called last, so the posted startAnimation finds the animator already built.
      this.showSplashLayout();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Used by the update listener to push progress into the ring.
    */
   public static CircleProgressView2 getCloseProgress(SplashAdView adView) {
      long start = System.currentTimeMillis();
      CircleProgressView2 closeProgress = adView.closeProgress;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return closeProgress;
   }

   /**
    * Used by the render's applyBitmap to set or hide the blurred background.
    */
   public static ImageView getBackgroundImage(SplashAdView adView) {
      long start = System.currentTimeMillis();
      ImageView backgroundImage = adView.backgroundImage;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787100L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return backgroundImage;
   }
}
