package unnamed;

/**
 * The app's check of the configs the SDK fetches (AdConfig2's listener, set by AppSdkManager): the app keeps
 * no switch of its own, so each config keeps the switch the server sent.
 */
public class ConfigFetcher implements ConfigLoader {

    @Override
    public void load(Object config, Callback2 callback) {
        // Anything other than a RequestConfig, null included, reads as off; a RequestConfig
        // answers its own enabled flag. The callback is called at once.
        callback.onResult(config instanceof RequestConfig && ((RequestConfig) config).enabled);
    }
}
