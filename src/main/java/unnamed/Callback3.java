package unnamed;

/**
 * The listener a RequestOptions2 carries with its key and value.
 */
public interface Callback3 {
}
