package unnamed;

/**
 * Told of one event.
 */
public interface Listener2<T> {

    void onEvent(T event);
}
