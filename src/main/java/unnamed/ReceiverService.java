package unnamed;

/**
 * A service class that receives the SDK's ad events (the config names its class).
 */
public interface ReceiverService extends ApplicationHolder {
}
