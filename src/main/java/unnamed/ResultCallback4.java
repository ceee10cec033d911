package unnamed;

/**
 * Receives the result of a pay or order request.
 */
public interface ResultCallback4<T> {

    /**
     * Only success is reported: there is no failure method.
     */
    void onSuccess(T result);
}
