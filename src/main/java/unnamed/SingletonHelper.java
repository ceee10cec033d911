/*
 * Keeps one lazily created instance, built with double-checked locking. The constructor discards
 * its context, and release and track perform no work on the instance. The class is marked
 * @Deprecated.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SingletonHelper {
    /**
     * volatile ensures that a thread reading a non-null instance also sees it fully constructed.
     * Without it, double-checked locking could publish a partly built object.
     */
    private static volatile SingletonHelper instance;

    private SingletonHelper(Context ignoredContext) {

    }

    public static SingletonHelper getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // This first check, outside the lock, avoids synchronizing once the instance exists. The
        // second check, inside the lock, stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            try {
                synchronized (SingletonHelper.class) {
                    if (instance == null) {
                        // The context reaches only a constructor that ignores it, so the context
                        // given on the first call has no lasting effect, and those given on later
                        // calls are not used at all.
                        instance = new SingletonHelper(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786815L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // Copying the field into a local means the value returned is the one read once here.
        SingletonHelper result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void track(String msg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
