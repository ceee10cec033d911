package unnamed;

/**
 * Takes one value: fills a request's JSON body, or receives a request's result.
 */
public interface Callback2<T> {

    /**
     * The same shape fills a request body and receives its result; the value's type says which.
     */
    void accept(T value);
}
