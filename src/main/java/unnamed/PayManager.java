package unnamed;

/**
 * Holds the callback of the WeChat pay in progress until the pay entry activity answers.
 */
public class PayManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final PayManager INSTANCE = new PayManager();

    /**
     * One pay at a time: each setCallback replaces the previous callback. It is null until one is
     * set.
     */
    private PayCallback callback;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
