package unnamed;

/**
 * EventBus event: the reward ad's result (rewarded or not).
 */
public class ResultEvent {

    /**
     * True when the reward was earned. Final, so a posted event cannot change.
     */
    public final boolean result;

    public ResultEvent(boolean result) {
        this.result = result;
    }
}
