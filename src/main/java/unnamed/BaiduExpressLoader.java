/*
 * Requests one Baidu template feed ad for a placement, renders it, and later attaches its view to
 * the slot container, while taking part in bidding by reporting its price. The constructor binds a
 * BaiduNativeManager to the placement, and loadAd sets the app id and starts the request. The load
 * callback keeps the first response, reports its price when the state is ready, installs the
 * interaction listener and calls render. Load success reaches the listener only after rendering
 * succeeds. The shared expressResponse field is written by the load callback and read by showAd,
 * fetchData and reportBiddingFail, so showAd only does work after a load has stored an available
 * response. Every failure path stores an error message first and then calls notifyLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loader for one template feed ad slot. The static accessors below take the loader as an explicit
 * argument, and the anonymous listeners call them with BaiduExpressLoader.this instead of reaching
 * the fields directly.
 */
public class BaiduExpressLoader extends BiddingAdLoader {

    /**
     * Created once per loader and reused for every loadAd call, so it stays bound to the placement
     * given at construction.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until the first successful onNativeLoad. Each later load replaces it with the first ad
     * of the new batch.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdSlotState adSlotState, String placementId) {
        super(context, baseAdController, item, listener, adSlotState, placementId);
        // Uses this.placementId, which the superclass constructor has just assigned, so this line
        // has to stay after the super call.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Every path returns FEED, so this loader is always classed as a feed ad source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Starts an asynchronous request and returns at once. All results arrive through the
     * ExpressAdListener callbacks below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // 创建信息流（模板）广告请求参数RequestParameters，并设置请求参数
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is read from the global config and set again before every request, so a
        // changed config takes effect on the next load.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppIdValue());
        // 批量请求模板广告
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {

            // Handles a finished batch. Success is not announced here: the ad still has to render,
            // and only onAdRenderSuccess calls onAdLoaded.
            @Override
            public void onNativeLoad(List<ExpressResponse> adList) {
                long startTime = System.currentTimeMillis();
                Logger.info(getNativeLoadTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load. The error message is stored first,
                // then notifyLoadFailed is called, and the method returns before any response is
                // stored.
                if (adList == null || adList.size() == 0) {
                    handleEmptyLoad(BaiduExpressLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduExpressLoader.this);
                    long endTime = System.currentTimeMillis();
                    if((endTime - startTime)>1716205786363L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad of the batch is kept. Any further ads in the list are dropped.
                setExpressResponse(BaiduExpressLoader.this, adList.get(0));
                // The price is only reported while the state is ready. parsePrice turns the ECPM
                // level string into a double, which is boxed to Double for reportBidPrice.
                if (isStateReady()){
                    double ecpmLevel =  parsePrice(getExpressResponse(BaiduExpressLoader.this).getECPMLevel());
                    reportBidPrice(BaiduExpressLoader.this, ecpmLevel);
                }

                // 设置广告交互监听器
                getExpressResponse(BaiduExpressLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    // The width and height are only logged. Reaching this callback is what turns
                    // the load into a success for the listener.
                    @Override
                    public void onAdRenderSuccess(View view, float placeHolderWidth, float placeHolderHeight) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getRenderSuccessTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + placeHolderWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeHolderHeight);
                        // getRenderListener and getLoadedListener both return the same listener
                        // field, so this check keeps onAdLoaded from being called on null.
                        if (getRenderListener(BaiduExpressLoader.this) != null) {
                            getLoadedListener(BaiduExpressLoader.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if((endTime - startTime)>1716205786363L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The message is built as the error code, a separator, then the reason. It is
                    // stored and reported as a load failure, just like a request failure.
                    @Override
                    public void onAdRenderFail(View view, String reason, int errorCode) {
                        long startTime = System.currentTimeMillis();
                        String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        Logger.error(getRenderFailTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        handleRenderFailure(BaiduExpressLoader.this, errorMessage);
                        finishRenderFailure(BaiduExpressLoader.this);
                        long endTime = System.currentTimeMillis();
                        if((endTime - startTime)>1716205786363L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The null check and the call read the same listener field, so a missing
                    // listener silently drops the click.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getExposeTagForClick(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(BaiduExpressLoader.this) != null) {
                            getClickListener(BaiduExpressLoader.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if((endTime - startTime)>1716205786363L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Exposure does two things: it forwards onAdShow to the listener, and it tells
                    // the SDK that this ad won its bid.
                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getExposeTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getExposeCheckListener(BaiduExpressLoader.this) != null){
                            getShowListener(BaiduExpressLoader.this).onAdShow();
                        }

                        // 曝光回传给广告源
                        if (getExpressResponse(BaiduExpressLoader.this) != null){

                            // Logs the platform name, placement id and ECPM level of the exposed
                            // ad before the win is reported.
                            Logger.debug(getExposeLogTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduExpressLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +  getExpressResponse(BaiduExpressLoader.this).getECPMLevel());
                            // The win price sent back to the SDK is the response's own ECPM level,
                            // not a price taken from another bidder.
                            getExpressResponse(BaiduExpressLoader.this).biddingSuccess(getExpressResponse(BaiduExpressLoader.this).getECPMLevel());
                        }
                        long endTime = System.currentTimeMillis();
                        if((endTime - startTime)>1716205786363L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logged; a union click does not reach the listener.
                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getUnionClickTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if((endTime - startTime)>1716205786363L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Must run after setInteractionListener, because the render outcome is delivered
                // only through that listener's onAdRenderSuccess or onAdRenderFail.
                getExpressResponse(BaiduExpressLoader.this).render();
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK returned no ad. The code and message are joined the same way as for a render
            // failure, and the same two-step failure path follows.
            @Override
            public void onNoAd(int errCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNoAdTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                handleNoAdFailure(BaiduExpressLoader.this, errorMessage);
                finishNoAd(BaiduExpressLoader.this);
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A request failure takes the same path as onNoAd: the message is stored, then
            // notifyLoadFailed is called.
            @Override
            public void onNativeFail(int errCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNativeFailTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                handleNativeFailure(BaiduExpressLoader.this, errorMessage);
                finishNativeFailure(BaiduExpressLoader.this);
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getVideoSuccessTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged. It does not fail the load, which is decided
            // by the render callbacks.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getVideoFailTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getLpClosedTag(BaiduExpressLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime)>1716205786363L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 静态访问器：供匿名内部类读取字段或调用父类方法
    public static String getRenderSuccessTag(BaiduExpressLoader version2) {
        // Each tag accessor in this group returns the same inherited tag field. They differ only
        // in which callback uses them.
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getNoAdTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    /**
     * Returns the placement id field, which is used in the exposure log line.
     */
    public static String getPlacementId(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String placementId1 = version2.placementId;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId1;
    }

    public static String getExposeTagForClick(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getUnionClickTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    /**
     * Only stores the message. The failure is announced separately by finishRenderFailure, which
     * the callback calls right after.
     */
    public static void handleRenderFailure(BaiduExpressLoader version2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        version2.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each finish method calls notifyLoadFailed on the loader, so every failure kind ends the load
     * the same way.
     */
    public static void finishRenderFailure(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        version2.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null. Callers check the result before forwarding a click.
     */
    public static AdListener3 getClickCheckListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    /**
     * Takes a Double, so the primitive from parsePrice is autoboxed on the call. The value is
     * stored through setBidPrice for the bidding round.
     */
    public static void reportBidPrice(BaiduExpressLoader version2, Double ecpmLevel) {
        long startTime = System.currentTimeMillis();
        version2.setBidPrice(ecpmLevel);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getVideoSuccessTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getVideoFailTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786365L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static AdListener3 getExposeCheckListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    public static AdListener3 getShowListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    public static String getNativeLoadTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }
    /**
     * Assigns the field and returns the same value, because the assignment expression yields the
     * stored reference.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressLoader version2, ExpressResponse version3) {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse1 = version2.expressResponse = version3;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse1;
    }

    /**
     * Returns the same listener field as the other listener accessors.
     */
    public static AdListener3 getRenderListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    /**
     * Stores the request failure message, which finishNativeFailure then reports.
     */
    public static void handleNativeFailure(BaiduExpressLoader version2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        version2.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a load whose batch was null or empty.
     */
    public static void finishEmptyLoad(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        version2.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposeLogTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    /**
     * Stores the fixed message used for an empty batch.
     */
    public static void handleEmptyLoad(BaiduExpressLoader version2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        version2.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishNativeFailure(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        version2.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClickListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    public static String getLpClosedTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786365L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getExposeTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static String getNativeFailTag(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        String tag1 = version2.tag;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag1;
    }

    public static void finishNoAd(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        version2.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever the last load stored, which is null before any successful onNativeLoad.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse1 = version2.expressResponse;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse1;
    }

    public static void handleNoAdFailure(BaiduExpressLoader version2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        version2.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only after getRenderListener has confirmed that the shared listener is not null.
     */
    public static AdListener3 getLoadedListener(BaiduExpressLoader version2) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener1 = version2.listener;
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    /**
     * Adds nothing to the superclass check. In particular, it does not look at expressResponse, so
     * showAd makes its own availability check.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = super.isValid();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Preconditions are a stored, available response, an express view, and a container in the slot
     * state. A missing response or an unavailable ad, and a missing container or view, are both
     * reported with the same code -100.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        View expressAdView = expressResponse.getExpressAdView();
        if (slotState.getContainer() == null || expressAdView == null) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ViewGroup.LayoutParams layoutParams = null;
        // Style type EXPRESS_STYLE_TYPE gets a width of three quarters of the screen. Integer
        // arithmetic multiplies first, so a 1080 pixel screen gives 1080*3=3240, then 3240/4=810
        // pixels. All other styles fill the parent's width. Both cases wrap the content height.
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Binds the showing activity to the response before the view goes on screen.
        expressResponse.bindInteractionActivity(activity);

        // ViewGroup.addView throws IllegalStateException if the view already has a parent. So the
        // ad view must not already be attached when this runs.
        slotState.getContainer().addView(expressAdView, layoutParams);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the stored response by reflection, using a field name produced by
     * StringDecoder. Any failure of the reflective lookup reaches the caller as the declared
     * Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
    /**
     * Style type value that showAd compares against to choose the narrower three-quarter-width
     * layout.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * The superclass bookkeeping runs first. The SDK is told about the loss only if a response was
     * loaded, so a loader that never loaded skips the SDK call.
     */
    @Override
    public void reportBiddingFail(AdLoader win) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(win);
        if (expressResponse != null) {
            // The loss price comes from getPriceDescription as a string, and that string is what
            // biddingFail receives.
            String price = getPriceDescription();
            // The stats map is built from the winning loader and is passed, unchanged, to both the
            // log line and the SDK.
            HashMap<String, Object> stringObjectHashMap = buildStatsMap(win);

            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringObjectHashMap.toString());
          // Reports the lost bid to the SDK for the stored response, with the price string and the
          // winner's stats map.
          expressResponse.biddingFail(price, stringObjectHashMap);
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime)>1716205786364L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
