package unnamed;

/**
 * The receiver of the SDK's ad events that the app may hand the SDK config (AdConfig2.setAdReceiver).
 */
public interface AdReceiver {
}
