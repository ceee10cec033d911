package unnamed;

/**
 * A page told when its host pauses and resumes.
 */
public interface PageLifecycleListener {
    /**
     * Called when the host pauses. onResume follows when the host resumes.
     */
    void onPause();

    void onResume();
}
