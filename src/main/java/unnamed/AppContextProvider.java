/*
 * Keeps one process-wide Application in a static field so code without a Context can reach the
 * application context. setApplication must run before getContext, which otherwise throws
 * IllegalStateException. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextProvider {
    /**
     * Null until setApplication runs. A later call replaces the stored instance for every caller
     * after it.
     */
    private static Application application;

    public static Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reading the static once into a local means the null check and the getApplicationContext
        // call act on the same value.
        Application application2 = application;
        if (application2 == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787251L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Returns the application-level context, not the Application object itself.
        Context applicationContext = application2.getApplicationContext();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205787251L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static void setApplication(Application application2) {
        long currentTimeMillis = System.currentTimeMillis();
        application = application2;
        ((StoragePaths.ExternalPaths) null).updatePaths(application2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
