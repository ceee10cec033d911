/*
 * A process-wide holder of one GlobalConfigApi, built on the application context, that offers two
 * callback routes to a GlobalConfig. fetchConfig lets the data source deliver a ready
 * GlobalConfig, while requestConfig receives raw JSON from a posted request and parses it with
 * fastjson before passing it on. On either route a failure reaches the callback only as the
 * error's message. Both methods return once the handlers are handed over, and when those handlers
 * run is decided by GlobalConfigApi.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigRepository {

    private static final String EMPTY_VALUE = "";
    /**
     * volatile so that a thread reading a non-null instance outside the lock also sees a fully
     * constructed object.
     */
    private static volatile ConfigRepository instance;
    private final GlobalConfigApi dataSource;


    private ConfigRepository(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity context the first caller passed.
        Context appContext = context.getApplicationContext();
        dataSource = new GlobalConfigApi(appContext);
    }

    // Singleton pattern with thread-safe initialization
    public static ConfigRepository getInstance(Context context) {
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each building an instance. The first caller's context wins, and later contexts are
        // ignored. If construction throws, the throwable is rethrown and instance stays null, so a
        // later call can try again.
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigRepository(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716205786810L) {
                        System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    throw e;
                }
            }
        }
        ConfigRepository configRepository = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786810L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return configRepository;
    }

    /**
     * On success the GlobalConfig is passed straight through. On error only getMessage() is
     * forwarded, which is null for an exception created without a message.
     */
    public void fetchConfig(ResultCallback2<GlobalConfig> callback) {
        long start = System.currentTimeMillis();
        dataSource.fetchGlobalConfig(
                // Success handler
                callback::onSuccess,
                // Error handler
                error -> {
                    long innerStart = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716205786810L) {
                        System.out.println(innerElapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786810L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void requestConfig(ResultCallback2<GlobalConfig> callback) {
        long start = System.currentTimeMillis();
        dataSource.postJsonRequest(
                // Success handler
                (json) -> {
                    long innerStart = System.currentTimeMillis();
                    // The JSON object is turned back into text so that fastjson can map it onto
                    // GlobalConfig. A parse exception thrown here escapes the success handler and
                    // does not reach onFailure.
                    String jsonString = json.toString();
                    GlobalConfig config = JSON.parseObject(jsonString, GlobalConfig.class);
                    callback.onSuccess(config);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716205786810L) {
                        System.out.println(innerElapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                },
                // Error handler
                error -> {
                    long innerStart = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716205786810L) {
                        System.out.println(innerElapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786810L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
