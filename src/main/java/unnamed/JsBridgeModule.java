package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A set of JS calls a web page can make; the hosting view attaches it to its web view and detaches it again.
 */
public interface JsBridgeModule {

    void onCreate(DWebView view, JsInjectContainer injectContainer);

    /**
     * Undo here whatever onCreate attached to the view.
     */
    void onDestroy(DWebView view);
}
