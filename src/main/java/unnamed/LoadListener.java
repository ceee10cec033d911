package unnamed;

/**
 * The listener LoadRequestHolder keeps for a pending web window until it is taken.
 */
public interface LoadListener {
}
