/*
 * Calls into classes and methods looked up by name at runtime, so these entry points compile
 * without a direct reference to them. invokeRemoteString fetches an instance through a static
 * no-argument method and calls a two-string method on it, and getRemoteVersion and getRemoteString
 * build on that result. The init methods and getLogConfigs do their own lookups. Failures are
 * caught, printed, and turned into null, -1 or a silent return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionBridge {

    private static String invokeRemoteString(String slotKey, String defaultValue) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The static no-argument method yields the instance that the two-string method is then
            // invoked on.
            Object inst = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method m = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Makes the call work even when the target method is not public.
            m.setAccessible(true);
            return (String) m.invoke(inst, slotKey, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getRemoteVersion() {
        try {
            String versionStr = invokeRemoteString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null from a failed lookup maps to -1, and a non-numeric string throws
            // NumberFormatException, which is also caught and gives -1; e.g. "12" gives 12.
            return versionStr != null ? Integer.parseInt(versionStr) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void initWithActivity(Activity activity) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            // A fresh instance is built from the activity on each call and its no-argument method
            // is invoked once; nothing is kept.
            Object instance = constructor.newInstance(activity);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getRemoteString() {
        // Passes null as the default value; null also comes back when the reflective call fails.
        return invokeRemoteString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static LogConfigE[] getLogConfigs() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            m.setAccessible(true);
            // A static call, so the receiver is null; a result that is not a LogConfigE[] fails
            // the cast and is caught like any other failure.
            return (LogConfigE[]) m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void initWithApplication(Application application) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getter = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getter.setAccessible(true);
            // The getter's static result becomes the receiver on which the setter is then invoked
            // with the Application.
            Object inst = getter.invoke(null);
            Method setter = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            setter.setAccessible(true);
            setter.invoke(inst, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
