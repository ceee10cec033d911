package unnamed;

/**
 * EventBus event posted with the result of a pay.
 */
public class PayResultEvent {
    /**
     * Public and mutable: the sender fills code and message before posting the event.
     */
    public int code;
    public String message;
}
