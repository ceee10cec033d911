/*
 * Obtains a device advertising identifier through one of two helper classes, keeps it in a
 * shared-preferences cache and reports the outcome of the first timed fetch as an event.
 * requestOaid is the entry point: it serves a cached value at once and starts one background
 * refresh, or takes the retry path, or starts a timed fetch. fetchOaid picks MiitHelper when the
 * app config or its title is missing, and DeviceIdHelper otherwise. Refresh fetches only update
 * the stored value quietly, while other fetches go through recordResult and then notifyOaid. The
 * static requestStartTime is both the timing origin and the marker that a fetch is under way.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OaidManager instance;
    private SharedPrefsStore cache;
    /**
     * Restored from the cache in the constructor and overwritten by every successful refresh
     * fetch.
     */
    private String oaid;
    /**
     * Persisted, so once an event has been sent, later recordResult calls only log, even after a
     * restart.
     */
    private boolean reported;
    private boolean needRetry;
    /**
     * Elapsed-realtime milliseconds when the current timed fetch began, or -1 when none is
     * running; recordResult sets it back to -1.
     */
    public static long requestStartTime = -1;
    /**
     * Nothing in this class sets it back to false, so loadOnce starts at most one refresh per
     * instance.
     */
    private boolean isLoading = false;

    private void loadOnce(final Context context) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        fetchOaid(context, true, null);
    }

    // Logs the fetch result and reports it as an event only once
    private void recordResult(final Context context, int resultCode, final String oaidValue) {
        // Example: a fetch started at 1000 ms that ends at 1450 ms gives a duration of 450.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        Logger.warn(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{},
                new byte[]{}) + oaidValue);
        // Resetting here lets the next requestOaid call start a new timed fetch.
        requestStartTime = -1;
        // The log line above runs on every call, but the event is sent only once.
        if (reported) {
            return;
        }
        JSONObject logData = new JSONObject();
        try {
            logData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration);
            logData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), resultCode == 200);
            // Codes not matched below keep the default reason, and 200 records the identifier
            // instead of a reason.
            if (resultCode != 200) {
                String reason = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (resultCode == 1008615) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (resultCode == 1008611) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (resultCode == 1008612) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (resultCode == 1008613) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (resultCode == 500) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                logData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), reason);
            } else {
                logData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), oaidValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.getInstance().trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), logData);
        // Saved before the in-memory flag is set, so the constructor sees it after a restart.
        cache.saveBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        reported = true;
        // A retry is marked only for code 500 while the device reports a network connection, both
        // in memory and in the cache.
        if (resultCode == 500) {
            if (DeviceInfo.isNetworkConnected(context)) {
                needRetry = true;
                cache.saveBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        }
    }

    /**
     * The context is used only when the first instance is created; later calls ignore it.
     */
    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both flags default to false when the cache has no entry for them.
     */
    public OaidManager(Context context) {
        cache = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = cache.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = cache.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needRetry = cache.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private boolean shouldSkip() {
        return false;
    }

    /**
     * Static bridge used by the anonymous callbacks in fetchOaid; returns its argument unchanged.
     */
    public static String setOaid(OaidManager manager, String oaidValue) {
        manager.oaid = oaidValue;
        return oaidValue;
    }

    private void notifyOaid(final String oaidValue, Runnable callback) {
        // Order matters: the stored value is replaced before the callback runs, and the cache
        // write and scheduleRequest(3) follow afterwards.
        AppBootstrap.replaceStoreValue(oaidValue);
        if (callback != null) {
            callback.run();
        }
        cache.saveString(StringDecoder.decode(new byte[]{},
                new byte[]{}), oaidValue);
        SessionManager.getInstance().scheduleRequest(3);
    }

    /**
     * With isRefresh true, results only refresh the stored value and errors are ignored; with
     * false, the result is reported and then either dispatched or followed by scheduleRequest(4).
     */
    private void fetchOaid(final Context context, final boolean isRefresh, final Runnable callback) {
        final AdConfig2 config = AppBootstrap.getAppConfig();
        if (shouldSkip() || config == null || TextUtils.isEmpty(config.getTitle())) {
            // A null manufacturer is replaced by a decoded default, and surrounding spaces are
            // trimmed before the comparison.
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // For the matched manufacturers, a timed fetch records code 1008611 without
                // running the caller's callback, while a refresh simply stops.
                if (!isRefresh) {
                    recordResult(context, 1008611, "");
                    SessionManager.getInstance().scheduleRequest(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaidValue) {
                    // The refresh path neither runs the callback nor reports an event.
                    if (isRefresh) {
                        AppBootstrap.replaceStoreValue(oaidValue);
                        OaidManager.setOaid(OaidManager.this, oaidValue);
                        OaidManager.getCache(OaidManager.this).saveString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), oaidValue);
                    } else {
                        OaidManager.reportResult(OaidManager.this, context, 200, oaidValue);
                        OaidManager.dispatchOaid(OaidManager.this, oaidValue, callback);
                    }
                }

                @Override
                public void onError(int errCode) {
                    if (!isRefresh) {
                        OaidManager.reportResult(OaidManager.this, context, errCode, "");
                        SessionManager.getInstance().scheduleRequest(4);
                    }
                }
            }).start(context);
        } else {
            DeviceIdHelper deviceIdHelper = new DeviceIdHelper(new DeviceIdHelper.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaidValue) {
                    if (isRefresh) {
                        AppBootstrap.replaceStoreValue(oaidValue);
                        OaidManager.setOaid(OaidManager.this, oaidValue);
                        OaidManager.getCache(OaidManager.this).saveString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), oaidValue);
                    } else {
                        OaidManager.reportResult(OaidManager.this, context, 200, oaidValue);
                        OaidManager.dispatchOaid(OaidManager.this, oaidValue, callback);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (!isRefresh) {
                        OaidManager.reportResult(OaidManager.this, context, errorCode, "");
                        SessionManager.getInstance().scheduleRequest(4);
                    }
                }
            });
            // The config title is passed to the helper, and it is non-empty at this point because
            // of the check above.
            deviceIdHelper.start(context, config.getTitle());
        }
    }

    /**
     * Static bridge that lets the callbacks reach the private notifyOaid.
     */
    public static void dispatchOaid(OaidManager manager, String oaidValue, Runnable callback) {
        manager.notifyOaid(oaidValue, callback);
    }

    /**
     * Static bridge to the private recordResult.
     */
    public static void reportResult(OaidManager manager, Context context, int resultCode, String oaidValue) {
        manager.recordResult(context, resultCode, oaidValue);
    }

    public static SharedPrefsStore getCache(OaidManager manager) {
        return manager.cache;
    }

    /**
     * The cached value wins over the retry flag, and the retry flag wins over a new timed fetch.
     */
    public void requestOaid(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(oaid)) {
            Logger.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + oaid);
            // The caller gets the cached value at once, and the refresh only updates the field and
            // cache for later calls.
            notifyOaid(oaid, callback);
            loadOnce(context);
            return;
        }
        if (needRetry) {
            Logger.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // On this path the caller's callback is never run.
            SessionManager.getInstance().scheduleRequest(4);
            loadOnce(context);
            return;
        }
        // A timed fetch is already running, so this caller's callback is dropped.
        if (requestStartTime != -1) {
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        fetchOaid(context, false, callback);
    }
}
