/*
 * Wraps one named SharedPreferences file with typed save, read, remove and contains calls. Every
 * write opens its own editor and commits synchronously, so each save touches storage once. Reads
 * fall back to a fixed zero-like default when the key is absent. Every method adds the same
 * elapsed-time check around its work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    /**
     * Set once in the constructor; all methods share this one file.
     */
    private SharedPreferences prefs;

    public SharedPrefsStore(Context context, String str) {
        // Mode 0 is Context.MODE_PRIVATE. The same name always maps to the same preferences,
        // shared with any other store opened on that name.
        this.prefs = context.getSharedPreferences(str, 0);
    }

    public void saveInt(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i);
        // commit blocks until the write finishes. Its success flag is dropped here, while remove
        // returns it.
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check; the threshold is far beyond any real duration.
        if (currentTimeMillis2 > 1716205787291L) {
            // Prints the elapsed milliseconds plus a decoded string.
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same editor-and-commit sequence as saveInt, for a long value.
     */
    public void saveLong(String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, j);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 both for a stored 0 and for an absent key; use hasKey to tell them apart. A key
     * holding another type throws ClassCastException.
     */
    public int getInt(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.prefs.getInt(str, 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The default is false, so an absent key reads as false.
     */
    public boolean getBoolean(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.prefs.getBoolean(str, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * An absent key gives 0L.
     */
    public long getLong(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.prefs.getLong(str, 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Returns commit's result: true once the removal is written, even when the key was not there.
     */
    public boolean remove(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        boolean commit = edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    /**
     * An absent key gives 0.0f.
     */
    public float getFloat(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        float f = this.prefs.getFloat(str, 0.0f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    /**
     * Passing null as the value removes the key, because that is how SharedPreferences treats a
     * null string.
     */
    public void saveString(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a float; getFloat reads it back with a default of 0.0f.
     */
    public void saveFloat(String str, float f) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(str, f);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getBoolean, but the caller picks the value returned for an absent key; passing true,
     * for example, makes a missing flag read as on.
     */
    public boolean getBooleanOrDefault(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z2 = this.prefs.getBoolean(str, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    /**
     * Writes the flag synchronously. Read it with getBooleanOrDefault when a stored false must be
     * told apart from an absent key.
     */
    public void saveBoolean(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the key exists with any type, including a stored 0, false or empty string.
     */
    public boolean hasKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.prefs.contains(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * An absent key gives an empty string, not null. A stored null cannot exist, because saving
     * null removes the key.
     */
    public String getString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.prefs.getString(str, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
