/*
 * Keeps one process-wide registry of ad platform controllers, keyed by platform. The constructor
 * fills it through registerAllSources, which calls loadSource once for each built-in platform with
 * ids read from the config. loadSource gets an adapter from createSource, stores it in sources,
 * and records the upper-cased key in loadedKeys when a real adapter was found. Loading starts at
 * once only if isPrivacyAllowed passes; otherwise initAllSources is called later. loadAllConfigs
 * adds platforms from AdSourceConfigManager afterwards, and initSource, refreshSource and
 * setAllEnabled act on controllers already in sources.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
    /**
     * Singleton, set once by getInstance and read by requireInstance; no method here resets it.
     */
    private static AdSourceManager instance;
    private final String[] sourceNames = {};
    /**
     * Upper-cased keys of platforms that got a usable controller. loadSource, instantiateSource
     * and loadSourceClass add to it, and loadAllConfigs skips any key it already contains.
     */
    private Set<String> loadedKeys;
    /**
     * Controllers by platform. loadSource stores them under the key it was given, while
     * instantiateSource and loadSourceClass use the controller's getPlatformName(). A second put
     * for the same key replaces the earlier controller.
     */
    private Map<String, BaseAdController> sources;
    //广告平台类
    private final static Map<String, Class<? extends BaseAdController>> sourceClasses = new HashMap<>();
    /**
     * Static, so it is shared by every instance and can be filled before getInstance runs. The
     * last registerSourceInfo call for a given sourceName wins.
     */
    private static final Map<String, AdSourceInfo> sourceInfos = new HashMap<>();
    /**
     * Supplies the app ids that registerAllSources passes to each built-in platform.
     */
    private AdConfig2 config;
    /**
     * Set after the first full pass of initAllSources so that later calls return at once; nothing
     * here clears it.
     */
    private boolean initDone = false;

    private AdSourceManager(AdConfig2 config) {
        this.config = config;
        // Must exist before registerAllSources runs, because loadSource adds to it during that
        // call.
        loadedKeys = new HashSet<>();
        registerAllSources();
    }

    /**
     * 单独加载广告SDK
     */
    private boolean loadSource(String key, String... params) {
        // Registers one platform only when every id given is non-empty. For example, loadSource(k,
        // "a", "") returns false without touching sources, while loadSource(k, "a") stores
        // whatever createSource returns. With no ids at all, anyEmpty reports false and
        // registration goes ahead. The return value reflects registerSource alone, whether or not
        // the key reached loadedKeys.
        long startTime = System.currentTimeMillis();

        if (anyEmpty(params)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            // Elapsed time is compared with a fixed threshold. The same check closes every method
            // here; it only prints and never changes the result.
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean success = registerSource(key);
        if (success) {
            // checkVersion either returns true or throws, so this gate only stops the key when the
            // debug-mode version check throws.
            if (checkVersion(key)) {
                loadedKeys.add(key.toUpperCase());
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    private boolean registerSource(String key) {
        // Stores the controller even when it is the DefaultAdCallback placeholder, so
        // getSource(key) is non-null after any call. The boolean tells the caller whether a real
        // adapter was found.
        long startTime = System.currentTimeMillis();
        BaseAdController controller = createSource(key);
        sources.put(key, controller);
        //controller 不为DefaultAdCallback
        boolean result = !(controller instanceof DefaultAdCallback);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告平台信息
     */
    @Nullable
    public static AdSourceInfo getSourceInfo(String key) {
        // Returns null for a key never passed to registerSourceInfo. Being static, it works before
        // any instance exists.
        long startTime = System.currentTimeMillis();
        AdSourceInfo info = sourceInfos.get(key); // sourceInfos 赋值的地方是 registerSourceInfo

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdSourceManager getInstance(AdConfig2 config) {
        // Double-checked creation. Only the call that actually builds the instance uses its
        // config; later calls return the existing instance and ignore their argument.
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            //生成并返回唯一 对象
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager result = instance;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdSourceManager requireInstance() {
        // For callers that depend on getInstance having run already. It throws a RuntimeException
        // rather than returning null.
        long startTime = System.currentTimeMillis();

        AdSourceManager result = instance;
        if (result == null) {
            RuntimeException exception = new RuntimeException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void instantiateSource(String key, String... params) {
        // Creates a controller through the no-arg constructor of the class registered in
        // sourceClasses for key. An unknown key throws IllegalArgumentException. Any empty id only
        // logs a warning and stores nothing. A failed newInstance is logged and swallowed, so the
        // method returns normally with nothing added.
        long startTime = System.currentTimeMillis();
        Class<? extends BaseAdController> sourceClass = sourceClasses.get(key);
        //广告平台 类型
        if (sourceClass == null) {
            IllegalArgumentException e = new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        if (anyEmpty(params)) {
            Logger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + sourceClass.getSimpleName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            BaseAdController instance = null;
            try {
                instance = sourceClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn(null, sourceClass.getSimpleName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                // Stored under the controller's own platform name, while loadedKeys receives the
                // upper-cased key that was passed in.
                sources.put(instance.getPlatformName(), instance);
                loadedKeys.add(key.toUpperCase());
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerSourceInfo(AdSourceInfo info) {
        // Null info or an empty sourceName is ignored. Otherwise the info replaces any earlier
        // entry with the same sourceName.
        long startTime = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.sourceName)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sourceInfos.put(info.sourceName, info);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean checkVersion(String key) {
        // Checks only in debug mode. It compares the code from AdRegistry.resolveInfo with the one
        // from AdRegistry.getVersionInfo and throws when the resolved code is lower: for example,
        // 3 against 5 throws, while 5 against 5 passes. A null resolved info skips the comparison,
        // and outside debug mode the method always returns true.
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isDebugEnabled()) {
            AdRegistry.AdVersionInfo info = AdRegistry.resolveInfo(key);
            AdRegistry.AdVersionInfo infoAssetInfo = AdRegistry.getVersionInfo(key);
            if (info != null && info.getCode() < infoAssetInfo.getCode()) {
                RuntimeException e = new RuntimeException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + infoAssetInfo.getName());
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1716205786991L) {
                    System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyCallback(AdCallback2 callback, boolean result, String message) {
        // A null callback is allowed and simply skipped. Otherwise onResult runs synchronously on
        // the calling thread.
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(result, message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean anyEmpty(String... ids) {
        // A null or zero-length array counts as "nothing empty" and returns false. Otherwise it
        // returns true at the first null or empty string, judged by TextUtils.isEmpty: ("x", null)
        // gives true, and ("x", "y") gives false.
        long startTime = System.currentTimeMillis();
        if (ids == null || ids.length == 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean anyEmpty = false;
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                anyEmpty = true;
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return anyEmpty;
    }

    public static void dispatchCallback(AdSourceManager adSourceManager, AdCallback2 callback, boolean result, String message) {
        // Static entry point that forwards to the given manager's notifyCallback. The anonymous
        // callback in initSource routes every load result through it.
        long startTime = System.currentTimeMillis();
        adSourceManager.notifyCallback(callback, result, message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册内建的广告平台，允许时再逐个初始化
     */
    private void registerAllSources() {
        // Resets sources, then registers each built-in platform with the config ids it needs. A
        // platform whose ids include an empty one is skipped by loadSource and left out of
        // sources.
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            // Created here rather than at the declaration, so sources stays null until the
            // constructor reaches this point.
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getAppIdValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getAppKeyValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getChannelValue());
        // Platforms given two ids are registered only when both ids are non-empty.
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getFallbackId(), config.getAdTagValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getAdPageIdValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getNativeId(), config.getBannerAd());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getTagKeyValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getSdkKeyValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getPackageNameOrDefault());

        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getSplashId(), config.getLocaleValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getPackageKeyValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getRegionValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getFeedId());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getHostKeyValue());
        loadSource(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), config.getAppSecretValue(), config.getPackageNameOrDefault());
        // Without this gate passing, controllers are registered but not loaded until
        // initAllSources is called from outside.
        if (isPrivacyAllowed()) {
            initAllSources();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isPrivacyAllowed() {
        // Returns false when no app config is set yet or when the session user is VIP, and true
        // otherwise. The VIP check is reached only once an app config exists.
        long startTime = System.currentTimeMillis();

        if (AppBootstrap.getAppConfig() == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (SessionManager.getInstance().isVip()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void loadSourceClass(String key, Class<? extends BaseAdController> clazz) {
        // Same creation path as instantiateSource, but with no id check or logging. A failed
        // newInstance leaves both sources and loadedKeys untouched.
        long startTime = System.currentTimeMillis();
        BaseAdController instance = null;
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance != null) {
            sources.put(instance.getPlatformName(), instance);
            loadedKeys.add(key.toUpperCase());
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public Set<String> getLoadedKeys() {
        // Returns a read-only view, not a copy. Later additions to loadedKeys show through it, and
        // attempts to change it throw UnsupportedOperationException.
        long startTime = System.currentTimeMillis();
        Set<String> stringSet = Collections.unmodifiableSet(loadedKeys);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return stringSet;
    }

    /**
     * 根据key创建SDK
     */
    public BaseAdController createSource(String key) {
        // Never returns null. When AdLoaderFactory has no adapter for key, it logs an error and
        // returns a DefaultAdCallback for that key, which registerSource counts as a failure.
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = AdLoaderFactory.findAdapter(key);
        if (adapter != null) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key);
        } else {
            Logger.error(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            adapter = new DefaultAdCallback(key);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    public void initAllSources() {
        // Calls doLoad once for each named controller that is present, not closed and not already
        // loading. isClosed is checked again inside the lock, so a change between the two checks
        // is seen before loading. initDone is set after the pass, so a second call does nothing.
        long startTime = System.currentTimeMillis();
        if (initDone) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] names = sourceNames;
        for (String name : names) {
            BaseAdController source = getSource(name);
            if (source != null && !source.isClosed()) {
                synchronized (name) {
                    if (!source.isClosed() && !source.isLoading()) {
                        source.doLoad(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                    }
                }
            }
        }
        initDone = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void initSource(String key, AdCallback2 callback) {
        // An unknown key reports failure to the callback synchronously. A closed controller
        // reports success at once with an empty message. Otherwise loadAd runs, and its result
        // reaches the callback through dispatchCallback whenever the controller answers.
        long startTime = System.currentTimeMillis();
        BaseAdController source = getSource(key);
        if (source == null) {
            notifyCallback(callback, false, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!source.isClosed()) {
            synchronized (key) {
                if (!source.isClosed()) {
                    source.loadAd(AppBootstrap.getApplication(), AppBootstrap.getAppConfig(), new BaseAdController.AdCallback() {
                        @Override
                        public void onResult(boolean result, String message) {
                            long startTime = System.currentTimeMillis();
                            dispatchCallback(AdSourceManager.this, callback, result, message);
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1716205786991L) {
                                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public BaseAdController getSource(String key) {
        // Plain map lookup that returns null when nothing is stored under key. Keys from
        // loadSource are the given key; the others are the controller's platform name.
        long startTime = System.currentTimeMillis();
        BaseAdController baseAdController = sources.get(key);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return baseAdController;
    }

    public void loadAllConfigs() {
        // Adds platforms from AdSourceConfigManager's config map after startup, skipping keys
        // already in loadedKeys or with a null config. Keys that have a class in sourceClasses go
        // through instantiateSource, and the rest go through loadSource; both calls use
        // config.platform.
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> enabledConfigMap = AdSourceConfigManager.getInstance().getConfigMap();
        for (String key : enabledConfigMap.keySet()) {
            AdSourceIDConfig config = enabledConfigMap.get(key);
            if (loadedKeys.contains(key) || config == null) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // Collects the non-empty appId, appKey and appSecret in that order. For example, appId
            // "a", an empty appKey and appSecret "s" give ["a", "s"].
            List<String> ids = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                ids.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                ids.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                ids.add(config.appSecret);
            }
            // Empty fields are left out rather than passed, so anyEmpty cannot reject them. A
            // config with all three empty yields a zero-length array, which anyEmpty treats as
            // having nothing empty.
            String[] params = ids.toArray(new String[0]);
            // The config and the collected ids are logged only in debug mode.
            if (AppBootstrap.isDebugEnabled()) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key + " " + Arrays.toString(params));
            }
            if (sourceClasses.containsKey(key)) {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                instantiateSource(config.platform, params);
            } else {
                Logger.debug(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                loadSource(config.platform, params);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public List<BaseAdController> getAllSources() {
        // Returns a new list copied from sources, so callers may change it without touching the
        // map. Its order follows HashMap iteration and is unspecified.
        long startTime = System.currentTimeMillis();
        List<BaseAdController> controllerList = new ArrayList<>(sources.values());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return controllerList;
    }

    /**
     * 设置 广告是否打印日志
     */
    public void setAllEnabled(boolean enabled) {
        // Passes the flag to logInfo on every stored controller, including DefaultAdCallback
        // placeholders. If sources is still null, it only logs a warning.
        long startTime = System.currentTimeMillis();

        if (sources == null) {
            Logger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (BaseAdController source : sources.values()) {
            source.logInfo(enabled);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshSource(String key) {
        // Like initSource, but it calls doLoad with no callback and does not check isLoading.
        // Unknown or closed keys are ignored silently.
        long startTime = System.currentTimeMillis();
        BaseAdController source = getSource(key);
        if (source == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716205786991L) {
                System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!source.isClosed()) {
            synchronized (key) {
                if (!source.isClosed()) {
                    source.doLoad(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716205786991L) {
            System.out.println(costTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
