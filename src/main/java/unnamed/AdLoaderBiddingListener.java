package unnamed;

/**
 * A loader listener that also hears why a bid failed.
 */
public interface AdLoaderBiddingListener extends AdListener3 {
    /**
     * Called in addition to the plain events when a bid fails.
     */
    void onBiddingFailed(BiddingError error);
}
