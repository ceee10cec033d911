package unnamed;

/**
 * The page bridge a web window holds (weakly) while its page is open.
 */
public interface WebBridge {
}
