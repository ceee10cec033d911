/*
 * Reports whether some capability, reached by reflection, is switched on. It returns false below
 * Lollipop. Otherwise it loads a class by decoded name, calls a static no-arg method to get an
 * instance, then calls a second no-arg method on that instance. The result is true only if that
 * call returns Boolean true; a non-Boolean result, a null or any Throwable gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static boolean isAvailable() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (declaredMethod == null) {
                return false;
            }

            // static accessor for the instance, then a boolean query on it
            Object testInstance = declaredMethod.invoke(null);
            if (testInstance == null) {
                return false;
            }

            Method declaredMethod2 = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (declaredMethod2 == null) {
                return false;
            }

            Object result = declaredMethod2.invoke(testInstance);
            // A null or non-Boolean result fails the instanceof test and yields false.
            return result instanceof Boolean ? (Boolean) result : false;
        } catch (Throwable throwable) {
            // Stack traces are printed only in debug builds; in any build the failure becomes
            // false.
            if (DebugConfig.isDebug()) {
                throwable.printStackTrace();
            }
            return false;
        }
    }

}
