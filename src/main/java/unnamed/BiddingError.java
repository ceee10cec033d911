package unnamed;

/**
 * Why a bid failed: the platform's code and message.
 */
public class BiddingError {
    /**
     * Kept as the platform reports them; this class neither maps nor checks them.
     */
    public final int code;
    public final String message;

    public BiddingError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
