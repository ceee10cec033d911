/*
 * Second set of static status bar helpers: window translucency, full transparency, colouring by
 * API level, the 8192 icon bit, and a status bar height lookup. getCachedStatusBarHeight resolves
 * the height in three stages: a reflective field read on a class named by a decoded string, a
 * resource identifier lookup, and a 36 dp fallback. Each stage runs only while the static cache is
 * still not positive, and the result is kept for later calls. setStatusBarTransparent turns its
 * flag into arguments for setStatusBarColor, which in turn calls setDarkStatusIcon. Every method
 * times its own body and prints only when the elapsed time exceeds a fixed bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {
   private static final int fallbackHeightDp = 36;
   /**
    * Separate from StatusBarCompat's cache, so the two classes can hold different heights.
    */
   private static int cachedHeight;

   /**
    * Passing the same value as both flags and mask sets just that bit and leaves the window's
    * other flags untouched; 1024 is used below API 19 and 67108864 from 19 on.
    */
   public static void setTranslucentWindow(Window window) {
      long time = System.currentTimeMillis();
      if (Build.VERSION.SDK_INT < 19) {
         window.setFlags(1024, 1024);
      } else {
         window.setFlags(67108864, 67108864);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * Returns 0 below API 19 without reading or filling the cache.
    */
   public static int getStatusBarHeight(Resources resources) {
      long time = System.currentTimeMillis();
      int height = 0;
      if (Build.VERSION.SDK_INT >= 19) {
         height = getCachedStatusBarHeight(resources);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return height;
   }

   /**
    * Last-resort height of 36 dp, converted to pixels by DensityUtil.dpToPx.
    */
   private static int fallbackStatusBarHeight() {
      long time = System.currentTimeMillis();
      int height = DensityUtil.dpToPx(36.0F);
      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return height;
   }

   /**
    * Does nothing below API 19 or when the view has no layout params; context must be non-null
    * because its resources are read first.
    */
   public static void applyStatusBarHeight(Context context, View view) {
      long time = System.currentTimeMillis();
      if (Build.VERSION.SDK_INT >= 19) {
         ViewGroup.LayoutParams params = view.getLayoutParams();
         int height = getCachedStatusBarHeight(context.getResources());
         if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
         }
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * getIdentifier returns 0 when nothing matches, so the result is then -1, which fails the
    * caller's positive check and lets the dp fallback run.
    */
   private static int readStatusBarResourceHeight(Resources resources) {
      long time = System.currentTimeMillis();
      int identifier = resources.getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
      int height;
      if (identifier > 0) {
         height = resources.getDimensionPixelSize(identifier);
      } else {
         height = -1;
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return height;
   }

   /**
    * lightIcons true gives darkIcons false and fallback 0, and lightIcons false gives darkIcons
    * true and fallback 855638016. The colour passed is always 0, so on 23+ the bar is transparent
    * and only the icon bit differs.
    */
   public static void setStatusBarTransparent(final Activity activity, boolean lightIcons) {
      long time = System.currentTimeMillis();
      if (activity == null) {
         time = System.currentTimeMillis() - time;
         if (time > 1716205787246L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

      } else {
         boolean darkIcons;
         if (!lightIcons) {
            darkIcons = true;
         } else {
            darkIcons = false;
         }

         // translucent black behind the icons where dark icons are unsupported
         int fallbackColor;
         if (darkIcons) {
            fallbackColor = 855638016;
         } else {
            fallbackColor = 0;
         }

         setStatusBarColor(activity, darkIcons, 0, fallbackColor);
         time = System.currentTimeMillis() - time;
         if (time > 1716205787246L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

      }
   }

   /**
    * Null resources return the dp fallback without touching the cache. Example: the reflective
    * read throws and is printed, the identifier lookup gives -1, and then 36 dp is converted and
    * cached. A positive cache is never refreshed, even when later calls pass different Resources.
    */
   public static int getCachedStatusBarHeight(Resources resources) {
      long time = System.currentTimeMillis();
      if (resources == null) {
         int fallback = fallbackStatusBarHeight();
         time = System.currentTimeMillis() - time;
         if (time > 1716205787246L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return fallback;
      } else {
         if (cachedHeight <= 0) {
            // reads the dimension id through reflection
            try {
               Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
               // Needs a public no-argument constructor, and the field's value must print as a
               // plain integer for parseInt; any failure lands in the catch and leaves the cache
               // unchanged.
               Object instance = dimenClass.newInstance();
               int resourceId = Integer.parseInt(dimenClass.getField(StringDecoder.decode(new byte[] {}, new byte[] {})).get(instance).toString());
               cachedHeight = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (cachedHeight <= 0) {
            cachedHeight = readStatusBarResourceHeight(resources);
         }

         if (cachedHeight <= 0) {
            cachedHeight = fallbackStatusBarHeight();
         }

         int height = cachedHeight;
         time = System.currentTimeMillis() - time;
         if (time > 1716205787246L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return height;
      }
   }

   /**
    * Does nothing for a null activity, a null window, or below API 19; on 21+ it applies the same
    * flag sequence as setStatusBarColor, with colour 0.
    */
   public static void makeStatusBarTransparent(final Activity activity) {
      long time = System.currentTimeMillis();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) {
               window.clearFlags(67108864);
               window.getDecorView().setSystemUiVisibility(1280);
               window.addFlags(Integer.MIN_VALUE);
               window.setStatusBarColor(0);
            } else if (Build.VERSION.SDK_INT >= 19) {
               window.addFlags(67108864);
            }
         }
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * Has no null check: a null activity throws on API 23+, while below 23 nothing is touched.
    */
   public static void setDarkStatusIcon(final Activity activity) {
      long time = System.currentTimeMillis();
      if (Build.VERSION.SDK_INT >= 23) {
         View decorView = activity.getWindow().getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * Follows the same branches as StatusBarCompat.setStatusBarColor2 but relies on the NonNull
    * contract instead of checking activity. On 21–22 darkIcons is ignored, and exceptions from the
    * 19–20 tint delegate are dropped.
    */
   public static void setStatusBarColor(@NonNull Activity activity, boolean darkIcons, int color, int fallbackColor) {
      long time = System.currentTimeMillis();
      Window window = activity.getWindow();
      if (Build.VERSION.SDK_INT >= 21) {
         window.clearFlags(67108864);
         window.getDecorView().setSystemUiVisibility(1280);
         window.addFlags(Integer.MIN_VALUE);
         if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(color);
            if (darkIcons) {
               setDarkStatusIcon(activity);
            }
         } else {
            window.setStatusBarColor(fallbackColor);
         }
      } else if (Build.VERSION.SDK_INT >= 19) {
         window.addFlags(67108864);

         try {
            SystemBarTintDelegate tintHelper = new SystemBarTintDelegate(activity);
            tintHelper.setStatusBarShown(true);
            tintHelper.setStatusBarColor(fallbackColor);
         } catch (Exception ignored) {
         }
      }

      time = System.currentTimeMillis() - time;
      if (time > 1716205787246L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }
}
