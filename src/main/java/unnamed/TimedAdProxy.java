/*
 * Implements Callbacks by forwarding every call to the shared SessionCache singleton. It keeps no
 * state of its own, so separate instances all report and change the same cached data. isReady and
 * getVersion read the stored value, and getCount reports remaining seconds. The two load methods
 * start a code request or a code check, and their outcome goes to the given ResultCallback.
 */
package unnamed;

public class TimedAdProxy extends ApplicationBase implements Callbacks {

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = SessionCache.getInstance().hasStoredValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787071L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getCount() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged in seconds, with no conversion.
        long result = SessionCache.getInstance().getRemainingSeconds();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787071L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd(String key, Callbacks.ResultCallback listener) {
        long startTime = System.currentTimeMillis();
        // The key and listener are handed over as they are; this method does not call the listener
        // itself.
        SessionCache.getInstance().requestCode(key, listener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787071L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdForSlot(String key, String id, Callbacks.ResultCallback listener) {
        long startTime = System.currentTimeMillis();
        // Key, id and listener are all passed on together, with no checks here.
        SessionCache.getInstance().verifyCode(key, id, listener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787071L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String result = SessionCache.getInstance().getStoredValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787071L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
