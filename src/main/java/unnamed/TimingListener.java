package unnamed;

/**
 * Hears how a timed task goes: its messages, result code, warnings and completion.
 */
public interface TimingListener {

    void onMessage(String message);

    /**
     * A numeric result, apart from the text messages and warnings.
     */
    void onCode(int code);

    void onWarning(String message);

    void onComplete();
}
