package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Opens the app's MMKV stores by id (under the current process's prefix, as MmkvCache names them).
 */
public final class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same single instance as getInstance.
     */
    public static MmkvManager getDefault() {
        return INSTANCE;
    }

    /** Starts MMKV for the application. */
    public void init() {
        // Must run before any getMmkv call, because MMKV will not open a store before it is
        // initialized.
        MMKV.initialize(AppUtils3.getApplication());
    }

    public MMKV getMmkv(String id) {
        return MmkvCache.getMmkv(id);
    }

    public MMKV getStore(String name) {
        return getMmkv(name);
    }
}
