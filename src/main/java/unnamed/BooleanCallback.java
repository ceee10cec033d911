package unnamed;

/**
 * Hands back one result of an asynchronous step.
 */
public interface BooleanCallback<T> {

    /**
     * Despite the interface's name, the result may be of any type T.
     */
    void onResult(T result);
}
