/*
 * Keeps a WebView and its WebBridge behind weak references alongside a context, so holding this
 * object does not by itself keep the view or bridge alive. The getters return null once a referent
 * has been collected or after release. release clears both references, drops the context and sets
 * released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebBridge> bridgeRef;
    /**
     * Set only by release; nothing here resets it, so a released holder stays released.
     */
    public boolean released = false;
    /**
     * Held strongly, unlike the view and bridge, until release sets it to null.
     */
    public Context context;

    public WebViewHolder(Context context, WebView webView, WebBridge bridge) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.bridgeRef = new WeakReference<>(bridge);
    }

    public WebBridge getBridge() {
        long startTime = System.currentTimeMillis();
        WebBridge webBridge = null;
        // The null check covers a released holder, since release nulls the reference field itself.
        if (bridgeRef != null) {
            webBridge = bridgeRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787255L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webBridge;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787255L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }


    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {

            // Clearing before nulling also empties the reference for any other code that took this
            // WeakReference from the public field.
            webViewRef.clear();
            webViewRef = null;
        }

        if (bridgeRef != null) {
            bridgeRef.clear();
            bridgeRef = null;
        }
        context = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787255L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
