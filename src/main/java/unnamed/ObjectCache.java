/*
 * Keeps one AlarmScheduler per non-empty key for the process. getInstance lazily creates a single
 * cache bound to the application context. getOrCreate returns the scheduler stored under a key,
 * building it on first use with a name made of the package name, SEPARATOR and the key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class ObjectCache {
    private static ObjectCache instance;
    private static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context;
    /**
     * Keyed by the caller's key, not by the full scheduler name.
     */
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();

    private ObjectCache(Context context) {
        // Prefers the application context so the long-lived singleton does not hold the caller's
        // Activity, falling back to the given context when that is null.
        Context app = context.getApplicationContext();
        if (app != null) {
            context = app;
        }
        this.context = context;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ObjectCache getInstance(Context context) {
        long long_testVal21299 = System.currentTimeMillis();
        if (instance == null) {
            instance = new ObjectCache(context);
        }
        ObjectCache result21299 = instance;
        long long_deltaTime21299 = System.currentTimeMillis() - long_testVal21299;
        if (long_deltaTime21299 > 1716205787046L) {System.out.println(long_deltaTime21299 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result21299;
    }

    public AlarmScheduler getOrCreate(String key) {
        long long_testVal10222 = System.currentTimeMillis();
        try {
            // Null or empty keys return null and add nothing to the map.
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            // Lookup and insert share one lock, so two threads asking for the same key get the
            // same scheduler.
            synchronized (cache) {
                AlarmScheduler result = cache.get(key);
                if (result == null) {
                    // For package a.b and key k, the scheduler name is "a.b" + SEPARATOR + "k".
                    result = new AlarmScheduler(context, context.getPackageName() + SEPARATOR + key);
                    cache.put(key, result);
                }
                return result;
            }
        }
        finally {
            long long_deltaTime10222 = System.currentTimeMillis() - long_testVal10222;
            if (long_deltaTime10222 > 1716205787046L) {System.out.println(long_deltaTime10222 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
}
