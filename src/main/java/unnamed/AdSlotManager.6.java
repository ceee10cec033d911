package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSlotManager {

    // Bits kept in flags
    private static final int FLAG_LOADER = 8;
    private static final int FLAG_SOURCE_LOG = 1;
    private static final int FLAG_BIT11 = 2048;
    private static final int FLAG_CONFIG = 4;
    private static final int FLAG_BIT10 = 1024;
    private static final int FLAG_BIT7 = 128;
    private static final int FLAG_BIT1 = 2;
    private static final int FLAG_PRIMARY_POOL = 64;
    private static final int FLAG_BIT5 = 32;
    @Deprecated
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String adPosition;
    private int adPositionType;
    private String adScene;
    private String logTag;
    public volatile boolean isRunning;
    private final String positionId;
    private String adId;
    private String adPositionTypeName;
    private Record adConfig2;
    private boolean cancelled;
    private AdConfig4 adConfig3;
    private AdSlotState configProvider;
    private long lastCheckTime;
    private long elapsedTime;
    private List<AdListener3> listeners = new CopyOnWriteArrayList<AdListener3>();
    private AdListenerChain adCallback;
    private int flags = 0;
    private LoaderChain adConfig4;
    private TextHolder adConfig;
    private AdLoader cachedLoader2;
    private AdLoader cachedLoader = null;


    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags = this.flags & (~flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState(AdSlotManager slotManager) {
        long startTime = System.currentTimeMillis();
        slotManager.registerForAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getPositionKey() {
        long startTime = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public String getRequestCount() {
        long startTime = System.currentTimeMillis();
        String value = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag1Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag256Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag64Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(64);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public void setLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(8);
        cachedLoader2 = adLoader;
        applyStateChange();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean tryAcceptLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LoaderChain chain = adConfig4;
        if (chain != null) {
            boolean current = chain.isCurrentLoader(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getAdTag() {
        long startTime = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        LoaderChain chain = adConfig4;
        if (chain == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (chain != null) {
            if (!chain.isAllSettled()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            chain = chain.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public BaseAdController getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        BaseAdController controller = loader != null ? loader.getAdController() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public void setConfig(Record record) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(4);
        adConfig2 = record;
        applyStateChange();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity, int adPositionType) {
        long startTime = System.currentTimeMillis();
        if (isBusy() || flags == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        if (positionConfigBean == null) {
            adConfig3 = new AdConfig4() {

                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long startTime = System.currentTimeMillis();
                    loadAdTimed(AdSlotManager.this, activity, adPositionType, config);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    if (getListener(AdSlotManager.this) != null) {
                        KeyValueInfo keyValueInfo = new KeyValueInfo();
                        keyValueInfo.setCode(code);
                        keyValueInfo.setMessage(message);
                        getListener(AdSlotManager.this).loadAdWithParams(keyValueInfo);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (cancelled) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adConfig3.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadAd(activity, adPositionType, positionConfigBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void requestAdWithCallback(Activity activity, AdSlotState slotState) {
        long startTime = System.currentTimeMillis();
        loadAdAsync(activity, -1, slotState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getAdScene() {
        long startTime = System.currentTimeMillis();
        String adScene = this.adScene;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adScene;
    }

    public void startRequest(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        adCallback = new AdListenerChain(listener, listeners) {

            private void reportLoaderReady() {
                long startTime = System.currentTimeMillis();
                getAdReporter(AdSlotManager.this).onLoaderReady(AdSlotManager.this, AdSlotManager.this.getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void loadAdWithParams(KeyValueInfo keyValueInfo) {
                long startTime = System.currentTimeMillis();
                AdLogger2.logSource(getPositionCode(AdSlotManager.this), keyValueInfo);
                applyResponse(AdSlotManager.this, keyValueInfo);
                super.loadAdWithParams(keyValueInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdReleased() {
                long startTime = System.currentTimeMillis();
                AdLogger2.logMessage(getPositionCode(AdSlotManager.this));
                ThreadHelper.postToMainThread(() -> {
                    reportLoaderReady();
                });
                super.onAdReleased();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                setInvalid(AdSlotManager.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTag(AdSlotManager.this), AdSlotManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdSlotManager.this.isFlag1Set()) {
                    AdLogger2.logAdPosition(getPositionCode(AdSlotManager.this), errorMessage);
                }
                runDeferredSetup(AdSlotManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMessage)) {
                    AdSlotManager.this.isRunning = true;
                }
                super.onAdFailed(errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader activeLoader = AdSlotManager.this.getActiveLoader();
                Logger.debug(getLogTag(AdSlotManager.this), AdSlotManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (activeLoader != null ? activeLoader.getEcpm() : -1));
                if (AdSlotManager.this.isBelowBidLimit(null, activeLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdSlotManager.this.isFlag1Set()) {
                    AdLogger2.logLoader(getPositionCode(AdSlotManager.this), AdSlotManager.this.getActiveLoader());
                }

                runDeferredSetup(AdSlotManager.this);
                super.onAdLoaded();
                if (AdSlotManager.this.isBusy() && activeLoader != null && !activeLoader.isExpired() && !activeLoader.isDisplayed() && activeLoader.getCacheCount() != 0) {
                    if (AdSlotManager.this.isFlag64Set()) {
                        AdLoaderPool.getPrimaryFactory().putLoader(AdSlotManager.this.adPosition, activeLoader);
                    } else {
                        AdLoaderPool.getQueueFactory().addLoader(AdSlotManager.this.adPosition, activeLoader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786993L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
