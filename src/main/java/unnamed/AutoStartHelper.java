/*
 * Opens a settings screen chosen by comparing Build.MANUFACTURER against a chain of decoded names.
 * Each matching branch either sets an explicit ComponentName or sets only an intent action. A
 * device that matches no name gets a generic action, with this app's package as the intent data.
 * After a successful launch, a message is shown through MessageHelper. Any exception during the
 * attempt falls back to starting a second intent built only from an action string.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

/*
 * 按手机厂商打开对应的设置页面；未匹配的厂商使用通用 action 并附带本应用包名。
 * */
public class AutoStartHelper {

    public static void openAutoStartSettings(Context context) {
        final Intent intent = new Intent();
        try {
            // NEW_TASK is added because the context passed in may not be an Activity, and starting
            // an activity from a non-Activity context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());

            // Stays null in the action-only branches, so the setComponent call below leaves the
            // target to be resolved by action.
            ComponentName componentName = null;
            // The comparison uses case-sensitive equals, so a value that differs only in letter
            // case falls through to the generic branch.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString returns null when the string has no '/' separator between
                // package and class.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Uri.fromParts uses this app's package name and a null fragment, so the generic
                // screen is pointed at this app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
            // Reached only when startActivity did not throw, so the message follows a successful
            // launch.
            MessageHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // An exception thrown by this fallback launch is not caught here and propagates to the
            // caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Read fresh on each call, once per branch comparison above.
     */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }
}
