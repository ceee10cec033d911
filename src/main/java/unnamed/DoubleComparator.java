package unnamed;

/**
 * Orders by a number, highest first (ad sources by eCPM, loaders by priority; a missing one counts -1 and goes last).
 */
public abstract class DoubleComparator {

    /**
     * Arguments are swapped for descending order: compare2(3, 1) is -1, so 3 sorts first.
     */
    public int compare2(double value1, double value2) {
        return Double.compare(value2, value1);
    }
}
