/*
 * Formats sizes and numbers as text and does small numeric checks, using static methods with no
 * shared state. formatBytes divides a byte count by 1024 until the quotient falls below one unit,
 * then rounds with BigDecimal. formatDouble, formatDecimalText and formatStringValue pass a double
 * to String.format with a pattern from StringDecoder. isNumeric, findMax and roundToOneDecimal are
 * independent helpers that each method can be called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class ByteSizeUtils {

    public static String formatDouble(double value) {
        long startTime = System.currentTimeMillis();
        // The format pattern and the appended suffix both come from StringDecoder, so the result's
        // shape is set there rather than in this method.
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Each step divides the previous quotient by 1024 and returns at the first unit whose next
     * quotient would be below 1. For example, size 1536 with limit 2 gives kb 1.5 and mb about
     * 0.0015, so it returns "1.50" plus the KB-branch suffix. Sizes of 1024 GB or more all fall
     * through to the last branch, however large they are.
     */
    public static String formatBytes(double size, int limit) {
        long startTime = System.currentTimeMillis();
        double kb = size / 1024.0d;
        // Values under 1024, including zero and negatives, land here and are concatenated
        // unrounded, so 512 prints as "512.0" whatever limit is.
        if (kb < 1.0d) {
            String sb = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Double.toString feeds BigDecimal the short decimal form rather than the exact binary
            // expansion. Scale mode 4 is BigDecimal.ROUND_HALF_UP, and limit is the number of
            // decimal places. A negative limit rounds to tens or hundreds, which toPlainString
            // writes without an exponent.
            String sb2 = new BigDecimal(Double.toString(kb)).setScale(limit, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            String sb3 = new BigDecimal(Double.toString(mb)).setScale(limit, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb3;
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            String sb4 = new BigDecimal(Double.toString(gb)).setScale(limit, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb4;
        }
        // Anything from 1024 GB upward is expressed in this last unit, so 2048 GB comes out as 2
        // in this unit.
        String sb5 = new BigDecimal(Double.toString(tb)).setScale(limit, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb5;
    }

    /**
     * Digits are checked with Character.isDigit, so Unicode digits from other scripts pass, but
     * signs, spaces and decimal points fail. An empty string passes because the loop never runs.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The method returns on the first non-digit, so it scans only as far as needed.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787023L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDecimalText(double value) {
        long startTime = System.currentTimeMillis();
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatStringValue(double value) {
        long startTime = System.currentTimeMillis();
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Needs a non-null, non-empty array: values[0] throws ArrayIndexOutOfBoundsException on an
     * empty one. The first element is compared against itself once, which leaves the result
     * unchanged.
     */
    public static int findMax(int[] values) {
        long startTime = System.currentTimeMillis();
        int result = values[0];
        for (int value : values) {
            if (value > result) {
                result = value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // Going through Double.toString makes 0.15 round to 0.2. Its exact binary value is
        // slightly below 0.15 and would round down under HALF_UP (mode 4).
        double asDouble = new BigDecimal(Double.toString(value)).setScale(1, 4).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asDouble;
    }
}
