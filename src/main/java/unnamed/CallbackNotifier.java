/*
 * Delivers a result or an error message to a ResultCallback2 by wrapping the call in a Runnable
 * handed to ThreadHelper.postToMainThread. The callback therefore runs on the thread that helper
 * targets rather than on the caller's thread. In both methods a null callback is ignored and
 * nothing is posted.
 */
package unnamed;

public class CallbackNotifier {
    /**
     * The result is captured by the anonymous Runnable, so onSuccess sees exactly the reference
     * passed here, including null.
     */
    public static <T>  void notifySuccess(ResultCallback2<T> callback,T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onSuccess( result);
                    if (System.currentTimeMillis() - startTime > 1716205787268L) {
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (System.currentTimeMillis() - startTime > 1716205787268L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw ResultCallback2, so it accepts a callback of any result type. Only onFailure is
     * invoked, with str passed through as is.
     */
    public static void notifyFailure(ResultCallback2 callback, String str) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onFailure(str);
                    if (System.currentTimeMillis() - startTime > 1716205787268L) {
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (System.currentTimeMillis() - startTime > 1716205787268L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
