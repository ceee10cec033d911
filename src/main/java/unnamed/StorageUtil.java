/*
 * getValue returns an empty string no matter what storeValue was given earlier.
 */
package unnamed;

import android.content.Context;

/**
 * 存储工具类，当前两个方法均为空实现
 */
public class StorageUtil {

    public static void storeValue(Context context, String value) {
    }

    public static String getValue(Context context) {
        return "";
    }
}
