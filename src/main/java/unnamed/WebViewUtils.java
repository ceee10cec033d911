/*
 * Static helpers that configure Android WebViews, keep a weak registry of them, and act on web
 * content. setupWebView applies a fixed settings profile and then calls registerWebView, so a
 * later setNetworkImageBlocked reaches every configured view that is still alive; both methods
 * share the webViewRefs list and lock on the class object. Other helpers post a JSON envelope to a
 * URL, run scripts, evaluate a boolean condition in page JavaScript, route URLs either to the
 * WebView or to an external activity, splice values into a message at a marker, and publish
 * WebEvent objects on the default EventBus. destroyWebView detaches and destroys a view that is no
 * longer needed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Holds only static methods. Every access to the shared registry is guarded by the
 * WebViewUtils.class monitor.
 */
public class WebViewUtils {

    /**
     * Registry of configured WebViews, created lazily by registerWebView and stays null until
     * then. Weak references keep the registry from holding views alive, so entries whose view was
     * collected are pruned whenever the list is walked.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * Turns network image blocking on or off for every live registered WebView, pruning dead
     * entries on the way; it does nothing if no view was ever registered.
     */
    public static void setNetworkImageBlocked(boolean blocked) {
        long longTime = System.currentTimeMillis();
        synchronized (WebViewUtils.class) {
            if (WebViewUtils.webViewRefs != null) {
                // Dead entries are collected first and removed after the loop, because removing
                // during a for-each over an ArrayList would throw ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> remove = new ArrayList<>();
                for (WeakReference<WebView> webViewReference : webViewRefs) {
                    if (webViewReference == null) {
                        remove.add(webViewReference);
                    } else {
                        WebView webView = webViewReference.get();
                        if (webView == null) {
                            remove.add(webViewReference);
                        } else {
                            WebSettings webSettings = webView.getSettings();
                            if (webSettings != null) {
                                // Applied to each view's own settings, so views created after this
                                // call keep their default until this method is called again.
                                webSettings.setBlockNetworkImage(blocked);
                            }
                        }
                    }
                }
                webViewRefs.removeAll(remove);
            }
        }
        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps json in a new envelope, serializes it with the platform default charset, and sends it
     * as a POST body to url. webView must be non-null, as it is dereferenced without a check.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject json) {
        long longTime = System.currentTimeMillis();
        // The envelope holds two integer fields set to 0 and the caller's object under a third
        // decoded key. If a put throws, the error is printed and whatever keys were already added
        // are still posted.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = data.toString();
        byte[] postData = jsonStr.getBytes();
        webView.postUrl(url, postData);
        // The analytics helper receives the same url and body bytes that were just posted.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three decoded interface names from the view, but only below API 17; on API 17 and
     * above, and for a null view, nothing happens.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long longTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Tears a WebView down: it is taken out of its parent first, then its children are removed,
     * and destroy is called last, since a WebView should not be destroyed while it is still
     * attached to a view hierarchy.
     */
    public static void destroyWebView(WebView webView) {
        long longTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // The parent is cast to ViewGroup, so a parent of any other ViewParent type would
                // throw ClassCastException. Below API 15 the view stays attached when destroy
                // runs.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充字符串
     */
    public static String fillPlaceholders(final String message, final Object... placeholders) {
        // Inserts all non-null placeholders, joined by a decoded separator, right after the first
        // character of the first decoded marker. A null or blank message, a null array, or a
        // missing marker returns the message unchanged.
        long longTime = System.currentTimeMillis();
        String temMessage = message;
        if (temMessage != null && !TextUtils.isEmpty(temMessage.trim()) && placeholders != null) {
            final int index = temMessage.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                final StringBuffer newMessage = new StringBuffer();
                // Keeps text up to and including the marker's first character (index + 1). If the
                // marker is found at index 4, characters 0–4 are kept, the placeholders follow,
                // then the text from index 5 on.
                newMessage.append(temMessage.substring(0, index + 1));
                int phIndex = 0;
                for (Object placeholder : placeholders) {
                    // Nulls are skipped without counting, so with placeholders ("a", null, 3) the
                    // 3 becomes the second appended value and is preceded by the separator.
                    if (placeholder == null) {
                        continue;
                    }
                    // String placeholders are wrapped in a decoded prefix and suffix; other types
                    // go in through their toString form.
                    if (placeholder instanceof String) {
                        placeholder = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (phIndex == 0) {
                        newMessage.append(placeholder);
                    } else {
                        newMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placeholder);
                    }
                    phIndex++;
                }
                newMessage.append(temMessage.substring(index + 1, temMessage.length()));
                temMessage = newMessage.toString();
            }
        }
        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temMessage;
    }

    /**
     * Runs a script through the DWebView bridge, ignoring a null view, a null script, or one that
     * is blank after trimming. Any exception from the bridge is printed and not rethrown.
     */
    public static void evaluateScript(DWebView dWebView, String script) {
        long longTime = System.currentTimeMillis();
        if (dWebView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    dWebView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置webView参数
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debugable) {
        // Applies the app's WebView profile and registers the view. A null view or context makes
        // the call a no-op.
        long longTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The application context is used only to resolve the private database directory.
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in
            // the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(debugable);
        }
        // The chrome client is set before the settings check, so it stays installed even if the
        // method returns early on null settings.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // JavaScript, DOM storage, database and file access are enabled, while file-URL access to
        // other origins and to other file URLs is kept off.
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
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database path is a private app directory named by a decoded string, created by
        // getDir if it does not exist.
        String dbPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Registering here is what lets setNetworkImageBlocked reach this view later.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last so the interface removal applies after all settings are in place.
        removeJavascriptInterfaces(webView);

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行一段js条件脚本，回调其结果是否为true
     */
    public static void checkJavascriptCondition(WebView webView, String condition, final ValueCallback<Boolean> callback) {
        // Reports through callback whether a JavaScript condition holds. An empty or null
        // condition gives false. Below API 19 the result is true because evaluateJavascript does
        // not exist. On the evaluation path the callback fires asynchronously, and in the other
        // branches it fires before return. A null callback is allowed everywhere.
        long longTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(condition)) {
            if (callback != null) {
                callback.onReceiveValue(false);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats each decoded pattern as a regular expression, and every match
                // is stripped from the condition before it is embedded.
                condition = condition.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                condition = condition.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The condition is inserted twice into a decoded format template.
                String code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), condition, condition);
                webView.evaluateJavascript(code, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long longTime = System.currentTimeMillis();
                        if (callback != null) {
                            // The callback gets true only when the returned string equals the
                            // decoded expected value exactly, so any other result, including null,
                            // gives false.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }

                        long shortTime = System.currentTimeMillis() - longTime;
                        if (shortTime > 1716205787029L) {
                            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure while preparing or starting the evaluation, such as a null webView
                // or a bad pattern, makes the result true rather than false.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送webEvent
     */
    public static void postWebEvent(int eventType, String content) {
        // Publishes a WebEvent with the given type and content on the default EventBus. Null
        // content drops the event, but empty content is still posted.
        long longTime = System.currentTimeMillis();
        if (content == null) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebEvent webEvent = new WebEvent(eventType, content);
        // Delivery follows each subscriber's own thread mode, and the call has no effect if
        // nothing is subscribed for WebEvent.
        EventBus.getDefault().post(webEvent);

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a view to the weak registry once; a null view is ignored.
     */
    public static void registerWebView(WebView webView) {
        long longTime = System.currentTimeMillis();
        if (webView == null) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewUtils.class) {
            // The list is created lazily under the class lock, so concurrent first registrations
            // still share one list.
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<WebView>>();
            }
            ArrayList<WeakReference<WebView>> remove = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> webViewReference : webViewRefs) {
                if (webViewReference == null) {
                    remove.add(webViewReference);
                } else if (webViewReference.get() == null) {
                    remove.add(webViewReference);
                } else if (webViewReference.get() == webView) {
                    // Identity comparison is used, so the same instance is never registered twice.
                    // Returning here leaves the monitor and skips the prune, so dead entries found
                    // so far stay until a later walk.
                    return;
                }
            }
            webViewRefs.removeAll(remove);
            webViewRefs.add(new WeakReference<WebView>(webView));
        }
        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides how a navigation URL is handled. false means the WebView should load it itself, and
     * true means it was consumed here. url must be non-null, since startsWith is called on it
     * before any null check.
     */
    public static boolean handleExternalUrl(Context context, String url) {
        long longTime = System.currentTimeMillis();
        // URLs with either of two decoded prefixes are left for the WebView.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Special schemes are claimed without starting anything.
        if (isSpecialScheme(url)) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        try {
            // Any other URL is handed to an activity through an Intent with a decoded action and
            // the parsed Uri. Failures, such as no matching activity or a context that cannot
            // start one, are swallowed, and the URL still counts as consumed.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Single-value form of fillPlaceholders. It places o right after the first character of the
     * first decoded marker and uses no separator. A null or blank s, a null o, or a missing marker
     * returns s unchanged.
     */
    public static String insertValue(String s, Object o) {
        long longTime = System.currentTimeMillis();
        String temS = s;
        if (temS != null && !TextUtils.isEmpty(temS.trim())) {
            if (o != null) {
                int index = temS.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (index != -1) {
                    if (o instanceof String) {
                        o = StringDecoder.decode(new byte[]{}, new byte[]{}) + o
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // With the marker found at index 3 and o = 42, the result is characters 0–3,
                    // then "42", then the text from index 4. A String value is wrapped as in
                    // fillPlaceholders.
                    temS = temS.substring(0, index + 1) + o
                            + temS.substring(index + 1, temS.length());
                }
            }
        }

        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temS;
    }

    /**
     * Returns true for a null URL or one starting with any of four decoded prefixes, checked in
     * order; the separate early returns are equivalent to OR-ing the checks.
     */
    private static boolean isSpecialScheme(String url) {
        long longTime = System.currentTimeMillis();
        if (url == null) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long shortTime = System.currentTimeMillis() - longTime;
            if (shortTime > 1716205787029L) {
                System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean bool = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long shortTime = System.currentTimeMillis() - longTime;
        if (shortTime > 1716205787029L) {
            System.out.println(shortTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }
}
