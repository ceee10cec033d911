/*
 * Reads the value of a field declared on a given class by reflection, returning null on any
 * failure.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {
    /**
     * Returns null when clazz is null or when lookup or access throws, as for a missing field or
     * an object of the wrong type. A null result therefore cannot be told apart from a field
     * holding null. object may be null for a static field, and only fields declared on clazz
     * itself are found, not inherited ones.
     */
    public static Object getPrivateField(Object object, Class<?> clazz, String fieldName) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object value;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(object);
        } catch (Throwable ignore) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
