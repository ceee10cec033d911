/*
 * Turns raw values into short display strings and checks whether an ad's app details are complete.
 * formatTimeAgo parses a timestamp with a fixed pattern and reports the age in the largest unit
 * that fits. formatCount shortens counts of ten thousand or more. isAppAdInfoComplete requires
 * four non-empty fields. The methods share only the unit constants and hold no other state.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    // 定义每个时间单位的秒数
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    /**
     * Months are fixed at 30 days and years at 365, so an age of 360 days falls below a year and
     * shows as 360/30 = 12 months.
     */
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * Returns the input unchanged when parsing fails, when the date is in the future, or when
     * anything throws, because timeAgo starts as dateString and every Throwable is swallowed.
     */
    public static String formatTimeAgo(String dateString) {
        String timeAgo = dateString;
        try {
            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // 将给定的字符串解析为日期对象
            Date date = inputDateFormat.parse(dateString);
            if (date == null) {
                return dateString;
            }
            long dateMillis = date.getTime();
            long currentMillis = System.currentTimeMillis();
            // A future date would give a negative age, so the raw string is returned instead.
            if (currentMillis < dateMillis) {
                return dateString;
            }
            // 计算时间差的秒数
            long seconds = (currentMillis - dateMillis) / 1000;
            // 判断时间差并构造相应的字符串表示
            if (seconds < SECONDS_PER_MINUTE) {
                // Under a minute gets a fixed text with no number.
                timeAgo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_HOUR) {
                // Integer division truncates, so 119 seconds shows 1 minute and 7199 seconds shows
                // 1 hour.
                timeAgo = (int) (seconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_DAY) {
                timeAgo = (int) (seconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_MONTH) {
                timeAgo = (int) (seconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_YEAR) {
                timeAgo = (int) (seconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                timeAgo = (int) (seconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
        }
        return timeAgo;
    }
    
    /**
     * 判断应用广告信息是否完整（应用推广链）
     * 
     * 判断标准：
     * 1. 应用推广链：getAdActionType() == 2 
     * 2. 获取到完整的应用信息（版本号、开发者、权限、隐私链接）
     * 
     * @param nrAd 百度广告响应对象
     * @return true=应用信息完整，false=应用信息不完整
     */
    public static boolean isAppAdInfoComplete(com.baidu.mobads.sdk.api.NativeResponse nrAd) {
        // 1. 检查是否为应用推广类型广告（App广告）
        if (nrAd.getAdActionType() != 2) {
            // Only action type 2 is checked further; any other type is incomplete regardless of
            // its fields.
            return false; // 非应用推广类型，跳过
        }
        
        // 2. 检查百度SDK提供的应用专有属性是否完整
        String appVersion = nrAd.getAppVersion();
        String appPrivacyLink = nrAd.getAppPrivacyLink();
        String appPermissionLink = nrAd.getAppPermissionLink();

        // TextUtils.isEmpty treats null and "" alike, so a field missing from the SDK response
        // fails the check the same way as a blank one.
        String publisher = nrAd.getPublisher();

        // 3. 只有当应用版本号、开发者、权限链接和隐私链接都存在时才算完整
        return !TextUtils.isEmpty(appVersion) &&
               !TextUtils.isEmpty(publisher) &&
               !TextUtils.isEmpty(appPermissionLink) &&
               !TextUtils.isEmpty(appPrivacyLink)
                ;
    }

    /**
     * 格式化数量：负数显示0，小于10000显示原数字，
     * 否则显示以10000为单位的整数部分，余数不为0时再附加千位作为一位小数
     */
    public static String formatCount(int count) {
        // Negative counts show 0, and counts up to 9999 show as is. For 12345, d1 = 1 and d2 =
        // 2345, so the output is 1, the separator, 2345/1000 = 2, then the unit suffix. The digit
        // is truncated, not rounded: 19999 gives 1 and 9.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            // 整数部分
            int d1 = count / 10000;
            // 余数部分，只取其千位作为一位小数
            int d2 = (count % 10000);
            sb.append(d1);
            // An exact multiple such as 20000 has d2 = 0, so the decimal part is left out and only
            // 2 and the suffix are written.
            if (d2>0){
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(d2 / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
}
