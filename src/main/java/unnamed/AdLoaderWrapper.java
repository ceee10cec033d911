/*
 * Wraps one AdSlotManager so UI code can load, show and manage an ad slot without touching it
 * directly. The constructor builds an internal AdListener2 and hands it to the core, so every ad
 * event from the core goes through that adapter. The adapter forwards most events first to the
 * single primary listener, if set, and then to each listener added through addListener. loadAd and
 * reloadAd put this wrapper on the shared AdRequestQueue. When the queue reports false, they
 * schedule a core method on the main thread. The remaining public methods delegate one-to-one to
 * AdSlotManager methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 对 {@link AdChain} 的封装，ui无需调用{@link AdChain} 的api
 *
 */
public class AdLoaderWrapper {
    /**
     * Primary listener; may be null and can be replaced at any time by setListener. It is always
     * notified before the added listeners.
     */
    private AdListener2 listener;
    /**
     * A copy-on-write list lets the forwarding loops iterate over a snapshot while addListener
     * runs concurrently, without a ConcurrentModificationException.
     */
    private final List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final AdSlotManager core;

    /**
     * Set to true by loadAd and back to false by reloadAd, and reported by isLoaded; no ad
     * callback changes it.
     */
    private boolean loaded = false;

    /**
     * 创建一个AdLoader实例
     *
     * @param context  上下文对象
     * @param adConfig 非空。广告配置对象
     */
    public AdLoaderWrapper(Context context, @NonNull TextHolder adConfig) {
        // Uses a fresh default AdSlotState and no primary listener.
        this(context, adConfig, new AdSlotState(), null);
    }

    /**
     * 创建一个AdLoader实例
     *
     * @param context  上下文对象
     * @param adConfig 非空。广告配置对象
     * @param showAdConfig 广告展示配置对象
     */
    public AdLoaderWrapper(Context context, @NonNull TextHolder adConfig, AdSlotState showAdConfig) {
        this(context, adConfig, showAdConfig, null);
    }

    /**
     * 创建一个AdLoader实例
     *
     * @param context  上下文对象
     * @param adConfig 非空。广告配置对象
     * @param showAdConfig 广告展示配置对象
     * @param listener 可空。广告回调对象，如loaded ，failed等
     */
    public AdLoaderWrapper(Context context, @NonNull TextHolder adConfig, AdSlotState showAdConfig, AdListener2 listener) {
        // The adapter below reads the listener through getListener at event time rather than
        // capturing it here, so a later setListener call affects later events.
        this.listener = listener;

        // 将广告回调转发给主监听器和所有附加的监听器
        AdListener2 adCoreListener = new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdLoaded();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShowFailed() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdShowFailed();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdShowFailed();
                }
            }

            @Override
            public void onAdRequestStart() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdRequestStart();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdRequestStart();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdFailed(msg);
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdFailed(msg);
                }
            }

            @Override
            public void onRewardFinish() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onRewardFinish();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onRewardFinish();
                }
            }

            // This method, onRewardVideoData and onVideoFinish have empty bodies, so these three
            // events reach neither the primary nor the added listeners.
            @Override
            public void onRewardIncomplete(KeyValueInfo data) {


            }

            @Override
            public void onRewardVideoData(KeyValueInfo data) {

            }

            @Override
            public void onAdExposed() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdExposed();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onAdShowed(KeyValueInfo shOriginData) {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdShowed(shOriginData);
                }
                List<AdListener2> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener2 adCoreListener : listeners) {
                    adCoreListener.onAdShowed(shOriginData);
                }
            }

            /**
             * 广告被关闭回调
             */
            @Override
            public void onAdClosed() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdClosed();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            /**
             * 广告被点击回调
             */
            @Override
            public void onAdClicked() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onAdClicked();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            /**
             * 跳过视频回调
             */
            @Override
            public void onSkippedVideo() {
                if (getListener(AdLoaderWrapper.this) != null) {
                    getListener(AdLoaderWrapper.this).onSkippedVideo();
                }
                List<AdListener3> listeners = getListeners(AdLoaderWrapper.this);
                for (AdListener3 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {

            }
        };

        // The core is created last and receives the adapter, so all of its callbacks route through
        // the forwarding logic above.
        core = new AdSlotManager(context, adConfig, showAdConfig, adCoreListener);
    }

    /**
     * Static accessor the inner callbacks use to read the current primary listener.
     */
    public static AdListener2 getListener(AdLoaderWrapper adLoaderWrapper) {
        return adLoaderWrapper.listener;
    }

    /**
     * Returns the live list, not a copy, as a raw List; callers treat its elements as listener
     * objects.
     */
    public static List getListeners(AdLoaderWrapper adLoaderWrapper) {
        return adLoaderWrapper.listeners;
    }

    public static AdSlotManager getCore(AdLoaderWrapper adLoaderWrapper) {
        return adLoaderWrapper.core;
    }

    /**
     * Marks the wrapper as loaded before the request is queued, so isLoaded turns true even if the
     * request later reports false.
     */
    public void loadAd() {
        loaded = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The queue reports a Boolean. For true, only a message string is built; for false, the
        // core's recovery step is posted to the main thread.
        AdRequestQueue.getInstance().requestAdAsync(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The method reference binds to the current core when the callback runs, and
                    // MainThreadRunner decides the thread applyFlags128 runs on.
                    MainThreadRunner.run(getCore(AdLoaderWrapper.this)::applyFlags128);
                }
            }
        });

    }

    /**
     * @return 当前的广告加载器实例，交于ui层操作
     */
    public AdLoader getAdLoader() {
        return core.getActiveLoader();
    }

    /**
     * The AdSlotState passed here is used only for this show request; the one from the constructor
     * stays with the core.
     */
    public void showAd(Activity activity, AdSlotState showAdConfig) {
        core.requestAdWithCallback(activity, showAdConfig);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The wrapper's method names do not match the core methods they call: resume calls
     * notifyAdClosed, release calls refreshAsync, pause calls restartLoading, clear calls
     * applyAdConfig and recycle calls preloadAd. Check the core method before changing any of
     * them.
     */
    public void resume() {
        core.notifyAdClosed();
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void release() {
        core.refreshAsync();
    }

    public void pause() {
        core.restartLoading();
    }

    public void addListener(AdListener2 listener) {
        listeners.add(listener);
    }

    /**
     * 重新加载广告
     */
    public void reloadAd() {
        // Unlike loadAd, this clears the loaded flag. On a false result it posts restartLoading
        // instead of applyFlags128.
        loaded = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdRequestQueue.getInstance().requestAdAsync(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getCore(AdLoaderWrapper.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    MainThreadRunner.run(getCore(AdLoaderWrapper.this)::restartLoading);
                }
            }
        });
    }

    public void clear() {
        core.applyAdConfig();
    }

    public AdSlotState getConfig() {
        return core.getShowParams();
    }


    public void bindActivity(Activity activity) {
        core.loadAd(activity);
    }

    public String getAdUnitId() {
        return core.getPositionKey();
    }


    public void showAdInActivity(Activity activity) {
        // Passes -1 as the second argument, whereas showAd passes an AdSlotState.
        core.requestAd(activity, -1);
    }

    public NativeAdBase getAdData() {
        return core.getLoaderResult();
    }


    public void recycle() {
        core.preloadAd();
    }
}
