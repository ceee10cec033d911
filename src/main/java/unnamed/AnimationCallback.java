package unnamed;

/**
 * Told whether an animation (or its fallback image) could be shown.
 */
public interface AnimationCallback {

    void success();

    void error();
}
