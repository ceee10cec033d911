/*
 * Hooks into an application base as a context listener: attach and detach each pass the context to
 * DeviceReporter, through sendDeviceInfoAlt and sendDeviceInfo respectively. A private helper
 * starts an activity of a given class through AppUtils2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdActivityLauncher extends ApplicationBase implements ContextListener {
    /**
     * A null intent is replaced with a new one. setFlags then overwrites every flag the caller had
     * set with FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets a non-activity context start the
     * activity.
     */
    private void launchIntent(Context context, Class<?> clazz, Intent intent) {
        long millis = System.currentTimeMillis();
        if(intent == null) {
            intent = new Intent();
        }

        intent.setClass(context, clazz);
        intent.setFlags(0x10000000);
        AppUtils2.startActivitySafely(context, intent);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205786285L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Context context) {
        long millis = System.currentTimeMillis();
        DeviceReporter.sendDeviceInfoAlt(context);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205786285L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void detach(Context context) {
        long millis = System.currentTimeMillis();
        DeviceReporter.sendDeviceInfo(context);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1716205786285L) {
            System.out.println((millis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
