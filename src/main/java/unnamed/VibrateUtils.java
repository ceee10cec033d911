/*
 * Fetches the Vibrator service by a decoded name and starts either a patterned vibration or a
 * single timed one; a missing service is not checked.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {
    /**
     * 震动
     *
     * @param pattern 震动的时间 如{100, 1000, 100, 1000}
     * @param repeat  是否循环震动
     * @param index   表示从指定的震动位置开始循环震动
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int index) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When repeat is false, -1 plays the pattern once; otherwise index 2 of {100, 1000, 100,
        // 1000} loops the last two entries.
        vibrator.vibrate(pattern, repeat ? index : -1);
    }

    /**
     * 震动毫秒值
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
