/*
 * Launches activities and external views, reporting failure as a false return instead of an
 * exception. The Safely methods build an Intent from decoded action strings and URIs, set
 * FLAG_ACTIVITY_NEW_TASK, and pass it to startActivitySafely. openAppStore tries a decoded store
 * URI first and falls back to openWebPageSafely only if that start fails. formatReport URL-encodes
 * and formats report values with a decoded pattern and charset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * Catches every Exception thrown by the start, including a missing handler for the intent, so
     * callers only see the boolean.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same contract as startActivitySafely. Any result is delivered later to the
     * activity's onActivityResult under requestCode.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openAppStore(Context context) {
        final String uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(uri));
        if (!startActivitySafely(context, intent)) {
            openWebPageSafely(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUriSafely(Context context, String uri) {
        // A null context or a null or empty uri returns false before any Intent is built.
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }

        Uri uriObj = Uri.parse(uri);
        if (uriObj == null) {
            return false;
        }

        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), uriObj);
        // NEW_TASK allows starting an activity from a context that is not an Activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    public static boolean openWebPageSafely(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The url is appended to a decoded prefix before parsing, so the launched Uri is the
        // prefix followed by url.
        Uri uri = Uri.parse(prefix + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), uri);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    public static void formatReport(String url, String title,
                                    boolean isHttps, boolean isApp, boolean isDownload, boolean isTel, boolean isTaobao) {
        // Any exception here, such as an unsupported charset name or a format mismatch, is caught
        // and ignored.
        final String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String encodedUrl = URLEncoder.encode(url, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            String.format(format, encodedUrl, title, isHttps, isApp, isDownload, isTel, isTaobao);
        } catch (Exception ex) {

        }
    }

    public static boolean launchPackage(Context context, String packageName) {
        // Any exception from looking up or starting the package's launch intent is caught and
        // reported as false.
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void preloadLabels() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void preloadConstants() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
