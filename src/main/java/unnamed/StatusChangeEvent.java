package unnamed;

/**
 * EventBus event: the privacy-consent status the user set.
 */
public class StatusChangeEvent {

    /**
     * final, so a subscriber cannot change a posted event's status.
     */
    public final boolean status;

    public StatusChangeEvent(boolean status) {
        this.status = status;
    }
}
