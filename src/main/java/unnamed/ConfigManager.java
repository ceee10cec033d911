/*
 * Loads ad-position configuration through AdRequestClient and hands it to the request's component
 * callback, falling back to stored or preset configs when needed. loadPosition either takes a
 * preset config from AdPositionManager or issues a network request; both success paths end in
 * requestPosition, and network failures go to handleLoadError. requestPosition may swap the bean
 * for a stored config, then dispatchConfig copies position-level fields onto every item and calls
 * onConfigLoaded or onConfigFailed, with loaded configs written to AdConfigCache. Separate loaders
 * fetch the product-id mapping, high-eCPM pool configs and preload settings, each reporting
 * through a ResultCallback2. A lazily created singleton holds the application context and the
 * request client.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ConfigManager instance;
    private final Context context;
    /**
     * Shared client behind every request here: requestAdConfig for positions, requestSettings for
     * the id mapping, postReportRequest for high-eCPM pools and postBasicRequest for preload.
     */
    private final AdRequestClient configLoader;

    private final BottomAdPoolConfigLoader eventTracker;

    private ConfigManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whatever
        // context the first caller passed.
        this.context = context.getApplicationContext();
        this.configLoader = new AdRequestClient(this.context);
        this.eventTracker = new BottomAdPoolConfigLoader();
    }

    /**
     * 请求广告配置简单封装
     */
    private void requestPosition(final Settings2 request, final PositionConfigBean preConfigBean) {
        long startTimeForDebug = System.currentTimeMillis();

        // The key is marked in AdConfigCache before any result is dispatched, on both the preset
        // and network paths.
        AdConfigCache.markKey(request.getKey());

        final PositionConfigBean finalPreConfig;
        // A bean reaching this method came from the network or a preset, so the local-cache flag
        // is cleared; only handleLoadError sets it to true.
        if (preConfigBean != null) {
            preConfigBean.setLocalCacheConfig(false);
            // For a pre-strategy bean the config stored under the same key is used instead; if
            // none is stored, finalPreConfig stays null and the incoming bean is dispatched
            // unchanged.
            if (preConfigBean.isUsePreStg()) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey());
                finalPreConfig = AdConfigCache.loadPositionConfig(request.getKey()); // 使用预配置广告
                if (finalPreConfig != null) {
                    if (AppBootstrap.isDebugEnabled()) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(finalPreConfig));
                    }
                    finalPreConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                finalPreConfig = null;
            }
        } else {
            finalPreConfig = null;
        }

        // The chosen bean goes through dispatchConfig, which turns a null or empty bean into
        // onConfigFailed(-1, ...) rather than a loaded result.
        dispatchConfig(request, new AdConfig4() {
            @Override
            public void onConfigLoaded(PositionConfigBean configBean) {
                long startTimeForDebug = System.currentTimeMillis();

                if (configBean != null) {
                    // Configs that need no remote check, meaning pre-strategy, preset-cache or bid
                    // strategy with no attributes, take cachePositionConfig; every other config is
                    // stored through savePositionConfigWithLog.
                    if (isRemoteNeeded(ConfigManager.this, request, configBean)) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfigWithLog(request.getKey(), configBean);
                    } else {
                        AdConfigCache.cachePositionConfig(request.getKey(), configBean);
                    }
                }

                // Caching happens even when the request has no component, in which case the result
                // is dropped after being stored.
                if (request.getComponent() != null) {
                    request.getComponent().onConfigLoaded(configBean);
                }

                long endTimeForDebug = System.currentTimeMillis();
                if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                    System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onConfigFailed(int code, String msg) {
                long startTimeForDebug = System.currentTimeMillis();

                // Failures are only forwarded; nothing is cached or retried here.
                if (request.getComponent() != null) {
                    request.getComponent().onConfigFailed(code, msg);
                }

                long endTimeForDebug = System.currentTimeMillis();
                if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                    System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, finalPreConfig != null ? finalPreConfig : preConfigBean);

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786812L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pool entries carry a pool id and name instead of position ids, so those values are written
     * into the position fields before applyPositionInfo copies them onto each item; a null list is
     * skipped, a null element would throw.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long startTimeForDebug = System.currentTimeMillis();

        if (poolConfigs != null) {
            for (int i = 0; i < poolConfigs.size(); i++) {
                PositionConfigBean poolConfigBean = poolConfigs.get(i);
                // These setters must run before applyPositionInfo, because it reads getCpAdPosId,
                // getVAdPosId and getAdPosName from this bean.
                poolConfigBean.setCpAdPosId(poolConfigBean.getAdPoolId());
                poolConfigBean.setVAdPosId(poolConfigBean.getAdPoolId());
                poolConfigBean.setAdPosName(poolConfigBean.getAdPoolName());
                // Product id is passed as null for pool items, unlike dispatchConfig which passes
                // the request title.
                applyPositionInfo(null, poolConfigBean.getAdPoolId(), poolConfigBean, poolConfigBean.getAdConfig());
                applyPositionInfo(null, poolConfigBean.getAdPoolId(), poolConfigBean, poolConfigBean.getBidConfigs());
            }
        }

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        long startTimeForDebug = System.currentTimeMillis();

        try {
            // There is no catch, so a fastjson parse exception leaves this method, skips the
            // callback and only the finally block runs.
            HighEcpmPositionConfigBean configBean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
            if (configBean != null) {
                // All four pool lists are prepared the same way; any of them may be null.
                fillPoolConfigs(configBean.poolConfigs);
                fillPoolConfigs(configBean.errorPoolConfigs);
                fillPoolConfigs(configBean.bottomAdPoolConfigs);
                fillPoolConfigs(configBean.errorBottomAdPoolConfigs);
            }

            // onSuccess is called even when parsing returned null, so callers must handle a null
            // bean.
            callback.onSuccess(configBean);
        }  finally {

            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug>1716205786811L) {
                System.out.println((endTimeForDebug - startTimeForDebug)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 返回广告配置回调
     */
    private void dispatchConfig(Settings2 c, AdConfig4 x, PositionConfigBean c1) {
        long startTimeForDebug = System.currentTimeMillis();

        // The counter is bumped before the null-callback check, so an algorithm-strategy config is
        // counted even when nobody receives it.
        if (c1 != null && c1.isAlgStrategy()) {
            StorageManager.incrementCounter();
        }

        // Without a callback the config is neither enriched nor reported.
        if (x == null) {
            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Only a non-null, non-empty config counts as loaded; everything else falls through to
        // onConfigFailed with code -1.
        if (c1 != null && !c1.isEmpty()) {
            // A missing ip is filled from AdConfigCenter's remote tag before the copy below, so
            // every item inherits it.
            if (TextUtils.isEmpty(c1.getIp())) {
                c1.setIp(AdConfigCenter.getInstance().getRemoteTag());
            }

            // The request title becomes each item's product id and the request key its position
            // id, for both plain and bid configs.
            applyPositionInfo(c.getTitle(), c.getKey(), c1, c1.getAdConfig());
            applyPositionInfo(c.getTitle(), c.getKey(), c1, c1.getBidConfigs());

            x.onConfigLoaded(c1);

            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        x.onConfigFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * c1 must be non-null. Example: a bid-strategy config whose request has an empty attributes
     * list gives isFailedAttribute true and returns false; a config with no pre-strategy, no
     * preset-cache and no bid strategy returns true.
     */
    private boolean shouldFetchRemote(Settings2 c, PositionConfigBean c1) {
        long startTimeForDebug = System.currentTimeMillis();


        boolean isFailedAttribute = c1.isBidStrategy() && (c.getAttributes() == null || c.getAttributes().size() == 0);
        boolean isPreStg = c1.isUsePreStg();
        boolean isPresetAD = c1.isUsePresetCache();
        // from remote
        boolean result = !isPreStg && !isFailedAttribute && !isPresetAD;

        // Only the pre-strategy and missing-attribute cases are logged; a preset-cache config
        // returns false without a message.
        if (Logger.isEnabled() && !result) {
            if (isPreStg) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + c.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isFailedAttribute) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + c.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Copies position-level settings onto every item, overwriting whatever the item held; note
     * that showLimit is stored as the item's maxShowCount. A null list is a no-op.
     */
    private void applyPositionInfo(String adProductId, String adPositionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> configs) {
        long startTimeForDebug = System.currentTimeMillis();

        if (configs == null) {
            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem c : configs) {
            c.setVAdPosId(config.getVAdPosId());
            c.setVadPosName(config.getVadPosName());

            c.setAdProductID(adProductId);
            c.setAdPositionID(adPositionId);
            c.setStgId(config.getStgId());
            c.setStgName(config.getStgName());
            c.setCrowdId(config.getCrowdId());
            c.setModuleId(config.getModuleId());
            c.setModuleName(config.getModuleName());

            c.setCpAdPosId(config.getCpAdPosId());
            c.setAdPosName(config.getAdPosName());
            c.setAdPositionType(config.getAdPositionType());
            c.setAdPositionTypeName(config.getAdPositionTypeName());
            c.setMaxShowCount(config.getShowLimit());
            c.setEcpmLimit(config.getEcpmLimit());
            c.setMuted(config.getMuted());
            c.setIp(config.getIp());
            c.setAutoStrategyId(config.getAutoStrategyId());
            c.setAutoStrategyType(config.getAutoStrategyType());
            c.setBidStrategyType(config.getBidStrategyType());
            c.setUsePresetCache(config.isUsePresetCache());
            c.setUseLocalStgReason(config.getUseLocalStgReason());
        }
        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void handleLoadError(Settings2 c, VolleyError error) {
        long startTimeForDebug = System.currentTimeMillis();

        PositionConfigBean config;
        // A NoConnectionError never falls back to stored configs and goes straight to the failure
        // branch.
        if (!(error instanceof NoConnectionError)) {
            // Requests carrying attributes also get no fallback; the error is only logged as a
            // warning.
            if (!c.hasAttributes()) {
                // Fallback order: first the config stored under the key, then the preset from
                // AdPositionManager.resolveAdById(key, 0), whose holder is dereferenced without a
                // null check.
                config = AdConfigCache.loadPositionConfig(c.getKey());

                if (config == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    PositionConfigHolder holder = AdPositionManager.getInstance().resolveAdById(c.getKey(), 0);
                    config = holder.getConfig();
                    if (config == null) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + c.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                config = null;
            }
        } else {
            config = null;
        }

        // The code and message are computed in both branches: as the failure payload, or as text
        // for the fallback's local-strategy reason.
        Pair<Integer, String> pair = buildErrorPair(error);

        // The fallback is flagged as local and its reason is the error code, a fixed separator and
        // the message, e.g. a TimeoutError gives "500", the separator and its fixed message.
        if (config != null) {
            config.setLocalCacheConfig(true);
            config.setUseLocalStgReason("" + pair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + pair.second);
            // dispatchConfig is called directly rather than through requestPosition, so the
            // isRemoteNeeded check is skipped and the config is cached only after the component
            // has been notified.
            dispatchConfig(c, c.getComponent(), config);
            AdConfigCache.cachePositionConfig(c.getKey(), config);
            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786812L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            // With no fallback the component receives the code and message from buildErrorPair;
            // without a component the error is dropped.
            if (c.getComponent() != null) {
                c.getComponent().onConfigFailed(pair.first, pair.second);
            }

            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786812L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        long startTimeForDebug = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (ConfigManager.class) {
                    if (instance == null) {
                        instance = new ConfigManager(context);
                    }
                }
            }
            return instance;
        } finally {

            long endTimeForDebug = System.currentTimeMillis();
            if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
                System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Delegates to shouldFetchRemote on the given instance, which must be non-null;
     * requestPosition passes the enclosing manager.
     */
    public static boolean isRemoteNeeded(ConfigManager thiz, Settings2 c, PositionConfigBean c1) {
        long startTimeForDebug = System.currentTimeMillis();

        boolean result = thiz.shouldFetchRemote(c, c1);

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786812L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Code mapping: YGServerError keeps its own error code, TimeoutError gets 500, other
     * unrecognized errors get -1, and ParseError and NoConnectionError keep the default -500.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long startTimeInside = System.currentTimeMillis();

        int errorCode = -500;
        String errorMsg;
        StringBuilder msgBuilder = new StringBuilder();
        // The base text is the error's simple class name, a separator and its message; it is used
        // for server, parse and unrecognized errors only.
        msgBuilder.append(error.getClass().getSimpleName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error.getMessage());
        if (error instanceof YGServerError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msgBuilder.toString();
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder msgBuilder2 = new StringBuilder();
            msgBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For parse errors each stack frame is appended after its own separator, so the
            // message grows with stack depth.
            for (StackTraceElement element : error.getStackTrace()) {
                msgBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                msgBuilder2.append(element.toString());
            }
            msgBuilder.append(msgBuilder2.toString());
            errorMsg = msgBuilder.toString();
        } else if (error instanceof TimeoutError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            errorCode = 500;
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorMsg = msgBuilder.toString();
            errorCode = -1;
        }

        Pair<Integer, String> result = new Pair<>(errorCode, errorMsg);


        long endTimeInside = System.currentTimeMillis();
        if (endTimeInside - startTimeInside > 1716205786811L) {
            System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void loadPosition(final Settings2 request) {
        long startTimeForDebug = System.currentTimeMillis();


        // Both the preset and the network path feed requestPosition, so preset configs get the
        // same dispatch and caching as remote ones.
        Response.Listener<PositionConfigBean> success = config -> requestPosition(request, config);
        Response.ErrorListener error = volleyError -> handleLoadError(request, volleyError);

        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PositionConfigHolder holder = AdPositionManager.getInstance().resolveAd(request.getKey(), request.isEnabled());
        // A preset is used only when the holder allows caching and actually has a config;
        // otherwise the network request is made.
        if (holder.cacheEnabled) {
            PositionConfigBean config = holder.getConfig();
            if (config != null) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marking it as preset cache makes shouldFetchRemote return false, so
                // requestPosition stores it with cachePositionConfig instead of
                // savePositionConfigWithLog.
                config.setUsePresetCache(true);
                // Runs synchronously, so the component's callback can fire before loadPosition
                // returns.
                success.onResponse(config);
            } else {
                configLoader.requestAdConfig(request, success, error);
            }
        } else {
            configLoader.requestAdConfig(request, success, error);
        }

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdProdIdMapping(final ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {
        long startTimeForDebug = System.currentTimeMillis();



        configLoader.requestSettings(jsonObject -> {
            long startTimeInside = System.currentTimeMillis();

            // A missing array and a network error both end in onFailure(null), so callers cannot
            // tell them apart.
            JSONArray adPosIdArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adPosIdArray == null) {
                callback.onFailure(null);
            } else {
                // fastjson builds the list from the array text; a type mismatch throws out of this
                // listener before either callback runs.
                List<AdProdID2PosAdIDBean> adPosIdMappingList = JSON.parseArray(adPosIdArray.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(adPosIdMappingList);
            }

            long endTimeInside = System.currentTimeMillis();
            if (endTimeInside - startTimeInside > 1716205786812L) {
                System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }, volleyError -> {
            long startTimeInside = System.currentTimeMillis();

            callback.onFailure(null);

            long endTimeInside = System.currentTimeMillis();
            if (endTimeInside - startTimeInside > 1716205786811L) {
                System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void loadHighEcpmConfig(final ResultCallback2<HighEcpmPositionConfigBean> callback) {
        long startTimeForDebug = System.currentTimeMillis();



        // Success parsing happens in parseHighEcpmConfig; on error the Volley message is passed on
        // and may be null.
        configLoader.postReportRequest(jsonObject -> parseHighEcpmConfig(callback, jsonObject), volleyError -> {
            long startTimeInside = System.currentTimeMillis();
            callback.onFailure(volleyError.getMessage());
            long endTimeInside = System.currentTimeMillis();
            if (endTimeInside - startTimeInside > 1716205786811L) {
                System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadPreLoad(final ResultCallback2<PreLoadBean> callback) {
        long startTimeForDebug = System.currentTimeMillis();



        configLoader.postBasicRequest(jsonObject -> {
            long startTimeInside = System.currentTimeMillis();

            // A null parse result is reported through onFailure with a fixed message instead of
            // onSuccess.
            PreLoadBean configBean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if (configBean != null) {
                callback.onSuccess(configBean);

                long endTimeInside = System.currentTimeMillis();
                if (endTimeInside - startTimeInside > 1716205786811L) {
                    System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeInside = System.currentTimeMillis();
                if (endTimeInside - startTimeInside > 1716205786811L) {
                    System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, volleyError -> {
            long startTimeInside = System.currentTimeMillis();
            // Network errors pass the Volley message, which may be null.
            callback.onFailure(volleyError.getMessage());
            long endTimeInside = System.currentTimeMillis();

            if (endTimeInside - startTimeInside > 1716205786811L) {
                System.out.println((endTimeInside - startTimeInside) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            }
        );

        long endTimeForDebug = System.currentTimeMillis();
        if (endTimeForDebug - startTimeForDebug > 1716205786811L) {
            System.out.println((endTimeForDebug - startTimeForDebug) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
