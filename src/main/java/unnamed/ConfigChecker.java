package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The start-up items done so far (the privacy policy load is item 1); the debug log asks which have passed.
 */
public class ConfigChecker {

    /**
     * One static set; both methods lock on the class, so marks and checks on any thread see each
     * other. Marking an item twice changes nothing.
     */
    private static final Set<Integer> doneItems = new HashSet<>();

    public static synchronized void markItemDone(int item) {
        doneItems.add(item);
    }

    public static synchronized boolean isItemPassed(int item) {
        return doneItems.contains(item);
    }
}
