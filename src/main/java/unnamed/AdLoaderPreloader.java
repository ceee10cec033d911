/*
 * Preloads ad loaders picked by a remotely fetched risk configuration once a reported eCPM reaches
 * a threshold. startLoading is the entry point: it refuses to run twice at once through the static
 * isLoading flag, compares the given eCPM with the configured risk eCPM (500 when no config
 * exists), then calls fetchRiskPlatforms, whose result comes back through an Observer callback. In
 * that callback the platform list is keyed by lowercase name, filterLoaders collects matching
 * loaders from the slot sets of four AdLoaderPool factories into one request map, and
 * preloadLoaders starts a new slot manager for each loader that isLoaderAvailable still accepts.
 * Every exit after isLoading is set clears it again, including the request error path, so a later
 * call can run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdLoaderPreloader {

    /**
     * Shared by all calls: it is true from the moment startLoading passes its guard until the risk
     * callback finishes or an early exit resets it, and any call made in that window only logs and
     * returns.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Last stage of startLoading's callback: it receives the map built by filterLoaders and hands
     * each loader that passes isLoaderAvailable to startLoader; a null or empty map does nothing.
     */
    private static void preloadLoaders(Context context, ArrayMap<String, AdLoader> requestMap) {
        long startTime = System.currentTimeMillis();
        if (requestMap == null || requestMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Iterates keys and looks each loader up again, so a key mapped to null is skipped here
        // instead of reaching isLoaderAvailable.
        for (String key : requestMap.keySet()) {
            final AdLoader loader = requestMap.get(key);
            if (loader != null && isLoaderAvailable(loader)) {
                startLoader(context, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when every check below passes; each rejection logs the loader id and ad id
     * and returns false at once, so checks after the first failure are never run and their factory
     * lookups are skipped.
     */
    private static boolean isLoaderAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getSlotManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotManager slotManager = loader.getSlotManager();
        // Three independent status flags on the slot manager; any one of them being set rejects
        // the loader, tested in the order 64, 1024, 256.
        if (slotManager.isFlag64Set()) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (slotManager.isFlag1024Set()) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slotManager.isFlag256Set()) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Rejects when the queue factory already holds a loader under this slot manager's unit id.
        if (AdLoaderPool.getQueueFactory().getAdLoaderByKey(slotManager.getUnitId()) != null) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Despite its name, this is true only when show params exist and report themselves
        // expired; null params give false.
        boolean hasShowParams = slotManager.getShowParams() != null && slotManager.getShowParams().isExpired();
        // So the primary-factory lookup by request count text only applies while show params are
        // missing or not expired; with expired params this check is skipped entirely.
        if (!hasShowParams && AdLoaderPool.getPrimaryFactory().getLoader(slotManager.getRequestCountText(), true) != null) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Rejects if the tertiary factory can already supply an ad for the slot's retry count,
        // position key and ad unit id.
        if (AdLoaderPool.getTertiaryFactory().obtainAd(slotManager.getRetryCount(), slotManager.getPositionKey(), slotManager.getAdUnitId(), true) != null) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Last lookup, by request count in the secondary factory; a non-null result rejects the
        // loader.
        if (AdLoaderPool.getSecondaryFactory().findLoader(slotManager.getRequestCount()) != null) {
            Logger.info(
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no flag is set and none of the four factories returned an existing
        // entry.
        return true;
    }

    /**
     * Entry point. Example: with no slot config, ecpm 300 is below the default 500 and the call
     * ends there; ecpm 600 moves on to the network fetch. With a config whose riskEcpm is 800,
     * ecpm 600 would stop instead.
     */
    public static void startLoading(Context mContext, double ecpm) {
        long startTime = System.currentTimeMillis();
        // The read and the following set are two separate steps on the AtomicBoolean, not one
        // compare-and-set.
        if (isLoading.get()) {
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before any work so repeated calls are turned away until a reset below.
        isLoading.set(true);
        Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));

        // Default threshold, replaced by the configured risk eCPM whenever a slot config is
        // present.
        double slotPrice = 500D;
        GlobalConfig.RiskShow adSlotConfig = AdConfigCenter.getInstance().getAdSlotConfig();
        if (adSlotConfig != null) {
            slotPrice = adSlotConfig.riskEcpm;
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + slotPrice);
        }
        // An ecpm equal to the threshold passes; only strictly lower values stop here, and
        // isLoading must be reset because nothing else will do it on this path.
        if (ecpm < slotPrice) {
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ecpm + StringCipher.decode(new byte[]{}, new byte[]{}) + slotPrice);
            isLoading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 读取风控配置
        fetchRiskPlatforms(data -> {
            // Runs with whatever fetchRiskPlatforms passes to the observer: the parsed platform
            // list, or null on a failed or unparsable response.
            long callbackStart = System.currentTimeMillis();
            // Null covers both the request error and a response without a list; either way the run
            // ends and the flag is cleared.
            if (data == null || data.size() < 1) {
                Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716205786956L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Lowercase platform keys here must match the lowercasing in filterLoaders or no
            // loader would ever be found.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap = mapByPlatform(data);
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskMap));
            }

            // One map gathers results from all four factories; because later puts replace earlier
            // ones, a key found in several factories ends up with the loader from the last factory
            // scanned.
            ArrayMap<String, AdLoader> requestMap = new ArrayMap<>();
            // Scan order is queue, primary, tertiary, secondary; the last argument is only a label
            // used in log lines.
            filterLoaders(AdLoaderPool.getQueueFactory().getAllSlotSets(), riskMap, requestMap, StringCipher.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getPrimaryFactory().getAllSlotSets(), riskMap, requestMap, StringCipher.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getTertiaryFactory().getAllSlotSets(), riskMap, requestMap, StringCipher.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getSecondaryFactory().getAllSlotSets(), riskMap, requestMap, StringCipher.decode(new byte[]{}, new byte[]{}));

            // Runs synchronously inside the callback, so isLoading stays true until every loader
            // has been started.
            preloadLoaders(mContext, requestMap);

            // Normal completion; a new startLoading call is accepted from here on.
            isLoading.set(false);
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716205786956L) {
                System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a lookup by lowercase platform name; if two entries share a name ignoring case, the
     * later one in the list wins. Each entry needs a non-null platform because toLowerCase is
     * called on it.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> mapByPlatform(List<AbnormalParamResp.AbnormalParam> data) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : data) {
            riskMap.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return riskMap;
    }

    /**
     * Adds to requestMap every loader in the given slot sets whose platform, ad id, position type,
     * eCPM and bidding state match the risk entry for its platform, and marks each added loader as
     * preloaded. Null sets, null entries and entries without a loader are skipped silently; an
     * empty or null collection only logs.
     */
    private static void filterLoaders(Collection<? extends SortedSet<AdLoaderEntry>> queueFactory, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap, ArrayMap<String, AdLoader> requestMap, String who) {
        long startTime = System.currentTimeMillis();
        if (queueFactory == null || queueFactory.isEmpty()) {
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each element is a sorted set of entries, so loaders are visited in the order the sets
        // define.
        for (SortedSet<AdLoaderEntry> sortedSet : queueFactory) {
            if (sortedSet == null) {
                continue;
            }
            for (AdLoaderEntry entry : sortedSet) {
                if (entry == null) {
                    continue;
                }
                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }
                Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + entry.toString());
                // Without platform info a fixed fallback name is used, so the lookup below still
                // runs instead of failing on null.
                String platform = loader.getPlatformInfo() != null ? loader.getPlatformInfo().getPlatformName() : StringCipher.decode(new byte[]{}, new byte[]{});
                // Loaders whose platform has no risk entry are skipped and the known platforms are
                // logged for comparison.
                if (!riskMap.containsKey(platform.toLowerCase())) {
                    Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + platform + StringCipher.decode(new byte[]{}, new byte[]{}) + riskMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = riskMap.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }
                // Passes when the ad id list holds either a fixed match-all value or this loader's
                // own ad id.
                if (!param.getAdIds().contains(StringCipher.decode(new byte[]{}, new byte[]{})) && !param.getAdIds().contains(loader.getAdId())) {
                    Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                // 广告位类型
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getPosType())) {
                    // -99 in the position type list acts as a match-all; otherwise the loader's
                    // own position type must be listed.
                    Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPosType());
                    continue;
                }

                // Keeps only loaders whose minimum eCPM is strictly above the risk eCPM. Example:
                // risk eCPM 200 with loader minimum 150 or 200 is skipped; minimum 250 is kept.
                if (param.getEcpm() >= loader.getMinEcpm()) {
                    Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getMinEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // 风控缓存的广告位不包含竞价广告的
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidFailed())) {
                    // When the risk entry excludes bidding, loaders that are bidding or whose bid
                    // failed are dropped; with includeBid true both kinds pass.
                    Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                String key;
                // The request key is preferred as map key; an empty or null one falls back to the
                // loader id, so two loaders with the same key collapse into one entry.
                if (TextUtils.isEmpty(loader.getRequestKey())) {
                    key = loader.getLoaderId();
                } else {
                    key = loader.getRequestKey();
                }
                Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + who + StringCipher.decode(new byte[]{}, new byte[]{}) + key);
                // The flag is set before insertion, so a loader later replaced under the same key
                // keeps the preloaded mark.
                loader.setPreloaded(true);
                requestMap.put(key, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing without a context or loader. Only the loader's id is carried over: a new
     * TextHolder and a new AdSlotManager are built from it and applyFlags2048 is invoked on that
     * new manager.
     */
    private static void startLoader(Context context, AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        if (context == null || nextLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786956L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}));
        TextHolder textHolder = new TextHolder(nextLoader.getLoaderId());
        AdSlotManager slotManager = new AdSlotManager(context, textHolder);
        slotManager.applyFlags2048();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the risk platform list and reports it through the observer, which is used here as a
     * plain callback rather than through LiveData. The observer is called from the success and
     * error listeners only.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The environment code picks one of two values (code 0 versus anything else) that feed the
        // URL builder.
        String env = ServiceRegistry.getService(AppHolder.class).getEnvCode() == 0 ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoCollector.buildSignature(env, StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest2 request = JsonApiRequest2.createBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Stays null when the response is null or cannot be parsed into
                    // AbnormalParamResp, which the caller treats as no data.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (response != null) {
                        if (AppBootstrap.isDebugEnabled()) {
                            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The response is turned back into text and parsed with fastjson into the
                        // response type.
                        AbnormalParamResp preload = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (preload != null) {
                            riskPlatforms = preload.getRiskPlatforms();
                        }
                    }
                    // The observer is guarded against null here and in the error listener, so
                    // passing null just discards the result.
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716205786956L) {
                        System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Errors are not told apart: the caller receives null, the same as an empty
                    // result, and clears isLoading.
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716205786956L) {
                        System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15_000, 3, 1.0F))
                .build();
        // The request is configured with method 1 and a retry policy built from 15,000, 3 and 1.0
        // before it is sent.
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786956L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
