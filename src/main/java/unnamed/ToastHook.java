/*
 * Replaces the Handler inside a Toast's inner object with a HookHandler that wraps the original.
 * The static block resolves the two declared fields once and makes them accessible. hookToast then
 * reads the inner object, wraps its handler and writes the wrapper back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {
    private static Field tnField, handlerField;


    static {
        Class<Toast> clazz = Toast.class;
        try {
            tnField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            Class<?> tnClazz = tnField.getType();
            handlerField = tnClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        try {
            // Any exception here, including a NullPointerException from an unresolved field, is
            // printed and leaves the toast unchanged.
            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            Handler h = new HookHandler(originHandler);
            handlerField.set(tn, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
