/*
 * Three lookups of a string stored under a key. One reads the text of the first clipboard item
 * after a key prefix, one reads a system setting, and one reads the app's own preferences, which
 * are named after its package. When the context is null, the key is empty or nothing is found,
 * each lookup returns an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Debug builds only: the device id a tester hands the app under a key, from the clipboard ("key" followed by
 * the id), the system settings, or the app's own preferences.
 */
public class TokenHelper {

    public static String readClipboardToken(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                // Only text that begins with the key counts: with the key "id=", the clipboard
                // text "id= 42 " gives "42".
                if (text != null && text.toString().startsWith(key)) {
                    return text.toString().substring(key.length()).trim();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the clipboard ends in the empty string below instead of an
            // exception.
            e.printStackTrace();
        }
        return "";
    }

    public static String readProviderToken(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String value = Settings.System.getString(context.getContentResolver(), key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getToken(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        // The preferences file is named after the package name, so only values this app stored
        // there can be found.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }
}
