package unnamed;

/**
 * A page that shows content with ads and reports its loading state to a {@link LoadingListener}.
 */
public interface AdContainer {
    /**
     * The page reports its loading state to this listener from now on.
     */
    void setLoading(LoadingListener listener);
}
