/*
 * Loads and shows a full-screen splash ad through the KsAdSDK load manager, with the base loader's
 * tag, listener and slot state shared across every step. runLoadTask hands requestSplashAd to
 * runWhenReady, and requestSplashAd sends a request built from buildScene. A successful load
 * stores the SDK ad in splashAd, passes its media extra info to handleExtraData and fires
 * onAdLoaded. An error or a null ad instead clears the load state and reports through handleError.
 * Later, showAd builds the SDK's view into the slot's container and forwards click, show, end and
 * skip events to the same listener. The static accessors let the anonymous SDK callbacks read the
 * inherited tag and listener fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash-ad loader on top of KsBaseAdLoader that holds at most one loaded SDK ad at a time; a
 * later successful load overwrites the earlier one through setSplashAd.
 */
public class KsSplashAdProvider extends KsBaseAdLoader {
   /**
    * Stays null until onSplashScreenAdLoad receives a non-null ad. showAd checks it for null, but
    * getAdInfo and showSplashView dereference it directly, so they require a completed load.
    */
   private KsSplashScreenAd splashAd;

   public KsSplashAdProvider(
      Context context, BaseAdController adContext, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdSlotState slot, String positionId
   ) {
      // Only passes every argument to the base loader; no request is sent until runLoadTask is
      // called.
      super(context, adContext, item, listener, slot, positionId);
   }

   /**
    * Static read of splashAd, used by the load callback right after setSplashAd so that
    * handleExtraData sees the ad just stored.
    */
   public static KsSplashScreenAd getSplashAd(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      KsSplashScreenAd ad = provider.splashAd;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ad;
   }

   /**
    * This and every other get...Tag accessor return the same inherited tag field; the different
    * names only mark which callback logs with it.
    */
   public static String getErrorTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getSkipTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Clears the inherited load state through clearLoadState. It is used on the null-ad path,
    * before reportEmptyLoad sends the error report.
    */
   public static void onEmptyLoad(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      provider.clearLoadState();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * This and every other listener accessor in the class return the same inherited listener field,
    * so a null check through one accessor covers a call made through another.
    */
   public static AdListener3 getAdListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdListener3 getLoadListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Same effect as onEmptyLoad, but used on the SDK error path; it runs before notifyLoadFailed
    * so the load state is already cleared when handleError is reached.
    */
   public static void onLoadFailed(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      provider.clearLoadState();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Forwards the combined code-and-message text to the base class's handleError; reportEmptyLoad
    * does the same for the null-ad case.
    */
   public static void notifyLoadFailed(KsSplashAdProvider provider, String message) {
      long start = System.currentTimeMillis();
      provider.handleError(message);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener3 getCloseListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static void reportEmptyLoad(KsSplashAdProvider provider, String message) {
      long start = System.currentTimeMillis();
      provider.handleError(message);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener3 getShowListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getLoadTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Sends one splash request and returns at once; the outcome arrives later through exactly one
    * of the listener's load callbacks below, so no state here changes before the call returns.
    */
   private void requestSplashAd() {
      long start = System.currentTimeMillis();

      // A fresh scene is built from buildScene for each request, so any change to the base
      // configuration takes effect on the next load.
      KsAdSDK.getLoadManager().loadSplashScreenAd(this.buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
         @Override
         public void onError(int code, String message) {
            long start = System.currentTimeMillis();
            // The logged text joins the numeric SDK error code and its message between two fixed
            // decoded fragments.
            Logger.error(
               KsSplashAdProvider.getErrorTag(KsSplashAdProvider.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
                  + code
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + message
            );
            // Failure order is clear first, then report, so whatever handleError triggers starts
            // from a reset load state.
            KsSplashAdProvider.onLoadFailed(KsSplashAdProvider.this);
            // The same code and message, joined by a separator, become the error text handed to
            // handleError; for example code 40003 with message m gives "40003" + separator + "m".
            KsSplashAdProvider.notifyLoadFailed(
               KsSplashAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
            );
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onRequestResult(int count) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
            long start = System.currentTimeMillis();
            Logger.info(
               KsSplashAdProvider.getLoadTag(KsSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad
            );
            // A successful callback with a null ad takes the failure path: the load state is
            // cleared and a fixed message is reported, and onAdLoaded is not fired.
            if (ad == null) {
               KsSplashAdProvider.onEmptyLoad(KsSplashAdProvider.this);
               KsSplashAdProvider.reportEmptyLoad(
                  KsSplashAdProvider.this,
                  StringDecoder.decode(new byte[]{}, new byte[]{})
               );
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716205786411L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            } else {
               // The ad is stored before handleExtraData and onAdLoaded run, so a listener that
               // calls showAd from onAdLoaded already finds splashAd set.
               KsSplashAdProvider.setSplashAd(KsSplashAdProvider.this, ad);
               KsSplashAdProvider.this.handleExtraData(KsSplashAdProvider.getSplashAd(KsSplashAdProvider.this).getMediaExtraInfo());
               // Without a listener the ad is still stored and its extra info handled; only the
               // onAdLoaded notification is skipped.
               if (KsSplashAdProvider.getLoadCallback(KsSplashAdProvider.this) != null) {
                  KsSplashAdProvider.getLoadListener(KsSplashAdProvider.this).onAdLoaded();
               }

               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716205786411L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         }
      });
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener3 getClickListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Writes splashAd and returns the same ad, so the call can be used in an expression.
    */
   public static KsSplashScreenAd setSplashAd(KsSplashAdProvider provider, KsSplashScreenAd ad) {
      long start = System.currentTimeMillis();
      provider.splashAd = ad;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ad;
   }

   public static String getCloseTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdListener3 getDismissListener(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getShowErrorTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdListener3 getLoadCallback(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdListener3 getCloseGuard(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getClickTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdListener3 getCloseCallback(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * The SDK creates the splash view for this activity and reports its events to the listener
    * defined here; the caller must make sure splashAd is non-null first, which showAd does.
    */
   private void showSplashView(Activity activity, ViewGroup container) {
      long start = System.currentTimeMillis();
      View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
         @Override
         public void onAdClicked() {
            long start = System.currentTimeMillis();
            Logger.info(KsSplashAdProvider.getClickTag(KsSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Click events are logged and, when a listener exists, forwarded as onAdClicked.
            if (KsSplashAdProvider.getClickListener(KsSplashAdProvider.this) != null) {
               KsSplashAdProvider.getClickCallback(KsSplashAdProvider.this).onAdClicked();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onAdShowEnd() {
            long start = System.currentTimeMillis();
            // A natural end of the splash is reported to the listener as onAdClosed.
            Logger.info(KsSplashAdProvider.getCloseTag(KsSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAdProvider.getCloseGuard(KsSplashAdProvider.this) != null) {
               KsSplashAdProvider.getCloseCallback(KsSplashAdProvider.this).onAdClosed();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // A show error is only logged: the listener gets neither a close nor an error call, so a
         // caller waiting for onAdClosed hears nothing on this path.
         @Override
         public void onAdShowError(int code, String message) {
            long start = System.currentTimeMillis();
            Logger.info(
               KsSplashAdProvider.getShowErrorTag(KsSplashAdProvider.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
                  + code
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + message
            );
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onAdShowStart() {
            long start = System.currentTimeMillis();
            // The start of display is logged and forwarded as onAdShowed.
            Logger.info(KsSplashAdProvider.getShowTag(KsSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAdProvider.getShowListener(KsSplashAdProvider.this) != null) {
               KsSplashAdProvider.getAdListener(KsSplashAdProvider.this).onAdShowed();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // The three download-tips dialog events are accepted but have no effect here.
         @Override
         public void onDownloadTipsDialogCancel() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onDownloadTipsDialogDismiss() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onDownloadTipsDialogShow() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onSkippedAd() {
            long start = System.currentTimeMillis();
            // A skip is reported as onAdClosed, the same as onAdShowEnd, so the listener cannot
            // tell a skip from a normal end.
            Logger.info(KsSplashAdProvider.getSkipTag(KsSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAdProvider.getDismissListener(KsSplashAdProvider.this) != null) {
               KsSplashAdProvider.getCloseListener(KsSplashAdProvider.this).onAdClosed();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786411L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      // If the SDK returns no view, nothing is added to the container and no listener call is
      // made.
      if (view != null) {
         // The view is appended to the container's existing children; nothing is removed first.
         container.addView(view);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener3 getClickCallback(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      AdListener3 listener = provider.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getShowTag(KsSplashAdProvider provider) {
      long start = System.currentTimeMillis();
      String tag = provider.tag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   @Override
   public Object getAdInfo() throws Throwable {
      long start = System.currentTimeMillis();
      // the SDK keeps its ad template in a private field, read it reflectively
      Field templateField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Needed because the field is not public; without it, the get call below would throw
      // IllegalAccessException.
      templateField.setAccessible(true);
      AdTemplate template = (AdTemplate)templateField.get(this.splashAd);
      AdInfo info;
      // Only the first AdInfo in the template is returned; a null template or an empty list both
      // give null.
      if (template != null && template.adInfoList.size() > 0) {
         info = template.adInfoList.get(0);
      } else {
         info = null;
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return info;
   }

   @Override
   public void runLoadTask() {
      long start = System.currentTimeMillis();
      this.runWhenReady(() -> this.requestSplashAd());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isPreloadable() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public void showAd(Activity activity) {
      long start = System.currentTimeMillis();
      // Showing needs a loaded ad, a slot state and a container; if any is missing, the call does
      // nothing and the listener gets no callback.
      if (this.splashAd != null && this.slotState != null && this.slotState.getContainer() != null) {
         this.showSplashView(activity, this.slotState.getContainer());
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716205786412L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
