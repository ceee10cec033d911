/*
 * Loads ad strategy data through AdStrategyApi and hands the results to callers, using one shared
 * instance reached through getInstance. Only loadStrategies changes loadState: a response sets it
 * to loaded, an error sets it to failed only while it is still idle, and both outcomes post the
 * callbacks queued by addCallback to the main thread. loadStrategy and fetchFileStrategy build a
 * Catalog from JSON or from a file response, pass part of it to AdStrategyManager, and give the
 * merged result to the listener once the manager calls back. The URL and file helpers delegate to
 * a UrlFileCache built around the same manager.
 */
package unnamed;

import com.android.volley.Response;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyLoader {

    public static final boolean DEBUG_ENABLED = false;
    /**
     * Values of loadState; STATE_IDLE is the only state in which addCallback queues a callback
     * instead of answering it at once.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private final AdStrategyApi requestClient = new AdStrategyApi(AppBootstrap.getApplication());
    private final AdStrategyManager strategyManager;
    /**
     * Callbacks waiting for the first loadStrategies outcome; guarded by synchronizing on this
     * list and emptied by notifyCallbacks.
     */
    private final List<ResultCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    private final UrlFileCache strategyLoader;
    private static final String textValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Moves from idle to loaded or failed; handleSuccess can also move it from failed to loaded,
     * but handleError never moves it out of loaded.
     */
    private int loadState = STATE_IDLE;

    /**
     * Builds a Catalog from the file response, saves each secondary entry through the manager, and
     * lets the manager process the primary entries; the listener then gets a catalog whose primary
     * list is the secondary entries followed by whatever the manager passes back.
     */
    private void handleFileResponse(Response.Listener<Catalog> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long elapsed;
        long start = System.currentTimeMillis();
        Catalog config = AutoStrategyConverter.parseResponse(response);
        // Raw list shared with the manager callback below, which appends to it and then installs
        // it as the primary list.
        ArrayList items = new ArrayList();
        ArrayList<Catalog.Entry> items2 = config.getSecondaryItems();
        items.addAll(items2);
        // Secondary entries go into the list first, so two secondary entries plus three passed
        // back by the manager give a primary list of five with the secondary ones at the front.
        for (Catalog.Entry group : items2) {
            this.strategyManager.saveRecord(group);
        }
        this.strategyManager.processStrategyList(config.getPrimaryItems(), missingItems -> {
            long callbackElapsed;
            long callbackStart = System.currentTimeMillis();
            items.addAll(missingItems);
            // The primary list built by the converter is replaced here; only the entries the
            // manager passed back remain alongside the secondary ones.
            config.setPrimaryItems(items);
            // A null listener is allowed; the manager work still runs.
            if (listener != null) {
                listener.onResponse(config);
            }
            if ((callbackElapsed = System.currentTimeMillis() - callbackStart) > 1716205786808L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts each queued callback to the main thread with the given outcome, then empties the
     * queue, so a callback queued once is notified once.
     */
    private void notifyCallbacks(boolean success) {
        long elapsed;
        long start = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback callback : this.pendingCallbacks) {
                // The callback runs later on the main thread, after this lock has been released.
                Runnable runnable = () -> {
                    long callbackElapsed;
                    long callbackStart = System.currentTimeMillis();
                    callback.onResult(success);
                    if ((callbackElapsed = System.currentTimeMillis() - callbackStart) > 1716205786808L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                MainThreadRunner.post(runnable);
            }
            // Cleared while still holding the lock, so removeCallback cannot change the list
            // during the loop above.
            this.pendingCallbacks.clear();
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses one array of the JSON object with fastjson into Catalog entries, passes another array
     * to the manager, and gives the listener a catalog whose primary list holds the parsed entries
     * followed by those the manager returns.
     */
    private void handleJsonResponse(Response.Listener<Catalog> listener, JSONObject jsonObject) {
        long elapsed;
        long start = System.currentTimeMillis();
        Catalog config = new Catalog();
        ArrayList items = new ArrayList();
        // The list is installed before it is filled, so the additions made in the callback reach
        // the catalog without another set call.
        config.setPrimaryItems(items);
        items.addAll(JSON.parseArray(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Entry.class));
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strategyManager.processJsonStrategies(jsonArray, items2 -> {
            long callbackElapsed;
            long callbackStart = System.currentTimeMillis();
            items.addAll(items2);
            if (listener != null) {
                listener.onResponse(config);
            }
            if ((callbackElapsed = System.currentTimeMillis() - callbackStart) > 1716205786808L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers this loader with the shared manager before building the file cache that wraps the
     * same manager, so the manager and this loader refer to each other.
     */
    public AdStrategyLoader() {
        strategyManager = AdStrategyManager.getInstance();
        strategyManager.setCallback(this);
        strategyLoader = new UrlFileCache(this.strategyManager);
    }

    /**
     * Marks the loader loaded before notifying anyone, so a callback added from inside
     * listener.onSuccess is answered true at once instead of being queued.
     */
    private void handleSuccess(ResultCallback2<Catalog> listener, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.loadState = STATE_LOADED;
        Catalog config = AdAutoStrategyMapper.parseResponse(response);
        listener.onSuccess(config);
        // Runs after the listener, so queued callbacks are posted only once the catalog has been
        // delivered.
        this.notifyCallbacks(true);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callback in fetchAndStore uses to reach the private
     * manager field.
     */
    public static AdStrategyManager getStrategyManager(AdStrategyLoader loader) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdStrategyManager strategyManager = loader.strategyManager;
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyManager;
    }

    /**
     * Returns the holder's instance, which is created once, when InstanceHolder is first
     * initialized.
     */
    public static AdStrategyLoader getInstance() {
        long elapsed;
        long start = System.currentTimeMillis();
        AdStrategyLoader loader = InstanceHolder.get();
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes only the error message to the listener; after an earlier success the state stays
     * loaded, but any queued callbacks are still told false.
     */
    private void handleError(ResultCallback2<Catalog> listener, VolleyError volleyError) {
        long elapsed;
        long start = System.currentTimeMillis();
        listener.onError(volleyError.getMessage());
        // Only an idle loader becomes failed, so an error that follows a success leaves isLoaded
        // true.
        if (this.loadState == STATE_IDLE) {
            this.loadState = STATE_FAILED;
        }
        this.notifyCallbacks(false);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the JSON config; errors go straight to the caller's error listener and touch
     * neither loadState nor the queued callbacks.
     */
    public void loadStrategy(Response.Listener<Catalog> listener, Response.ErrorListener errorListener) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.requestClient.requestConfig(jsonObject -> handleJsonResponse(listener, jsonObject), errorListener);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a callback that is not queued, or has already been flushed, changes nothing.
     */
    public void removeCallback(ResultCallback<Boolean> callback) {
        long elapsed;
        long start = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the callback while no outcome is known; once there is one, answers it right away on
     * the calling thread, whereas queued callbacks are posted to the main thread.
     */
    public void addCallback(ResultCallback<Boolean> callback) {
        long elapsed;
        long start = System.currentTimeMillis();
        if (this.loadState == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
        } else if (this.loadState == STATE_LOADED) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as loadStrategy but for the file request; this path also leaves loadState
     * unchanged.
     */
    public void fetchFileStrategy(Response.Listener<Catalog> listener, Response.ErrorListener errorListener) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.requestClient.requestStrategyFile(response -> handleFileResponse(listener, response), errorListener);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's callback straight to the cache, so its result does not go through the
     * manager.
     */
    public void fetchValue(String url, String fileName, ResultCallback2<String> callback) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.strategyLoader.fetch(url, fileName, callback);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a download of the file with no callback to the caller.
     */
    public void saveValue(String url, String fileName) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.strategyLoader.requestDownload(url, fileName);
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for both loaded and failed, so it means an outcome is known, not that loading
     * succeeded.
     */
    public boolean isLoaded() {
        long elapsed;
        long start = System.currentTimeMillis();
        boolean loaded = true;
        if (this.loadState == STATE_IDLE) {
            loaded = false;
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Fetches the file through the cache and, on success, asks the manager to load and store the
     * same url and file name; the fetched string itself is not used, and errors are ignored.
     */
    public void fetchAndStore(String url, String fileName) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.strategyLoader.fetch(url, fileName, new ResultCallback2() {

            // once fetched, the strategy manager loads the same url and file name
            public void handleFetched(String result) {
                long start = System.currentTimeMillis();
                AdStrategyLoader.getStrategyManager(AdStrategyLoader.this).loadAndStore(url, fileName);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786808L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786808L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The raw callback type delivers Object; the cast expects the cache to pass a String.
            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                this.handleFetched((String) result);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205786808L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request whose outcome changes loadState and releases the callbacks queued by
     * addCallback.
     */
    public void loadStrategies(ResultCallback2<Catalog> callback) {
        long elapsed;
        long start = System.currentTimeMillis();
        this.requestClient.requestStrategy(response -> handleSuccess(callback, response), volleyError -> handleError(callback, volleyError));
        if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single loader, built when this class is first initialized, normally through
     * getInstance.
     */
    public static final class InstanceHolder {
        private static final AdStrategyLoader INSTANCE = new AdStrategyLoader();

        public static AdStrategyLoader get() {
            long elapsed;
            long start = System.currentTimeMillis();
            AdStrategyLoader instance = INSTANCE;
            if ((elapsed = System.currentTimeMillis() - start) > 1716205786808L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        private InstanceHolder() {
        }
    }
}
