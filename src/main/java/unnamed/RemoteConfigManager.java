package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds which of the config's named apps are on the device: the valid names, and the one selected
 * (the first found), which the session config and the reports carry.
 */
public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private final List<String> validNames = new ArrayList<>();
    private String selectedKey = "";

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs synchronously under the lock. The callback fires on the caller's thread before this
     * returns.
     */
    public synchronized void requestConfig(Context context, ResultCallback<String> callback) {
        // Cleared first, so a name no longer installed drops out. selectedKey becomes empty when
        // none is found.
        validNames.clear();
        String names = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Empty entries from doubled commas are skipped: "a,,b" checks only a and b.
        for (String name : names.split(",")) {
            if (!TextUtils.isEmpty(name) && AppUtils2.isPackageInstalled(context, name)) {
                validNames.add(name);
            }
        }
        // The first installed name in config order wins.
        selectedKey = validNames.isEmpty() ? "" : validNames.get(0);
        if (callback != null) {
            callback.onResult(selectedKey);
        }
    }

    public synchronized String getSelectedKey() {
        return selectedKey;
    }

    public synchronized List<String> getValidNames() {
        // Returns a copy, so callers cannot change the list and it stays stable while a new
        // request refills it.
        return new ArrayList<>(validNames);
    }
}
