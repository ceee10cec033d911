/*
 * Static helpers that set an Activity's status bar colour, transparency and icon-tone bit by API
 * level, and size or offset views by the status bar height. Every height comes through
 * getStatusBarHeight, which lazily fills the static cachedHeight shared by all callers and all
 * activities. It tries the decor view's visible frame top first and then a resource dimension, and
 * a positive value is never recomputed. Most methods return silently for a null activity. API 23
 * and up gets the colour and icon flag, 21–22 a window colour only, and 19–20 goes through
 * SystemBarTintDelegate.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class StatusBarCompat {
   /**
    * Zero or less means not yet computed; once positive it is reused for every later call.
    */
   private static int cachedHeight;

   /**
    * Replaces only the top padding with the status bar height, keeping the other three sides, so
    * repeated calls do not stack; a null view throws inside the try and is only printed.
    */
   public static void applyStatusBarPadding(Activity activity, View view) {
      if (activity == null) {
         return;
      }

      try {
         int height = getStatusBarHeight(activity);
         int paddingLeft = view.getPaddingLeft();
         int paddingRight = view.getPaddingRight();
         int paddingBottom = view.getPaddingBottom();
         view.setPadding(paddingLeft, height, paddingRight, paddingBottom);
         view.requestLayout();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * On 23+ the bar gets color and, if asked, the 8192 icon bit; on 21–22 fallbackColor is used
    * and darkIcons is ignored; on 19–20 the 67108864 flag is added and the tint delegate paints
    * fallbackColor, with its failures dropped; below 19 nothing changes.
    */
   public static void setStatusBarColor2(Activity activity, boolean darkIcons, int color, int fallbackColor) {
      if (activity == null) {
         return;
      }

      Window window = activity.getWindow();
      if (Build.VERSION.SDK_INT >= 21) {
         window.clearFlags(67108864);
         window.getDecorView().setSystemUiVisibility(1280);
         window.addFlags(Integer.MIN_VALUE);
         if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(color);
            if (darkIcons) {
               setDarkStatusBarIcons(activity);
            }
         } else {
            window.setStatusBarColor(fallbackColor);
         }
      } else if (Build.VERSION.SDK_INT >= 19) {
         window.addFlags(67108864);

         try {
            SystemBarTintDelegate tintDelegate = new SystemBarTintDelegate(activity);
            tintDelegate.setStatusBarShown(true);
            tintDelegate.setStatusBarColor(fallbackColor);
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Both the success path and a caught failure end the method, because the break only skips a
    * return that is the last statement. Unlike setStatusBarColor2, the 19–20 path calls
    * setBarColor and adds no window flag.
    */
   public static void setStatusBarColorCompat(Activity activity, int color) {
      if (activity == null) {
         return;
      }

      apply: {
         if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
               activity.getWindow().setStatusBarColor(color);
            } else {
               SystemBarTintDelegate tintDelegate;
               try {
                  tintDelegate = new SystemBarTintDelegate(activity);
                  tintDelegate.setStatusBarShown(true);
                  tintDelegate.setBarColor(color);
               } catch (Exception e) {
                  e.printStackTrace();
                  break apply;
               }
            }
         }

         return;
      }

   }

   /**
    * Undoes a top margin on the first child of view 16908290 only when the margin is at least the
    * bar height, so it never goes negative: with height 63, margin 75 becomes 12 and margin 40
    * stays. The cast assumes FrameLayout params and is not guarded.
    */
   public static void clearStatusBarMargin(Activity activity) {
      if (activity == null) {
         return;
      }

      int height = getStatusBarHeight(activity);
      View view = activity.findViewById(16908290);
      if (view instanceof ViewGroup) {
         view = ((ViewGroup)view).getChildAt(0);
         if (view != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
            if (params != null && params.topMargin >= height) {
               params.topMargin -= height;
               view.setLayoutParams(params);
            }
         }
      }

   }

   /**
    * Sets the view's height to exactly the status bar height, with no extra.
    */
   public static void addStatusBarHeight(Activity activity, View view) {
      setViewHeightWithStatusBar(activity, view, 0);
   }

   public static void setDarkStatusBarIcons(Activity activity) {
      if (activity == null) {
         return;
      }

      if (Build.VERSION.SDK_INT >= 23) {
         View decorView = activity.getWindow().getDecorView();
         // OR adds bit 8192 while keeping every other visibility flag already set.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      }

   }

   /**
    * Writes topMargin into the existing params object without calling setLayoutParams or
    * requestLayout; params that are not margin params throw ClassCastException, which is caught
    * and printed.
    */
   public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarTopMargin(Activity activity, View view) {
      if (activity == null) {
         return;
      }

      try {
         int height = getStatusBarHeight(activity);
         ViewGroup.LayoutParams params = view.getLayoutParams();
         ((ViewGroup.MarginLayoutParams)params).topMargin = height;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void clearDarkStatusBarIcons(Activity activity) {
      if (activity == null) {
         return;
      }

      if (Build.VERSION.SDK_INT >= 23) {
         View decorView = activity.getWindow().getDecorView();
         // -8193 is the bitwise complement of 8192, so the AND clears only that bit and keeps the
         // rest.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
      }

   }

   /**
    * On 21+ the colour 0 is fully transparent in ARGB. On 19–20 the delegate's bar is hidden, with
    * failures printed.
    */
   public static void setStatusBarTransparentCompat(Activity activity) {
      if (activity == null) {
         return;
      }

      apply: {
         if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
               Window window = activity.getWindow();
               window.clearFlags(67108864);
               window.getDecorView().setSystemUiVisibility(1280);
               window.addFlags(Integer.MIN_VALUE);
               window.setStatusBarColor(0);
            } else {
               try {
                  SystemBarTintDelegate tintDelegate = new SystemBarTintDelegate(activity);
                  tintDelegate.setStatusBarShown(false);
               } catch (Exception e) {
                  e.printStackTrace();
                  break apply;
               }
            }
         }

         return;
      }

   }

   /**
    * Recomputes only while the cache is not positive. The visible frame top can be 0 before the
    * window is laid out, so the resource lookup runs next. A Resources.NotFoundException from
    * getDimensionPixelSize is not caught here and reaches the caller.
    */
   public static void cacheStatusBarHeight(Activity activity) {
      if (activity == null) {
         return;
      }

      if (cachedHeight <= 0) {
         Rect frame = new Rect();
         activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
         cachedHeight = frame.top;
         if (cachedHeight <= 0) {
            Resources resources = activity.getResources();
            cachedHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
         }
      }

   }

   /**
    * Height becomes the bar height plus extraHeight, for example 63 + 48 = 111 px; a null view or
    * null layout params throws inside the try and is only printed.
    */
   public static void setViewHeightWithStatusBar(Activity activity, View view, int extraHeight) {
      if (activity == null) {
         return;
      }

      int height;
      try {
         height = getStatusBarHeight(activity);
         ViewGroup.LayoutParams params = view.getLayoutParams();
         params.height = height + extraHeight;
         view.setLayoutParams(params);
         view.requestLayout();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static boolean isDarkStatusIconEnabled(Activity activity) {
      // False for a null activity or below API 23; otherwise reads the same 8192 bit that
      // setDarkStatusBarIcons sets.
      return activity == null ? false : Build.VERSION.SDK_INT >= 23 && (activity.getWindow().getDecorView().getSystemUiVisibility() & 8192) == 8192;
   }

   /**
    * Sets rather than adds the top margin of the first child of view 16908290, so repeated calls
    * leave it equal to the bar height, which clearStatusBarMargin can then bring back to 0.
    */
   public static void applyContentTopMargin(Activity activity) {
      if (activity == null) {
         return;
      }

      int height = getStatusBarHeight(activity);
      View content = activity.findViewById(16908290);
      if (content instanceof ViewGroup) {
         View child = ((ViewGroup)content).getChildAt(0);
         if (child != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)child.getLayoutParams();
            params.topMargin = height;
            child.setLayoutParams(params);
         }
      }
   }

   /**
    * With a null activity and an empty cache, cacheStatusBarHeight returns early and this returns
    * 0.
    */
   public static int getStatusBarHeight(Activity activity) {
      if (cachedHeight <= 0) {
         cacheStatusBarHeight(activity);
      }

      return cachedHeight;
   }
}
