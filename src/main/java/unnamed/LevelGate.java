/*
 * Holds an integer limit that starts at 100. The constructor may lower it to a value from 2 to 7
 * by comparing one decoded string with six decoded candidates in turn. isAtLeast tests a caller's
 * threshold against that limit, while the other two checks return constants.
 */
package unnamed;

public class LevelGate {
    private final int defaultLimit;

    private final boolean debugMode;
    private final boolean releaseMode;

    private int limit;

    public LevelGate() {
        this.defaultLimit = 100 ;
        this.limit =defaultLimit;
        this.debugMode =false;
        this.releaseMode =true;
        this.initLevel();
    }
    /**
     * The first matching candidate sets the limit and returns. A null value or no match keeps the
     * default of 100.
     */
    synchronized private void initLevel() {
        String value = StringDecoder.decode(new byte[0], new byte[0]);
        if (value != null) {
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 7;
                return;
            }
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 6;
                return;
            }
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 5;
                return;
            }
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 4;
                return;
            }
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 3;
                return;
            }
            if (value.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                this.limit = 2;
                return;
            }
        }
    }


    public final boolean isDisabled() {
        return false;    }
    public final boolean isAlwaysEnabled() { return true; }
    /**
     * True when the threshold reaches the limit. With limit 5, isAtLeast(5) and isAtLeast(6) are
     * true and isAtLeast(4) is false; with the default 100, only thresholds of 100 or more pass.
     */
    public final boolean isAtLeast(int threshold) { return threshold >= this.limit; }
}
