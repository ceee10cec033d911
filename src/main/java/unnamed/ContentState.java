package unnamed;

/**
 * The state a content page (ContentView) is told of through setContentState.
 */
public interface ContentState {
}
