/*
 * Replaces the Handler held inside a Toast's internal object with a SafeHandler built around it.
 * Uses reflection on two fields that are looked up once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Hook Toast 内部的 Handler，替换为 SafeHandler
 */
public class HookedToast extends Toast {

    private static Field toastField;
    private static Field handlerField;

    static {
        // If a lookup fails, the fields not yet set stay null. hookToast then throws inside its
        // try block, and the exception is caught and printed.
        try {
            toastField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastField.setAccessible(true);
            handlerField = toastField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public HookedToast(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object tn = toastField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The previous Handler is passed to SafeHandler, and the new object takes its place in
            // the internal object.
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
