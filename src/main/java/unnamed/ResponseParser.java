package unnamed;

/**
 * Turns a server answer of type R into the result a request hands its listener.
 */
public interface ResponseParser<T, R> {
    /**
     * R is the raw server answer, and T is what the listener receives.
     */
    T parse(R response);
}
