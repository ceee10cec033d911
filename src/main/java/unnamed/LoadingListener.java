package unnamed;

/**
 * A view that shows a loading state and an error state.
 */
public interface LoadingListener {

    /**
     * The state values' meaning is left to the caller and the implementer.
     */
    void changeLoading(int state);

    void changeError(int state);
}
