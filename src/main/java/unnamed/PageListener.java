package unnamed;

/**
 * Told which page of a banner is showing.
 */
public interface PageListener {

    /**
     * position is the index of the banner page now showing.
     */
    void setProgress(int position);
}
