package unnamed;

/**
 * Told of the privacy (or notice) dialog over an activity: its state, and when the user may go on.
 */
public interface ActivityListener {

    void onProceed();

    /** 0: the dialog shows; 1: the user agreed; 2: the user declined. */
    void onDialogState(int state);
}
