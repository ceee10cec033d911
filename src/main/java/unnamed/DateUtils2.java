/*
 * Converts, parses, formats and does arithmetic on dates held either as Date objects or as strings
 * in one of the DateStyle patterns. String inputs first go through detectStyle, which tries every
 * non-display-only style against the whole string and, when several match, lets closestDate choose
 * one; the matching pattern then drives parseDate and formatWithPattern. Every parse and format
 * goes through getFormatter, which keeps one non-lenient SimpleDateFormat per thread and re-points
 * it at the needed pattern on each call. Parse and format failures are printed and turned into
 * null or a fallback value rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期工具类
 * 提供日期的格式化、计算、比较等功能
 * 支持多种日期格式和时间单位的转换
 */
public class DateUtils2 {
    private static final String DEFAULT_FORMAT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Guards creation of each thread's formatter; the ThreadLocal itself is what keeps one
     * formatter from being used by two threads.
     */
    private static final Object FORMAT_LOCK = new Object();
    /** 日期格式化器缓存 */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_CACHE =
            new ThreadLocal<SimpleDateFormat>();

    /**
     * 将日期转换为指定格式样式
     */
    public static String convertToStyle(String date, DateStyle targetStyle) {
        // Same result as formatToStyle, including null when the input matches no style.
        return formatToStyle(date, targetStyle);
    }

    /**
     * 将日期转换为指定格式模式
     */
    public static String convertToPattern(String date, String targetPattern) {
        // The source style is detected from the string itself; an unrecognized string makes
        // detectStyle return null and so the result is null.
        return convertStyleToPattern(date, detectStyle(date), targetPattern);
    }

    /**
     * 将日期从当前格式转换到目标格式
     */
    public static String formatToStyle(String date, DateStyle targetStyle) {
        // Detects the source style, then reparses and reformats; null if either style is null or
        // parsing fails.
        return convertBetweenStyles(date, detectStyle(date), targetStyle);
    }

    /**
     * 获取指定日期是星期几
     */
    public static Week getWeekday(Date date) {
        // Calendar.getInstance uses the default time zone, so the weekday is the one in the
        // device's zone.
        Calendar gc = Calendar.getInstance();
        gc.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps it onto 0 to 6
        // for the switch; Wednesday is 4, giving case 3.
        int n = gc.get(Calendar.DAY_OF_WEEK) - 1;
        switch (n) {
            case 0:
                return Week.SUNDAY;
            case 1:
                return Week.MONDAY;
            case 2:
                return Week.TUESDAY;
            case 3:
                return Week.WEDNESDAY;
            case 4:
                return Week.THURSDAY;
            case 5:
                return Week.FRIDAY;
            case 6:
                return Week.SATURDAY;
            // Only values outside 0 to 6 reach here.
            default:
                return null;
        }
    }

    /**
     * 比较两个日期字符串的天数差异
     */
    public static int daysBetweenText(String date1, String date2) {
        // Each string is style-detected on its own, so the two may use different formats; either
        // one failing to parse gives -1 through daysBetween.
        return daysBetween(parseDateText(date1), parseDateText(date2));
    }

    /**
     * 将毫秒数转换为天数
     */
    public static long millisToDays(long millis) {
        // Integer division truncates toward zero: 90,000,000 ms (25 hours) gives 1 and -90,000,000
        // gives -1. The long literal keeps the product in long arithmetic.
        return millis / (1000l * 3600 * 24);
    }

    /**
     * Rounds an instant down by formatting it with the decoded pattern and parsing the text back,
     * so any field that pattern does not print is reset to its default. Any exception leaves the
     * input returned unchanged.
     */
    public static long truncateToDay(long millis) {
        long result = millis;
        try {
            SimpleDateFormat format = getFormatter(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Date tempDate = new Date(millis);
            result = format.parse(format.format(tempDate)).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从日期中获取指定部分的值
     */
    private static int getCalendarField(Date date, int field) {
        // A null date yields 0 without touching the Calendar; getMonth adds 1 to this, so it
        // reports 1 for null.
        Calendar cal = Calendar.getInstance();
        int result = 0;
        if (date != null) {
            cal.setTime(date);
            result = cal.get(field);
        }
        return result;
    }

    /**
     * 将日期从源格式转换为目标格式
     */
    public static String convertPattern(String date, String sourcePattern,
                                        String targetPattern) {
        // Null when parsing fails, since formatWithPattern returns null for a null Date.
        return formatWithPattern(parseDate(date, sourcePattern), targetPattern);
    }

    /**
     * 将日期从源格式模式转换为目标格式样式
     */
    public static String convertPatternToStyle(String date, String sourcePattern,
                                               DateStyle targetStyle) {
        // A null target style short-circuits to null before any parsing.
        return targetStyle != null ? convertPattern(date, sourcePattern,
                targetStyle.getValue()) : null;
    }

    /**
     * 解析日期字符串
     */
    public static Date parseDate(String date, String pattern) {
        Date result = null;
        if (date != null) {
            try {
                // The formatter is non-lenient, so out-of-range fields such as a 13th month throw
                // ParseException and give null. Unlike detectStyle, parse(String) also accepts
                // trailing text after a valid prefix.
                result = getFormatter(pattern).parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将日期字符串转换为时间格式（不含日期）
     */
    public static String toTimeOnly(String date) {
        return formatToStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * 计算两个日期之间相差的天数
     */
    public static int daysBetween(Date date1, Date date2) {
        // Formatting to YYYY_MM_DD and parsing back drops the time of day, so the count is in
        // whole calendar days. A null input formats to null, parses to null and yields -1.
        date1 = parseWithStyle(formatDate(date1), DateStyle.YYYY_MM_DD);
        date2 = parseWithStyle(formatDate(date2), DateStyle.YYYY_MM_DD);
        if (date1 == null || date2 == null) {
            return -1;
        }
        // The difference is absolute, so argument order does not matter: 10:00 on one day and
        // 08:00 two days later both become midnight, 172,800,000 ms apart, giving 2.
        return (int) ((Math.abs(date1.getTime() - date2.getTime())) / (1000 * 3600 * 24));
    }

    /**
     * 将Date对象格式化为日期字符串（不含时间）
     */
    public static String formatDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 获取Date对象中的年份
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * 获取Date对象中的日期（1-31）
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 将日期字符串解析为Date对象
     */
    public static Date parseDateText(String date) {
        // Null for strings matching no style, which makes the field getters below return 0 (1 for
        // the month).
        return parseWithStyle(date, detectStyle(date));
    }

    /**
     * 将Date对象格式化为时间字符串
     */
    public static String formatTime(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * 计算两个时间戳之间相差的天数
     */
    public static int daysBetweenMillis(long millis1, long millis2) {
        // Signed, truncated toward zero and with the time of day kept: a difference of
        // -129,600,000 ms (minus 1.5 days) gives -1, and 23 hours gives 0.
        return (int) ((millis1 - millis2) / (3600 * 24 * 1000));
    }

    /**
     * 获取日期字符串中的年份
     */
    public static int getYearOf(String date) {
        return getYear(parseDateText(date));
    }

    /**
     * 验证字符串是否为有效日期
     */
    public static boolean isDate(String date) {
        // True only when at least one non-display-only style consumes the whole string.
        return date != null && detectStyle(date) != null;
    }

    /**
     * 将日期从源格式转换为目标格式
     */
    public static String convertBetweenStyles(String date, DateStyle fromStyle,
                                              DateStyle toStyle) {
        // Either style being null gives null without attempting a parse.
        return (fromStyle != null && toStyle != null) ? convertPattern(date,
                fromStyle.getValue(), toStyle.getValue()) : null;
    }

    /**
     * 将日期字符串按照指定格式转换为新格式
     */
    public static String convertStyleToPattern(String date, DateStyle fromStyle,
                                               String toPattern) {
        return fromStyle != null ? convertPattern(date, fromStyle.getValue(),
                toPattern) : null;
    }

    /**
     * 获取Date对象的月份（1-12）
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH is 0-based, so January's 0 becomes 1.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    /**
     * 获取日期是星期几
     */
    public static Week getWeekOf(String date) {
        DateStyle dateStyle = detectStyle(date);
        Date myDate = parseWithStyle(date, dateStyle);
        // Checks the style rather than the Date, so an unrecognized string returns null instead of
        // passing null on to getWeekday.
        return dateStyle != null ? getWeekday(myDate) : null;
    }

    /**
     * 将日期字符串转换为日期格式（不含时间）
     */
    public static String toDateOnly(String date) {
        return formatToStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 获取Date对象的秒数（0-59）
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 获取日期字符串中的秒数（0-59）
     */
    public static int getSecondOf(String date) {
        return getSecond(parseDateText(date));
    }

    /**
     * 解析日期字符串
     */
    public static Date parseWithStyle(String date, DateStyle style) {
        return style != null ? parseDate(date, style.getValue()) : null;
    }

    /**
     * 获取Date对象的小时（0-23）
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 将Date对象按照指定格式转换为字符串
     */
    public static String formatWithStyle(Date date, DateStyle style) {
        return style != null ? formatWithPattern(date, style.getValue()) : null;
    }

    /**
     * 获取日期字符串中的小时（0-23）
     */
    public static int getHourOf(String date) {
        return getHour(parseDateText(date));
    }

    /**
     * 获取Date对象的分钟数（0-59）
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 获取日期字符串中的分钟数（0-59）
     */
    public static int getMinuteOf(String date) {
        return getMinute(parseDateText(date));
    }

    /**
     * 获取日期字符串中的月份（1-12）
     */
    public static int getMonthOf(String date) {
        return getMonth(parseDateText(date));
    }

    /**
     * 判断字符串日期的格式
     */
    public static DateStyle detectStyle(String timeString) {
        // Maps each candidate's instant back to its style; two styles that parse to the same
        // instant share a key, so the later one in DateStyle.values() wins.
        Map<Long, DateStyle> map = new HashMap<Long, DateStyle>();
        List<Long> timeList = new ArrayList<Long>();
        for (DateStyle dateStyle : DateStyle.values()) {
            // Display-only styles are never candidates.
            if (dateStyle.isShowOnly()) {
                continue;
            }
            Date date = null;
            if (timeString != null) {
                try {
                    // parse(String, ParsePosition) returns null rather than throwing on failure,
                    // and the index check below also rejects matches that leave characters unread.
                    ParsePosition pos = new ParsePosition(0);
                    // 只接受整个字符串都被解析的结果
                    SimpleDateFormat timeFormat = getFormatter
                            (dateStyle.getValue());
                    date = timeFormat.parse(timeString, pos);
                    if (pos.getIndex() != timeString.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date != null) {
                timeList.add(date.getTime());
                map.put(date.getTime(), dateStyle);
            }
        }
        // Several styles can accept the same string; closestDate picks which instant, and so which
        // style, is returned.
        Date date = closestDate(timeList);
        return date != null ? map.get(date.getTime()) : null;
    }

    /**
     * 从差值最小的两个日期中选取一个
     */
    private static Date closestDate(List<Long> dateList) {
        // With one candidate it is returned as is. With several, every pair's absolute difference
        // is computed, the smallest is found, and of that pair the value with the larger absolute
        // value is returned. For candidates 100, 150 and 400 the differences are 50, 300 and 250,
        // so the pair (100, 150) wins and 150 is returned.
        Map<Long, long[]> map = new HashMap<Long, long[]>();
        long minDate = 0L;

        List<Long> absList = new ArrayList<Long>();
        if (dateList != null && dateList.size() > 0) {
            if (dateList.size() > 1) {
                for (int i = 0; i < dateList.size(); i++) {
                    for (int j = i + 1; j < dateList.size(); j++) {
                        long absTmp = Math.abs(dateList.get(i)
                                - dateList.get(j));
                        absList.add(absTmp);
                        // Pairs with equal differences share a key, so the last such pair in loop
                        // order is kept.
                        map.put(absTmp, new long[]{dateList.get(i),
                                dateList.get(j)});
                    }
                }
                long most = -1L;
                //获得绝对差集合中的最小值
                if (!absList.isEmpty()) {
                    most = absList.get(0);
                    for (int index = 1; index < absList.size(); index++) {
                        if (most > absList.get(index)) {
                            most = absList.get(index);
                        }
                    }
                }
                //最小绝对差所对应的日期
                long[] minTmp = null;
                if (most != -1L) {
                    minTmp = map.get(most);
                    minDate = minTmp[0];
                    // A tie in absolute value goes to the second element of the pair.
                    if (Math.abs(minTmp[0]) <= Math.abs(minTmp[1])) {
                        minDate = minTmp[1];
                    }
                }

            } else {
                minDate = dateList.get(0);
            }
        }

        // A chosen value of 0, the epoch itself, is treated the same as no candidate and gives
        // null.
        return minDate != 0L ? new Date(minDate) : null;
    }

    /**
     * 将毫秒转换为天、小时、分钟、秒
     */
    public static long[] splitDuration(long millis) {
        // Each component subtracts the larger units already counted: 90,061,000 ms gives 1 day, 1
        // hour, 1 minute and 1 second. Leftover milliseconds are dropped, and negative input gives
        // negative components.
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = (millis / (60 * 60 * 1000) - day * 24);
        long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        return new long[]{day, hour, min, s};
    }

    /**
     * 获取日期字符串中的天数（1-31）
     */
    public static int getDayOfMonthOf(String date) {
        return getDayOfMonth(parseDateText(date));
    }

    /**
     * 日期字符串增加一定的小时数
     */
    public static String addHoursText(String date, int hour) {
        return addFieldText(date, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * 日期字符串增加一定的分钟数
     */
    public static String addMinutesText(String date, int minute) {
        return addFieldText(date, Calendar.MINUTE, minute);
    }

    /**
     * 日期字符串增加一定的秒数
     */
    public static String addSecondsText(String date, int second) {
        return addFieldText(date, Calendar.SECOND, second);
    }

    /**
     * 日期字符串增加一定的月数
     */
    public static String addMonthsText(String date, int month) {
        return addFieldText(date, Calendar.MONTH, month);
    }

    /**
     * 日期字符串增加一定的年数
     */
    public static String addYearsText(String date, int year) {
        return addFieldText(date, Calendar.YEAR, year);
    }

    /**
     * 日期字符串增加一定的天数
     */
    public static String addDaysText(String date, int day) {
        return addFieldText(date, Calendar.DAY_OF_MONTH, day);
    }

    /**
     * 为日期字符串添加指定的时间字段
     */
    private static String addFieldText(String date, int field, int value) {
        // The result keeps the input's own format because the same detected style is used both to
        // parse and to format; an unrecognized string gives null.
        DateStyle dateStyle = detectStyle(date);
        Date myDate = parseWithStyle(date, dateStyle);
        myDate = addField(myDate, field, value);
        return dateStyle != null ? formatWithStyle(myDate, dateStyle) : null;
    }

    /**
     * 为Date对象添加指定的时间字段
     */
    private static Date addField(Date date, int field, int value) {
        Date myDate = null;
        // A null date, such as an unparsed string, passes through as null.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries into larger fields and clamps the day where needed: one month
            // added to day 31 lands on the last day of a shorter next month, and 90 minutes added
            // to 23:00 moves into the next day.
            calendar.add(field, value);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    /**
     * 为Date对象添加指定的秒数
     */
    public static Date addSeconds(Date date, int second) {
        return addField(date, Calendar.SECOND, second);
    }

    /**
     * 为Date对象添加指定的分钟数
     */
    public static Date addMinutes(Date date, int minute) {
        return addField(date, Calendar.MINUTE, minute);
    }

    /**
     * 为Date对象添加指定的小时数
     */
    public static Date addHours(Date date, int hour) {
        return addField(date, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * 为Date对象添加指定的天数
     */
    public static Date addDays(Date date, int day) {
        return addField(date, Calendar.DAY_OF_MONTH, day);
    }

    /**
     * 为Date对象添加指定的月数
     */
    public static Date addMonths(Date date, int month) {
        return addField(date, Calendar.MONTH, month);
    }

    /**
     * 为Date对象添加指定的年数
     */
    public static Date addYears(Date date, int year) {
        return addField(date, Calendar.YEAR, year);
    }

    /**
     * 将Date对象转换为指定格式的日期字符串
     */
    public static String formatWithPattern(Date date, String pattern) {
        String result = null;
        if (date != null) {
            try {
                // Exceptions from applyPattern (a bad pattern) or from format are printed and give
                // null.
                result = getFormatter(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws
            RuntimeException {
        // Each thread reuses one formatter, so a formatter returned here must be finished with
        // before the next getFormatter call on the same thread, because that call changes its
        // pattern.
        SimpleDateFormat formatter = FORMATTER_CACHE.get();
        if (formatter == null) {
            synchronized (FORMAT_LOCK) {
                formatter = new SimpleDateFormat(pattern);
                FORMATTER_CACHE.set(formatter);
                // Non-lenient, so parsing rejects out-of-range fields instead of rolling them
                // over.
                formatter.setLenient(false);
            }
        }
        // Applied on every call, including the first, so the cached instance always carries the
        // requested pattern; an invalid pattern throws IllegalArgumentException here.
        formatter.applyPattern(pattern);

        return formatter;
    }
}
