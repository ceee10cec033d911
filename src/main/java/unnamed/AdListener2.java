package unnamed;

/**
 * An {@link AdListener3} that also hears about errors with a code.
 */
public interface AdListener2 extends AdListener3 {

    /** Shown, with the platform's data of the show. */
    default void onAdShowed(KeyValueInfo data) {
        // The data is dropped; only the plain onAdShowed() hears of it.
        onAdShowed();
    }

    /** The load failed, with the platform's error. */
    default void onAdFailed(KeyValueInfo error) {
        // A null error reaches onAdFailed as a null message.
        onAdFailed(error == null ? null : error.getMessage());
    }

    /** The show failed, with the platform's error. */
    default void onAdShowFailed(KeyValueInfo error) {
        // The error is dropped; the plain onAdShowFailed() is called.
        onAdShowFailed();
    }

    /** The reward video closed before its reward was earned. */
    default void onRewardIncomplete(KeyValueInfo data) {
    }

    /** The reward video's data, when the platform gives it. */
    default void onRewardVideoData(KeyValueInfo data) {
    }
}
