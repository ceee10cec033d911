/*
 * Formats dates and millisecond timestamps into strings with SimpleDateFormat, and compares times
 * against a fixed date string parsed with the default pattern. Each public method settles on a
 * pattern, falling back to defaultPattern when the given one is empty, and on a locale. It then
 * gets a formatter from cachedFormat, which keeps one ThreadLocal per locale-and-pattern key so
 * each thread reuses its own instance. A missing formatter or a rejected value yields an empty
 * string instead of an exception, and every method prints its elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormats {

    public static final String fallbackPattern = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Used whenever a caller passes a null or empty pattern, and also the pattern both cutoff
     * comparisons parse with.
     */
    public static final String defaultPattern = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Formats in the default locale and returns an empty string when no formatter can be built for
     * the pattern.
     */
    public static String formatMillis(long millis, String format) {
        long start = System.currentTimeMillis();
        String pattern;
        if (TextUtils.isEmpty(format)) {
            pattern = defaultPattern;
        } else {
            pattern = format;
        }
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = cachedFormat(pattern, locale);
        if (simpleDateFormat == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            // Timing is printed only above this fixed threshold; the timing never changes the
            // returned value.
            if (elapsed > 1716205787111L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // Returning an empty string keeps the result non-null on this path too.
            return "";
        }

        String result = "";
        try {
            // The long is boxed to a Long, which DateFormat.format(Object) accepts as a
            // millisecond count; an IllegalArgumentException leaves result as the empty string.
            result = simpleDateFormat.format(millis);
        } catch (IllegalArgumentException e) {
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to formatDateWith with the default locale, so an empty str also falls back to
     * defaultPattern.
     */
    public static String formatDate(Date date, String str) {
        long start = System.currentTimeMillis();
        String result = formatDateWith(date, str, Locale.getDefault());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Maps a key built as locale, a bar, then the pattern to a ThreadLocal; it is read and written
     * only inside the synchronized cachedFormat, which guards this plain HashMap.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    // Per-thread formatter for the pattern; the cache is keyed by pattern and locale.
    private static synchronized SimpleDateFormat cachedFormat(final String format, final Locale locale) {
        long start = System.currentTimeMillis();
        // For example, locale en_US with pattern yyyy-MM-dd gives the key "en_US|yyyy-MM-dd"; a
        // null locale is concatenated as the text "null".
        String key = locale + "|" + format;
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(key);
        if (threadLocal == null) {
            // Each thread that calls get() on this ThreadLocal runs initialValue once and keeps
            // its own SimpleDateFormat, because one SimpleDateFormat is not safe to share across
            // threads.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long initStart = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormat();
                    long initEnd = System.currentTimeMillis();
                    long initElapsed = initEnd - initStart;
                    if (initElapsed > 1716205787111L) {
                        System.out.println(initElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return simpleDateFormat;
                }


                public SimpleDateFormat createFormat() {
                    long createStart = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    // An invalid pattern makes the constructor throw, which is swallowed so
                    // createFormat returns null.
                    try {
                        // A null locale falls back to the default locale here, while the cache key
                        // still records it as "null".
                        if (locale == null) {
                            simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
                        } else {
                            simpleDateFormat = new SimpleDateFormat(format, locale);
                        }
                    } catch (Exception e) {
                    }
                    long createEnd = System.currentTimeMillis();
                    long createElapsed = createEnd - createStart;
                    if (createElapsed > 1716205787111L) {
                        System.out.println(createElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };

            // This get() builds the formatter for the current thread, and the ThreadLocal is
            // stored only when that succeeds, so a bad pattern is never cached and is retried on
            // each call.
            if (threadLocal.get() != null) {
                formatCache.put(key, threadLocal);
            }
        }
        // For a cached ThreadLocal, the first call from a new thread builds its formatter here,
        // while the class lock is held.
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return simpleDateFormat;
    }


    /**
     * Formats with defaultPattern in the caller's locale.
     */
    public static String formatDateLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        String result = formatDateWith(date, defaultPattern, locale);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Shared path for formatDate and formatDateLocale that picks the pattern, fetches the cached
     * formatter and formats, returning an empty string if the formatter is missing or format
     * rejects the value.
     */
    public static String formatDateWith(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        String usedPattern;
        if (TextUtils.isEmpty(pattern)) {
            usedPattern = defaultPattern;
        } else {
            usedPattern = pattern;
        }

        SimpleDateFormat simpleDateFormat = cachedFormat(usedPattern, locale);
        if (simpleDateFormat == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205787111L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return "";
        } else {
            String result = "";
            try {
                result = simpleDateFormat.format(date);
            } catch (IllegalArgumentException ignored) {

            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205787111L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Parses a fixed date string with defaultPattern in the default locale and reports whether
     * date lies strictly after it; a parse failure yields false.
     */
    public static boolean isAfterCutoff(Date date) {
        long start = System.currentTimeMillis();
        boolean after;
        try {
            Locale locale = Locale.getDefault();
            // The fixed string is parsed again on every call rather than stored.
            after = date.after(cachedFormat(defaultPattern, locale).parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )));
        } catch (ParseException e) {
            after = false;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205787111L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return after;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return after;
    }

    /**
     * Get the default formatted date representation
     *
     * @return date string
     */
    public static String formatDefault(final Date date) {
        long start = System.currentTimeMillis();
        // Goes through formatDate, so the default locale applies.
        String result = formatDate(date, defaultPattern);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Return true if the fixed date, parsed with the default pattern, lies before the given time
     *
     * @param endLong time in milliseconds
     * @return false also when the date cannot be parsed
     */
    public static boolean isParsedBefore(long endLong) {
        long start = System.currentTimeMillis();
        boolean before = false;
        try {
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf2 = cachedFormat(defaultPattern, locale);
            String DateStr = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            Date endDate = sdf2.parse(DateStr);
            // The comparison is strict: with endDate at 1000 ms, an endLong of 1000 gives false
            // and an endLong of 1001 gives true.
            if (endDate != null) {
                before = endDate.getTime() < endLong;
            }
        } catch (ParseException e) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205787111L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205787111L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return before;
    }
}
