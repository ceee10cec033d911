/*
 * Maps the views of layout yg_sdk_native_ad_style_14 to the roles NativeAdBaseView asks for:
 * banner container, info block, title and close button. The action button, tag, subtitle and logo
 * getters return null, so this style has none of those. Every getter searches host again on each
 * call and caches nothing, so it finds views only once host holds that layout. initShakeView ties
 * a BannerImageRender to the banner container found at that moment and installs it as the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleBannerAd extends NativeAdBaseView {
   public NewsSingleBannerAd(Context context, ViewGroup host) {
      super(context, host);
   }

   @Override
   public ViewGroup getBannerContainer() {
      long start = System.currentTimeMillis();
      // The cast needs news_single_img to be a ViewGroup subclass in the layout, or it throws
      // ClassCastException; findViewById returns null if the id is absent.
      ViewGroup container = (ViewGroup)this.host.findViewById(R.id.news_single_img);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return container;
   }

   @Override
   public TextView getActionButton() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // No action button in this style; callers get null rather than a view.
      return null;
   }

   @Override
   @NonNull
   public View getInfoView() {
      long start = System.currentTimeMillis();
      // @NonNull holds only while host holds a layout with news_info, since findViewById returns
      // null otherwise.
      View infoView = this.host.findViewById(R.id.news_info);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return infoView;
   }

   @Override
   public ImageView getTagView() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public int getLayoutId() {
      long start = System.currentTimeMillis();
      // This resource id is the layout whose ids every getter in this class looks up.
      int layoutId = R.layout.yg_sdk_native_ad_style_14;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return layoutId;
   }

   @Override
   public TextView getSubtitleView() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public TextView getTitleView() {
      long start = System.currentTimeMillis();
      TextView titleView = (TextView)this.host.findViewById(R.id.news_title);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return titleView;
   }

   @Override
   public void initShakeView() {
      long start = System.currentTimeMillis();
      // getBannerContainer runs here and not later, so the container must already be in host when
      // this is called; the render keeps that instance.
      this.setListener(new BannerImageRender(this.getBannerContainer()));
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public ImageView getLogoView() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public View getCloseView() {
      long start = System.currentTimeMillis();
      // Looked up in host on each call, unlike the splash style, which returns a field cached in
      // setNativeDate.
      View closeView = this.host.findViewById(R.id.close_btn);
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1716205787091L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return closeView;
   }
}
