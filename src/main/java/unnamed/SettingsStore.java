/*
 * Keeps two string settings cached in fields and persisted in a dedicated MMKV instance, exposed
 * through a singleton held by InstanceHolder. The getters read MMKV only while the cached field is
 * empty. The setters ignore empty input, so an empty value never replaces a stored one. The Async
 * getters wait for the component provider's awaitReady callback, then pass the current value to
 * the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class SettingsStore {
    private static final String KEY_THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SECOND_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String firstValue;
    private String secondValue;

    /**
     * Opened when the singleton is constructed, so MmkvManager must be usable by the time
     * getInstance is first called.
     */
    private final MMKV store = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static SettingsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void getSecondValueAsync(BooleanCallback<String> callback) {
        // The Boolean delivered by awaitReady is ignored, and the caller's callback runs on
        // whatever thread awaitReady uses.
        ComponentManager.Companion.getInstance().getProvider().awaitReady(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                callback.onResult(getSecondValue());
            }
        });
    }

    public void getFirstValueAsync(BooleanCallback<String> callback) {
        ComponentManager.Companion.getInstance().getProvider().awaitReady(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                callback.onResult(getFirstValue());
            }
        });
    }

    public void setFirstValue(String firstValue) {
        // Null or empty input is dropped, leaving both the field and the store unchanged.
        if (!TextUtils.isEmpty(firstValue)) {
            this.firstValue = firstValue;
            store.encode(KEY_FIRST_VALUE, firstValue);
        }
    }

    public String getSecondValue() {
        // Once the field is non-empty it is returned without touching MMKV. If the key is absent,
        // decodeString gives null and the next call reads the store again.
        if (TextUtils.isEmpty(secondValue)) {
            secondValue = store.decodeString(KEY_SECOND_VALUE);
        }

        return secondValue;
    }

    public String getFirstValue() {
        if (TextUtils.isEmpty(firstValue)) {
            firstValue = store.decodeString(KEY_FIRST_VALUE);
        }
        return firstValue;
    }

    public void setSecondValue(String secondValue) {
        if (!TextUtils.isEmpty(secondValue)) {
            this.secondValue = secondValue;
            store.encode(KEY_SECOND_VALUE, secondValue);
        }
    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized through
     * getInstance, with no explicit locking needed.
     */
    public static class InstanceHolder {

        private static final SettingsStore INSTANCE = new SettingsStore();

        private InstanceHolder() {
        }

        public static SettingsStore getInstance() {
            return INSTANCE;
        }
    }
}
