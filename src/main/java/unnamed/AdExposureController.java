/*
 * Decides whether a slot should get the special show status and records which slot keys currently
 * qualify. Callers first call configure, which stores the show rate and the allowed positions and
 * turns the controller on only for a non-empty list. reportEvent then adds or removes slot keys in
 * shownKeys, depending on the status and display type it gets. computeStatus reads that set and
 * returns 5 with a chance of showRate percent, or 0 otherwise. The two methods share shownKeys and
 * lastDay, and both clear the set through resetOnNewDay when the calendar day changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdExposureController implements StrategyReporter {

    /**
     * Status code that, together with targetTag, makes reportEvent add a slot key; any other
     * status or tag removes the key instead.
     */
    private final int targetType = 20001;
    private final String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean enabled;
    /**
     * Percentage compared against a random value from 0 to 99. A rate of 30 passes for 30 of the
     * 100 values, 0 or less never passes, and 100 or more always passes. configure stores it
     * without checks.
     */
    private int showRate;
    /**
     * Same list object the caller passed to configure, so later changes the caller makes to it are
     * seen here.
     */
    private List<String> allowedPositions;
    // Keys recorded today; cleared when the day of month changes
    private Set<String> shownKeys = new HashSet<String>();
    /**
     * -1 means no day has been recorded yet, so the first reset call only records the day and does
     * not clear anything.
     */
    private int lastDay = -1;

    /**
     * The controller stays inert until configure gets a non-empty allowlist: both reportEvent and
     * computeStatus return at once while enabled is false.
     */
    public AdExposureController() {
        enabled = false;
    }

    /**
     * Returns the key unchanged, so shownKeys holds raw slot keys. A null key is stored as null,
     * which HashSet accepts.
     */
    private String normalizeKey(String slotKey) {

        long startTime = System.currentTimeMillis();


        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return slotKey;
    }

    /**
     * Clears shownKeys the first time it is called on a new day of the month. Only the
     * day-of-month number is compared, so two calls on the same date of different months count as
     * the same day.
     */
    private void resetOnNewDay() {

        long startTime = System.currentTimeMillis();

        int thisDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = thisDay;
        } else if (lastDay != thisDay) {
            shownKeys.clear();
            lastDay = thisDay;
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Updates shownKeys from a display event. Nothing happens while the controller is disabled or
     * when displayPosId differs from the fixed id.
     */
    @Override
    public void reportEvent(String str, String slotKey, String displayPosId, int status, String display_type) {

        long startTime = System.currentTimeMillis();

        if (!enabled) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // equals is called on the decoded constant, so a null displayPosId returns false and the
        // event is ignored without an exception.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(displayPosId)) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // The reset runs before the set is touched, so a key recorded yesterday cannot be removed
        // by, or stay in the set after, today's first event.
        resetOnNewDay();

        if (status == targetType && targetTag.equals(display_type)) {
            // add returns true only when the key is new, so repeated matching reports for one slot
            // log once. Likewise remove below logs only when a key was present.
            if (shownKeys.add(normalizeKey(slotKey))) {
                AdManager.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + "   " + str);
            }
        } else {
            if (shownKeys.remove(normalizeKey(slotKey))) {
                AdManager.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + "   " + str + status + "  " + display_type);
            }
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * A null or empty allowlist disables the controller, but the rate and list are still stored.
     * Calling it again replaces both and can turn the controller on or off.
     */
    public void configure(int rate, List<String> allowlist) {

        long startTime = System.currentTimeMillis();

        showRate = rate;
        allowedPositions = allowlist;
        enabled = allowlist != null && allowlist.size() > 0;

        // The log text falls back to a fixed string when the list is null, so toString is never
        // called on null.
        String tag = (allowlist != null ? allowlist.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdManager.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + rate + StringDecoder.decode(new byte[]{}, new byte[]{})
                + tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Takes the payload but does nothing with it.
     */
    @Override
    public void dispatchPayload(String type, String posId, String extra) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

    }

    /**
     * Returns 0 unless every gate passes in this order: enabled, a type equal to the fixed value,
     * neither forceFlash nor fallbackPending, posId in the allowlist, and slotId already in
     * shownKeys. After that, 5 is returned with a chance of showRate percent.
     */
    @Override
    public int computeStatus(String slotId, String type, String posId, boolean forceFlash, boolean fallbackPending) {

        long startTime = System.currentTimeMillis();

        if (!enabled) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        }

        if (forceFlash || fallbackPending) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        }

        // TextUtils.isEmpty treats both null and an empty string as empty. The null check on
        // allowedPositions keeps contains from running on a null list.
        if (TextUtils.isEmpty(posId) || allowedPositions == null || !allowedPositions.contains(posId)) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1716205786908L) {
                System.out.println(interval
                        +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        }

        resetOnNewDay();

        // Reset must run first so a key from a previous day cannot qualify. The key is only read
        // here: a failed roll logs and falls through to 0, and the key stays for the next call.
        if (shownKeys.contains(normalizeKey(slotId))) {
            Random r = new Random();
            int q = r.nextInt(100);
            if (q < showRate) {
                AdManager.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);

                long endTime = System.currentTimeMillis();
                long interval = endTime - startTime;
                if (interval > 1716205786908L) {
                    System.out.println(interval
                            +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return 5;
            } else {
                AdManager.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            }

        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1716205786908L) {
            System.out.println(interval
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return 0;
    }
}
