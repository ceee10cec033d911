/*
 * Static helpers for number formatting, digit counting, null-tolerant equality, quiet closing,
 * empty-text checks and clamping, none of which keep any state between calls.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    /**
     * 格式化float
     */
    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 返回整数的位数
     */
    public static int digitCount(int value) {
        // Counts digits through log10 rather than by division, e.g. 345 gives 1 + 2.537, truncated
        // to 3; zero and negatives give 0, so callers cannot tell them apart.
        return value <= 0 ? 0 : (int) (1 + Math.log10(value));
    }

    /**
     * 返回整数的位数
     */
    public static int digitCountLong(long value) {
        return value <= 0 ? 0 : (int) (1 + Math.log10(value));
    }

    /**
     * 限制位数
     */
    public static String limitDigits(int value, int maxDigits) {
        // When the value has more digits than allowed, the number is dropped: the result is
        // maxDigits copies of one decoded piece plus one trailing decoded piece, e.g. 12345 with
        // maxDigits 3 gives three pieces and the tail.
        if (digitCount(value) > maxDigits) {
            StringBuilder csb = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                csb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            csb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return csb.toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 等于运算
     */
    public static boolean equalsSafe(Object a, Object b) {
        // Two nulls compare equal through the identity test; a null first argument with a non-null
        // second gives false, otherwise a's own equals decides.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * 安静关闭
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and an IOException from close is printed rather than
        // rethrown, so callers can use this in finally blocks.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判空字符串
     *
     * @param text 待判断的文本
     * @return true空，false非空
     */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 获取介于 min 和 max 之间的值
     *
     * @param value 当前值
     * @param min   最小值
     * @param max   最大值
     * @return 赋值
     */
    public static float clampFloat(float value, float min, float max) {
        // The min test runs first, so if min exceeds max the result is min; e.g. value 12 with
        // range 0..10 becomes 10.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * 获取介于 min 和 max 之间的值
     *
     * @param value 当前值
     * @param min   最小值
     * @param max   最大值
     * @return 赋值
     */
    public static int clampInt(int value, int min, int max) {
        // Same order as the float version: clampInt(-3, 0, 10) returns 0, clampInt(12, 0, 10)
        // returns 10.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

}
