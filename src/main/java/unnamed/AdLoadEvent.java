package unnamed;

/**
 * EventBus event: an ad-load state change, posted by EventBusHelper.postEvent with its code.
 */
public class AdLoadEvent {

    /**
     * Final, so an event keeps the code it was posted with.
     */
    public final int code;

    public AdLoadEvent(int code) {
        this.code = code;
    }
}
