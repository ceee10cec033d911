/*
 * Performs decimal arithmetic, rounding and display formatting on amounts given as numeric strings
 * or doubles, all as static helpers with no shared mutable state. String inputs are parsed with
 * new BigDecimal(String), so malformed text fails with NumberFormatException before any
 * arithmetic. Double inputs go through Double.toString first, so the BigDecimal sees the short
 * decimal form rather than the binary expansion. Most scaled methods reject a negative scale, then
 * round with ROUND_HALF_UP and return either toString() text or a double. A few helpers format
 * with DecimalFormat patterns or pick random integers in a range.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * BigDecimal数学运算工具类
 * 提供高精度的数值计算和格式化功能
 */
public class AmountFormatter {
    
    // 默认小数位数
    private static final int DEFAULT_SCALE = 10;
    
    /**
     * 两个字符串相减（带小数位数精度）
     * @param amount1 被减数
     * @param amount2 减数
     * @param scale 保留小数位数
     * @return 相减结果字符串
     */
    public static String subtractStrings(String amount1, String amount2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before parsing, so a bad scale fails even when both amounts
        // are valid.
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);

        BigDecimal result = bigDecimal1.subtract(bigDecimal2);
        // ROUND_HALF_UP moves a tie away from zero: "1.005" minus "0" at scale 2 gives "1.01", and
        // "-1.005" minus "0" gives "-1.01".
        result = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
        
        // toString switches to exponent form for tiny results: 0.0000001 at scale 7 has adjusted
        // exponent -7 and prints as "1E-7".
        return result.toString();
    }


    /**
     * 两个字符串相加并格式化
     * @param amount1 加数1
     * @param amount2 加数2
     * @return 格式化后的相加结果字符串
     */
    public static String addAndFormat(String amount1, String amount2){
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);

        // The exact BigDecimal sum is narrowed to double before formatting, so digits beyond
        // double precision (about 15 to 17 significant digits) can be lost.
        double doubleR = bigDecimal1.add(bigDecimal2).doubleValue();
        // A new DecimalFormat is built on each call, and its pattern decides the digits and
        // grouping of the output.
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(doubleR);
    }

    /**
     * 两个字符串相加（带小数位数精度）
     * @param amount1 加数1
     * @param amount2 加数2
     * @param scale 保留小数位数
     * @return 相加结果字符串
     */
    public static String addStrings(String amount1, String amount2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        
        // Addition is exact and only the setScale step below rounds, e.g. "0.125" plus "0" at
        // scale 2 gives "0.13".
        BigDecimal result = bigDecimal1.add(bigDecimal2);
        result = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
        
        return result.toString();
    }
    
    /**
     * 两个字符串相乘（带小数位数精度）
     * @param amount1 乘数1
     * @param amount2 乘数2
     * @param scale 保留小数位数
     * @return 相乘结果字符串
     */
    public static String multiplyStrings(String amount1, String amount2, int scale) {
        // Unlike subtractStrings and addStrings, this throws the unchecked
        // IllegalArgumentException for a negative scale, so callers need no throws clause.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        // The product is exact, with a scale equal to the sum of the input scales, and is then
        // rounded: "1.25" times "1.5" is 1.875, which at scale 2 becomes "1.88".
        result = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
        
        return result.toString();
    }
    
    /**
     * 两个字符串相除（带小数位数精度）
     * @param amount1 被除数
     * @param amount2 除数
     * @param scale 保留小数位数
     * @return 相除结果字符串
     */
    public static String divideStrings(String amount1, String amount2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        
        // Dividing with an explicit scale avoids the ArithmeticException an unscaled divide throws
        // for non-terminating results such as 1/3, so "1" / "3" at scale 4 gives "0.3333". A zero
        // divisor still throws ArithmeticException.
        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP);
        
        return result.toString();
    }
    
    /**
     * 两个字符串相除（使用默认10位小数精度）
     * @param amount1 被除数
     * @param amount2 除数
     * @return 相除结果字符串
     */
    public static String divideStringsDefault(String amount1, String amount2) {
        // Fixes the scale at DEFAULT_SCALE (10), so "2" / "3" gives "0.6666666667".
        return divideStrings(amount1, amount2, DEFAULT_SCALE);
    }
    
    /**
     * 两个字符串求余（带小数位数精度）
     * @param amount1 被除数
     * @param amount2 除数
     * @param scale 保留小数位数
     * @return 余数结果字符串
     */
    public static String remainderStrings(String amount1, String amount2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        
        // BigDecimal.remainder keeps the dividend's sign: "-7" rem "3" is -1, shown as "-1.00" at
        // scale 2. A zero divisor throws ArithmeticException.
        BigDecimal result = bigDecimal1.remainder(bigDecimal2);
        result = result.setScale(scale, BigDecimal.ROUND_HALF_UP);
        
        return result.toString();
    }
    
    /**
     * 按格式格式化数字字符串
     * @param num 要格式化的数字字符串
     * @return 格式化后的字符串，解析失败时返回原字符串
     */
    public static String formatNumberString(String num) {
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Double.parseDouble trims spaces and accepts forms like "1e3". A null num throws
            // NullPointerException, which the catch below does not handle.
            return df.format(Double.parseDouble(num));
        } catch (NumberFormatException e) {
            return num; // 如果解析失败，返回原字符串
        }
    }
    
    /**
     * 比较两个字符串数值大小
     * @param amount1 数值1
     * @param amount2 数值2
     * @return 如果amount1 > amount2返回true，否则返回false
     */
    public static boolean isGreaterThan(String amount1, String amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        // compareTo ignores scale, so "2.0" against "2" counts as equal and the method returns
        // false.
        return bigDecimal1.compareTo(bigDecimal2) > 0;
    }
    
    /**
     * 生成指定范围内的随机整数
     * @param min 最小值
     * @param max 最大值
     * @return 随机整数
     */
    public static int randomInRange(int min, int max) {
        if (max == min) return max;  // 当范围大小为0时直接返回最小值
        // Math.random() is in [0,1), so scaling by the range size plus one and truncating gives
        // min..max inclusive for non-negative bounds. For example, min 2 and max 5 give 2 +
        // floor(r×4), which is 2 to 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }
    
    /**
     * 生成从0到指定范围内的随机整数
     * @param range 范围上限
     * @return 随机整数
     */
    public static int randomInt(int range) {
        // The upper bound is inclusive, so randomInt(3) returns one of 0, 1, 2 or 3.
        return randomInRange(0, range);
    }
    
    /**
     * 对字符串数字进行四舍五入
     * @param num 要处理的数字字符串
     * @param scale 保留小数位数
     * @return 处理后的字符串
     */
    public static String roundString(String num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Parsing the string keeps the exact decimal, so "2.675" at scale 2 gives "2.68".
        return new BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    
    /**
     * 将紧凑计数格式化为显示字符串
     * 小于10000时原样输出，否则除以10000保留1位小数并加后缀
     * @param count 数量
     * @return 格式化后的字符串
     */
    public static String formatCompactCount(long count) {
        // Zero and negative counts return a fixed decoded text instead of a number.
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        // Counts from 1 to 9999 are printed as plain digits, e.g. 9999 gives "9999".
        if (count < 10000) {
            return String.valueOf(count);
        }
        
        // 大于等于10000，除以10000后加后缀
        BigDecimal bigDecimal = new BigDecimal(count / 10000.0);
        // 保留1位小数
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        
        // The conversion to double keeps one decimal place in the text: 123456 becomes 12.3456,
        // rounds to 12.3 and prints as "12.3"; 10000 prints as "1.0". Counts of 10^11 or more
        // reach 1.0E7, which Double.toString prints in exponent form. The suffix is appended
        // afterwards.
        double value = bigDecimal.doubleValue();
        return value + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 两个字符串数值相乘
     * @param amount1 第一个数值
     * @param amount2 第二个数值
     * @return 相乘结果
     */
    public static BigDecimal multiplyBigDecimal(String amount1, String amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        // Returns the exact product without rounding, e.g. "1.25" times "1.5" is 1.875 at scale 3.
        return bigDecimal1.multiply(bigDecimal2);
    }
    
    /**
     * Gives the exact sum with no rounding; the result takes the larger input scale, so "1.5" plus
     * "2.25" is 3.75.
     */
    public static BigDecimal addBigDecimal(String amount1, String amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        return bigDecimal1.add(bigDecimal2);
    }
    

    /**
     * Gives the exact difference while keeping scale, so "1.0" minus "1" yields 0.0 at scale 1.
     */
    public static BigDecimal subtractBigDecimal(String amount1, String amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        return bigDecimal1.subtract(bigDecimal2);
    }
    
    /**
     * Unlike remainderStrings, this takes BigDecimal arguments directly and returns the rounded
     * BigDecimal rather than text.
     */
    public static BigDecimal remainderBigDecimal(BigDecimal amount1, BigDecimal amount2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return amount1.remainder(amount2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }
    
    public static double addDoubles(double amount1, double amount2) {
        // Double.toString gives the shortest decimal that round-trips, so 0.1 becomes exactly 0.1
        // here, whereas new BigDecimal(0.1) would carry the binary expansion. As a result, 0.1 +
        // 0.2 returns 0.3 rather than 0.30000000000000004. NaN or infinite inputs make the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }
    
    public static double subtractDoubles(double amount1, double amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        // The same conversion makes 1.0 - 0.9 return 0.1 instead of 0.09999999999999998.
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }
    
    public static double multiplyDoubles(double amount1, double amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        // For example, 1.1 times 3 returns 3.3, not 3.3000000000000003.
        return bigDecimal1.multiply(bigDecimal2).doubleValue();
    }
    
    public static double divideDoubles(double amount1, double amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        // The quotient is rounded to DEFAULT_SCALE places before narrowing, so 1.0 / 3.0 returns
        // 0.3333333333. A zero divisor throws ArithmeticException.
        return bigDecimal1.divide(bigDecimal2, DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    public static double divideDoublesRounded(double amount1, double amount2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        // With the caller's scale, 10 / 4 at scale 1 gives 2.5 and 2 / 3 at scale 2 gives 0.67.
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    /**
     * There is no scale check here; roundDouble performs it after the product is computed. The
     * exact product is narrowed to double and re-read through Double.toString, so 1.005 times 1 at
     * scale 2 gives 1.01.
     */
    public static double multiplyDoublesRounded(double amount1, double amount2, int scale) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        return roundDouble(bigDecimal1.multiply(bigDecimal2).doubleValue(), scale);
    }
    
    public static double roundDouble(double amount, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reading through Double.toString rounds the decimal as it prints: 2.675 at scale 2 gives
        // 2.68. By contrast, new BigDecimal(2.675) lies slightly below 2.675 and would round to
        // 2.67.
        return new BigDecimal(Double.toString(amount)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    public static String formatDoublePattern(double amount) {
        // A fresh DecimalFormat is made on each call, so concurrent calls share no formatter
        // state.
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decimalFormat.format(amount);
    }
    
    public static String formatDouble(double amount) {
        // Delegates unchanged to formatDoublePattern, so both methods give identical output.
        return formatDoublePattern(amount);
    }
}
