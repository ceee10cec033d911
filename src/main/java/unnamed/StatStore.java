/*
 * Lazily creates one Room statistics database per process and hands out it and its StatDao.
 * getDatabase builds the single StatStore on first use under a class lock, and getStatDao goes
 * through it, so either call may trigger creation. The database file name is derived from the
 * current process name, so processes of one app get separate files.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatStore {

    /**
     * Volatile so the unlocked null check in getDatabase sees a fully built instance published by
     * another thread.
     */
    private static volatile StatStore instance;

    private final StatDatabase database;

    private StatStore() {
        Context appContext = ServiceRegistry.getService(AppHolder.class).getApplicationContext();
        String processName = AppUtils2.getCurrentProcessName(appContext);
        if (processName == null) {
            // Falls back to the package name when the process name can't be found.
            processName = appContext.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not a literal.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sqlite = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The database file name carries the process name
        database = Room.databaseBuilder(appContext, StatDatabase.class, sqlite + processName).build();
    }

    public static StatDatabase getDatabase() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatStore.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    try {
                        instance = new StatStore();
                    } catch (Throwable th) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716205786322L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The failure is rethrown and instance stays null, so a later call tries
                        // construction again.
                        throw th;
                    }
                }
            }
        }
        StatDatabase statDatabase = instance.database;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716205786322L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }

    public static StatDao getStatDao() {
        long currentTimeMillis = System.currentTimeMillis();
        StatDao statDaoStatDao = getDatabase().statDao();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786322L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDaoStatDao;
    }
}
