/*
 * Persists one boolean in a SharedPrefsStore opened on the application from AppBootstrap; until
 * setFlag(false) is saved, isFlagSet reports true.
 */
package unnamed;

public class FlagStore {
    // Persists a single boolean flag.

    private final SharedPrefsStore store;

    public FlagStore() {
        // AppBootstrap.getApplication() must already return the application when this is
        // constructed, since the store is opened at once.
        store = new SharedPrefsStore(AppBootstrap.getApplication(), StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    // Get the current flag state, defaulting to true.
    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean result = store.getBooleanOrDefault(StringCipher.decode(new byte[]{}, new byte[]{}), true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787110L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Save a new flag state.
    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        store.saveBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), flag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205787110L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
