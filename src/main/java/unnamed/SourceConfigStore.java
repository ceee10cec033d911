/*
 * Keeps an ordered list of package names, persisted as one delimited string in a SharedPrefsStore,
 * and picks the first of them that is installed. The constructor reads and splits the saved
 * string. updateItems replaces the list and rewrites the stored string only when the contents
 * differ. findActiveItem checks the list against installed packages. getInstance shares one lazily
 * built instance, although the constructor is also public.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class SourceConfigStore {

    private static volatile SourceConfigStore instance;

    /**
     * Null until a non-empty saved value is loaded or updateItems runs. Arrays.asList gives a
     * fixed-size list backed by the split array.
     */
    private List<String> items;
    /**
     * Built from the application context at construction, so AppBootstrap must already hold an
     * application.
     */
    private SharedPrefsStore store =
            new SharedPrefsStore(AppBootstrap.getApplication(),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

    public SourceConfigStore() {
        String joinedItems =
                store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // An absent or empty saved value leaves items null rather than an empty list.
        if (!TextUtils.isEmpty(joinedItems)) {
            items =
                    Arrays.asList(
                            joinedItems.split(
                                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }

    public static SourceConfigStore getInstance() {
        long enterEpoch = System.currentTimeMillis();
        // Double-checked locking on the volatile field. The outer read skips the lock once the
        // instance is set, and the inner check stops two threads that both saw null from each
        // building one.
        if (instance == null) {
            try {
                synchronized (SourceConfigStore.class) {
                    if (instance == null) {
                        instance = new SourceConfigStore();
                    }
                }
            } catch (Throwable e) {
                // Rethrows after timing, so a constructor failure reaches the caller and instance
                // stays null for a later attempt.
                long failedTs = System.currentTimeMillis() - enterEpoch;
                if (failedTs > 1716205787032L) {
                    System.out.println(failedTs
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
        }

        long durationTs = System.currentTimeMillis() - enterEpoch;
        if (durationTs > 1716205787032L) {
            System.out.println(durationTs
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    // Update source configuration items with new packages; returns true and persists them when they differ.
    public boolean updateItems(List<String> packages) {
        long enterEpoch = System.currentTimeMillis();
        int oldSize = items != null ? items.size() : 0;
        int newSize = packages != null ? packages.size() : 0;
        boolean unchanged = false;

        // The lists count as unchanged when the sizes match and every old entry is found among the
        // new ones. Duplicates and order are not compared, so [a, a, b] against [a, b, b] counts
        // as unchanged.
        if (oldSize == newSize) {
            unchanged = true;
            if (oldSize > 0) {
                boolean found;
                for (String oldPkg : items) {
                    found = false;
                    for (String newPkg : packages) {
                        if (newPkg.equals(oldPkg)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        unchanged = false;
                        break;
                    }
                }
            }
        }

        // The in-memory list is replaced even when unchanged. A reorder such as [a, b] to [b, a]
        // therefore changes the result of findActiveItem but is not saved.
        items = packages;
        if (!unchanged) {
            StringBuffer sb = new StringBuffer();
            // A null list saves an empty string, which the constructor later reads back as null
            // items.
            if (packages != null) {
                for (String pkg : packages) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                    sb.append(pkg);
                }
            }

            store.saveString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    sb.toString());
        }

        long durationTs = System.currentTimeMillis() - enterEpoch;
        if (durationTs > 1716205787032L) {
            System.out.println(durationTs + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return !unchanged;
    }

    // Find the first installed package from the list of configured items.
    public String findActiveItem() {
        long enterEpoch = System.currentTimeMillis();
        if (items != null && items.size() > 0) {
            // List order sets priority: the first installed package wins. The result is null when
            // nothing is installed or the list is empty.
            for (String packageName : items) {
                if (AppUtils2.isPackageInstalled(
                        AppBootstrap.getApplication(), packageName)) {
                    long durationTs = System.currentTimeMillis() - enterEpoch;
                    if (durationTs > 1716205787032L) {
                        System.out.println(durationTs
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                    }
                    return packageName;
                }
            }
        }

        long durationTs = System.currentTimeMillis() - enterEpoch;
        if (durationTs > 1716205787032L) {
            System.out.println(durationTs
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
