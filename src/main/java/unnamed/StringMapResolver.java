package unnamed;

/**
 * The client info the SDK config carries and prints.
 */
public interface StringMapResolver {
}
