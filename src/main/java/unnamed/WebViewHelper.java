/*
 * Configures Android WebViews, routes their page events to a caller's callback, and moves data and
 * script between native code and the loaded page. Setup comes in two variants: setupWebView
 * installs a WebViewClient that forwards to a WebViewCallback, while initWebView enables storage
 * and location and registers the view in a shared weak list. setBlockNetworkImages later walks
 * that list, and both methods that touch it lock on the class object. Script calls all go through
 * injectJavascript, which picks evaluateJavascript or a loadUrl call by API level. URL helpers
 * decide whether to launch an external activity and turn free text into a loadable address.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    // Registered web views, held weakly so they can be collected once destroyed
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by encodeUrl when the charset name it uses is rejected.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both methods are called from the WebViewClient that setupWebView installs; initWebView
     * installs no client, so views set up that way never reach this callback.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageFinished2(WebView view, String url);
    }

    /**
     * The payload is nested under a third key of a new root object, next to two fields fixed at 0.
     * If a put throws, the error is printed and whatever was already built is still posted.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonContent) {
        JSONObject root = new JSONObject();
        try {
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = root.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // The same URL and bytes are also passed to the analytics helper after the real post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * A null URL counts as internal, as does any URL that starts with one of the four decoded
     * prefixes; openExternalUrl uses this to swallow such URLs without starting an activity.
     */
    private static boolean isInternalUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Local file access, the database and geolocation are turned off here, unlike initWebView. If
     * getSettings returns null, the method stops after installing the chrome client, and no
     * WebViewClient is set.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView, boolean debugEnabled, final WebViewCallback callback) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debugEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        // The default user-agent string is handed to DeviceInfo before any later code can change
        // it.
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback runs before the default handling, so it sees the page as loaded but
                // before super's work.
                if (callback != null) {
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true answer from the callback means it handled the URL itself and the view
                // must not load it; otherwise the default decision applies.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Three outcomes: a URL with neither decoded prefix is handled here (internal ones are
     * dropped, others go to an activity) and always returns true. A prefixed URL ending in the
     * decoded suffix returns true only if the activity starts. Every other prefixed URL returns
     * false so the caller loads it. A null url throws.
     */
    public static boolean openExternalUrl(Context context, String url) {
        Intent intent;
        if (!url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (isInternalUrl(url)) {
                return true;
            }
            try {
                intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        } else if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e2) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Null, empty or whitespace-only scripts are skipped, and any exception from evaluation is
     * printed rather than thrown.
     */
    public static void runJavascript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Removes built-in JavaScript interfaces that old API levels expose
    public static void removeJsInterfaces(WebView webView) {
        // From API 17 on the method does nothing; only older versions get the three named
        // interfaces removed.
        if (webView == null || Build.VERSION.SDK_INT >= 17) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Injects one fixed script; notifyJsCleanup and notifyJsStop below work the same way with
     * their own scripts.
     */
    public static void notifyJsReady(DWebView webView) {
        injectJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Expects a non-null view. From API 19 the script runs through evaluateJavascript with no
     * result callback. Before that the same prefix-plus-script string is passed to loadUrl and
     * also reported to the analytics helper.
     */
    private static void injectJavascript(DWebView webView, String javascript) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + javascript, null);
            return;
        }
        String loadJavascript = StringDecoder.decode(new byte[]{},
                new byte[]{}) + javascript;
        webView.loadUrl(loadJavascript);
        SensorsDataAutoTrackHelper.loadUrl2(webView, loadJavascript);
    }

    /**
     * True when either decoded substring appears anywhere in the URL; null gives false.
     */
    public static boolean hasSpecialMarker(String url) {
        if (url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            return true;
        }
        return false;
    }

    public static void toggleJsFlag(DWebView webView, boolean z) {
        // The flag only chooses which of two fixed scripts is injected; no state is kept here.
        injectJavascript(webView, z
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesUrlPattern(String url) {
        String pattern = StringDecoder.decode(new byte[]{},
                new byte[]{}).trim();
        // The pattern is compiled on every call, and matches() needs the whole trimmed URL to fit
        // it, not just a part. A null url throws.
        Matcher matcher = Pattern.compile(pattern).matcher(url.trim());
        return matcher.matches();
    }

    public static boolean goBackIfPossible(WebView webView) {
        // Returns false when there is no history, so the caller can fall back to its own back
        // handling.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void notifyJsCleanup(DWebView webView) {
        injectJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void notifyJsStop(DWebView webView) {
        injectJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The view is detached from its parent before destroy. The cast assumes the parent
                // is a ViewGroup.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
            // Child views are removed first, and destroy runs last because the view must not be
            // used after it.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * The input is URL-encoded, with spaces becoming '+' and reserved characters percent-escaped,
     * then appended to a decoded prefix.
     */
    public static String encodeUrl(@NonNull String domain) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(domain,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    public static void registerWebView(DWebView webView) {
        if (webView == null) return;
        // The class lock is shared with setBlockNetworkImages, so creating, pruning and walking
        // the list never overlap.
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> toRemove = new ArrayList<>();
            for (WeakReference<DWebView> weak : webViewRefs) {
                if (weak == null) {
                    toRemove.add(weak);
                } else if (weak.get() == null) {
                    toRemove.add(weak);
                } else if (weak.get() == webView) {
                    // A view that is already registered ends the method at once, which also skips
                    // the pruning of cleared references collected so far.
                    return;
                }
            }
            webViewRefs.removeAll(toRemove);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Unlike setupWebView, this allows file access, keeps a database under a private app directory
     * (mode 0), allows geolocation, registers the view and turns on analytics tracking. It
     * installs no WebViewClient and leaves over-scroll mode unchanged.
     */
    @TargetApi(19)
    public static void initWebView(Context context, DWebView webView, boolean debugEnabled) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debugEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        // Registration is what lets a later setBlockNetworkImages call reach this view.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        AnalyticsHelper.enableWebViewTracking(webView);
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Input starting with the first decoded prefix gets a second decoded string put in front. The
     * result is returned unchanged if it fits the URL pattern; otherwise it is encoded and wrapped
     * by encodeUrl.
     */
    public static String normalizeUrl(@NonNull String input) {
        if (input.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            input = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + input;
        }
        return matchesUrlPattern(input) ? input : encodeUrl(input);
    }

    /**
     * Applies the setting to every live registered view and drops cleared references on the way.
     * It does nothing if no view has been registered yet, and views registered afterwards keep
     * their own default.
     */
    public static void setBlockNetworkImages(boolean blockEnabled) {
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) return;
            ArrayList<WeakReference<DWebView>> toRemove = new ArrayList<>();
            for (WeakReference<DWebView> weak : webViewRefs) {
                if (weak == null) {
                    toRemove.add(weak);
                    continue;
                }
                DWebView webView = weak.get();
                if (webView == null) {
                    toRemove.add(weak);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(blockEnabled);
                }
            }
            webViewRefs.removeAll(toRemove);
        }
    }
}
