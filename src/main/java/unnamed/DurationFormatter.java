/*
 * Splits a millisecond span into whole days, hours, minutes and seconds and joins the four numbers
 * with decoded labels into one string; between is a shortcut that measures the span between two
 * dates.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * The span is end minus start in milliseconds, so an end before start gives a negative span.
     */
    public static String between(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        return format(diff);
    }

    /**
     * Each unit takes the remainder below the next larger unit, so 90061000 ms gives 1 day, 1
     * hour, 1 minute and 1 second. Leftover milliseconds are dropped, and a negative span gives
     * parts that are negative or zero.
     */
    public static String format(long diff) {
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (diff % (1000 * 60)) / 1000;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
