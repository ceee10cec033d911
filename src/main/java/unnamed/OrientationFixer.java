/*
 * Works only through fixOrientation, which on API 26 reads the activity's theme attributes by
 * reflection to decide whether it is translucent or floating. If it is, the orientation stored in
 * the activity's ActivityInfo is overwritten in place. Both helpers catch every exception and fall
 * back to false, so a failed lookup leaves the orientation untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * On API level 26, resets the screen orientation of translucent or floating
 * activities to unspecified.
 */
public class OrientationFixer {
  
  public static void fixOrientation(Activity activity) {
    if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
      resetScreenOrientation(activity);
    }
  }
  
  /**
   * Finds a static int[] styleable field by decoded class and field names, resolves those
   * attributes against the activity, and passes them to a static ActivityInfo method that takes a
   * TypedArray.
   */
  private static boolean isTranslucentOrFloating(Activity activity) {
    boolean result = false;
    try {
      Class<?> styleableClass =
        Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Field styleableField =
        styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      int[] styleableRes = (int[])styleableField.get(null);
      final TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);
      Method method =
        ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
      // Allows the method to be invoked even if it is not public.
      method.setAccessible(true);
      result = (Boolean)method.invoke(null, typedArray);
      method.setAccessible(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  private static boolean resetScreenOrientation(Activity activity) {
    boolean result = false;
    try {
      // Reads the activity's declared ActivityInfo field by a decoded name; if the lookup or cast
      // fails, the catch block returns false.
      Field ACTIVITY_INFO =
        Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      ACTIVITY_INFO.setAccessible(true);
      ActivityInfo info = (ActivityInfo) ACTIVITY_INFO.get(activity);
      info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
      ACTIVITY_INFO.setAccessible(false);
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
