package unnamed;

/**
 * The page's callback of a JS call into the ad core (loadAd from a web page): it gets the result as a JSON string.
 */
public interface JsCallback {
    /**
     * The whole result arrives as one JSON string; parsing it is up to the implementer.
     */
    void call(String json);
}
